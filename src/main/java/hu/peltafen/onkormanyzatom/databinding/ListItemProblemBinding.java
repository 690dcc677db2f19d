/*
 * Gives typed access to list_item_problem: one id-matched CardView, plus the Problem that the row
 * shows. inflate and bind pass R.layout.list_item_problem to ViewDataBinding, and the result is
 * cast to this type. setProblem is abstract; ListItemProblemBindingImpl implements it and redraws
 * the row from the problem.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Problem;

/**
 * Typed access to the views of list_item_problem, plus the problem it shows.
 */
public abstract class ListItemProblemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;

    @Bindable
    protected Problem mProblem;

    /**
     * The subclass passes 0 as the local field count because it observes no fields.
     */
    protected ListItemProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    /**
     * The implementation stores the problem, flags it dirty and schedules a rebind. Passing null
     * leaves every bound text and the thumbnail argument null.
     */
    public abstract void setProblem(@Nullable Problem problem);

    @Nullable
    public Problem getProblem() {
        return mProblem;
    }

    @NonNull
    public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ListItemProblemBinding>inflateInternal(inflater, R.layout.list_item_problem, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ListItemProblemBinding>inflateInternal(inflater, R.layout.list_item_problem, null, false, _bindingComponent);
    }

    /**
     * Works only on a view that was inflated from list_item_problem, because the result is cast to
     * this binding type.
     */
    public static ListItemProblemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemProblemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ListItemProblemBinding) bind(_bindingComponent, view, R.layout.list_item_problem);
    }
}

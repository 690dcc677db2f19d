/*
 * Gives typed access to list_item_problem_category: the card, the name TextView and the main
 * ConstraintLayout, plus the ProblemCategory being shown. inflate and bind pass
 * R.layout.list_item_problem_category to ViewDataBinding and cast the result.
 * ListItemProblemCategoryBindingImpl implements setProblemCategory and copies the category name
 * into categoryName. Callers use card and mainContainer for anything the layout does not bind.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory;

/**
 * Typed access to the views of list_item_problem_category, plus the category it shows.
 */
public abstract class ListItemProblemCategoryBinding extends ViewDataBinding {
    /**
     * card and mainContainer are matched by id, while categoryName is the view whose text the
     * implementation writes.
     */
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final ConstraintLayout mainContainer;

    @Bindable
    protected ProblemCategory mProblemCategory;

    /**
     * The subclass passes 0 for _localFieldCount because it watches no observable fields.
     */
    protected ListItemProblemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView categoryName, ConstraintLayout mainContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.categoryName = categoryName;
        this.mainContainer = mainContainer;
    }

    /**
     * The implementation stores the category and requests a rebind. A null category clears the
     * name text.
     */
    public abstract void setProblemCategory(@Nullable ProblemCategory problemCategory);

    @Nullable
    public ProblemCategory getProblemCategory() {
        return mProblemCategory;
    }

    @NonNull
    public static ListItemProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ListItemProblemCategoryBinding>inflateInternal(inflater, R.layout.list_item_problem_category, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ListItemProblemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ListItemProblemCategoryBinding>inflateInternal(inflater, R.layout.list_item_problem_category, null, false, _bindingComponent);
    }

    /**
     * Expects a view from list_item_problem_category, because the result is cast to this binding
     * type.
     */
    public static ListItemProblemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemProblemCategoryBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ListItemProblemCategoryBinding) bind(_bindingComponent, view, R.layout.list_item_problem_category);
    }
}

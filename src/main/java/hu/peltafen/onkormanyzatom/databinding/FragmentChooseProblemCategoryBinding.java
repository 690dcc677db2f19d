/*
 * Declares the bindable surface of the problem-category chooser layout: a title TextView, a
 * ProblemCategoryAdapter and a SpaceItemDecoration named itemSpace, plus static factories. inflate
 * and bind resolve R.layout.fragment_choose_problem_category and cast the result to this type. The
 * abstract setters are implemented by the subclass, which stores the field and schedules a rebind,
 * while the getters here read the fields back.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.choose_problem_category.ProblemCategoryAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class FragmentChooseProblemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @Bindable
    protected ProblemCategoryAdapter mAdapter;
    @Bindable
    protected SpaceItemDecoration mItemSpace;

    protected FragmentChooseProblemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setAdapter(@Nullable ProblemCategoryAdapter adapter);

    @Nullable
    public ProblemCategoryAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItemSpace(@Nullable SpaceItemDecoration itemSpace);

    @Nullable
    public SpaceItemDecoration getItemSpace() {
        return mItemSpace;
    }

    @NonNull
    public static FragmentChooseProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChooseProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast assumes the binding created for this layout is of this type.
        return (FragmentChooseProblemCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_problem_category, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentChooseProblemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChooseProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (FragmentChooseProblemCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_problem_category, null, false, _bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentChooseProblemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseProblemCategoryBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentChooseProblemCategoryBinding) bind(_bindingComponent, view, R.layout.fragment_choose_problem_category);
    }
}

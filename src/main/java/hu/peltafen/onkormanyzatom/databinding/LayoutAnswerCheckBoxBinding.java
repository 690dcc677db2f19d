/*
 * Declares the binding for the layout_answer_check_box layout: a LinearLayout meant to hold check
 * boxes, a title TextView and one bindable Question from the data.model package. A subclass must
 * implement setQuestion. Every static inflate and bind overload resolves the same layout id
 * through ViewDataBinding, and getQuestion returns the last stored value.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAnswerCheckBoxBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout checkBoxContainer;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected hu.peltafen.onkormanyzatom.data.model.Question mQuestion;

    /**
     * The constructor takes its arguments in this order, container first and title second.
     */
    protected LayoutAnswerCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout checkBoxContainer
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxContainer = checkBoxContainer;
        this.title = title;
    }
    /**
     * Abstract so the implementing class can store the value and schedule a rebind.
     */
    public abstract void setQuestion(@Nullable hu.peltafen.onkormanyzatom.data.model.Question Question);
    @Nullable
    public hu.peltafen.onkormanyzatom.data.model.Question getQuestion() {
        // Returns null before any question has been set.
        return mQuestion;
    }
    @NonNull
    public static LayoutAnswerCheckBoxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAnswerCheckBoxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters. With true, the inflated
        // tree is added to root.
        return androidx.databinding.ViewDataBinding.<LayoutAnswerCheckBoxBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.layout_answer_check_box, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAnswerCheckBoxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so no layout parameters come from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAnswerCheckBoxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutAnswerCheckBoxBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.layout_answer_check_box, null, false, component);
    }
    @NonNull
    public static LayoutAnswerCheckBoxBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAnswerCheckBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_answer_check_box.
        return (LayoutAnswerCheckBoxBinding)bind(component, view, hu.peltafen.onkormanyzatom.R.layout.layout_answer_check_box);
    }
}

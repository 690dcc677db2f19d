/*
 * Declares the binding for the layout_adventure_point_quiz layout: a container for radio buttons,
 * a title TextView and one bindable Question from the data.model.adventure package. A subclass
 * must implement setQuestion. Callers obtain an instance through the static inflate or bind
 * methods, which all resolve the same layout id through ViewDataBinding. getQuestion returns
 * whatever value the subclass last stored.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAdventurePointQuizBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout radioButtonContainer;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected hu.peltafen.onkormanyzatom.data.model.adventure.Question mQuestion;

    /**
     * The two views are assigned to the fields of the same name, in this order.
     */
    protected LayoutAdventurePointQuizBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout radioButtonContainer
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButtonContainer = radioButtonContainer;
        this.title = title;
    }
    /**
     * Abstract so the implementing class decides how storing a question triggers a rebind.
     */
    public abstract void setQuestion(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Question Question);
    @Nullable
    public hu.peltafen.onkormanyzatom.data.model.adventure.Question getQuestion() {
        // Null until setQuestion has been called.
        return mQuestion;
    }
    @NonNull
    public static LayoutAdventurePointQuizBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which the deprecated overload forwards to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAdventurePointQuizBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutAdventurePointQuizBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.layout_adventure_point_quiz, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAdventurePointQuizBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAdventurePointQuizBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutAdventurePointQuizBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.layout_adventure_point_quiz, null, false, component);
    }
    @NonNull
    public static LayoutAdventurePointQuizBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAdventurePointQuizBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_adventure_point_quiz.
        return (LayoutAdventurePointQuizBinding)bind(component, view, hu.peltafen.onkormanyzatom.R.layout.layout_adventure_point_quiz);
    }
}

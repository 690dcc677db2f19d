/*
 * Declares the binding for layout_answer_first_page, which exposes no view fields and only one
 * bindable Questionnaire. A subclass must implement setQuestionnaire. The static inflate and bind
 * methods all pass the same layout id to ViewDataBinding, and getQuestionnaire returns the value
 * last stored.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAnswerFirstPageBinding extends ViewDataBinding {
    @Bindable
    protected hu.peltafen.onkormanyzatom.data.model.Questionnaire mQuestionnaire;

    /**
     * Only the base-class arguments are taken, because the layout has no views exposed as fields.
     */
    protected LayoutAnswerFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so that storing a questionnaire can be tied to a rebind in the implementing class.
     */
    public abstract void setQuestionnaire(@Nullable hu.peltafen.onkormanyzatom.data.model.Questionnaire Questionnaire);
    @Nullable
    public hu.peltafen.onkormanyzatom.data.model.Questionnaire getQuestionnaire() {
        // Null until a questionnaire has been set.
        return mQuestionnaire;
    }
    @NonNull
    public static LayoutAnswerFirstPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAnswerFirstPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutAnswerFirstPageBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.layout_answer_first_page, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAnswerFirstPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Routes through the deprecated overload with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAnswerFirstPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutAnswerFirstPageBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.layout_answer_first_page, null, false, component);
    }
    @NonNull
    public static LayoutAnswerFirstPageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAnswerFirstPageBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for layout_answer_first_page. The cast relies
        // on the view coming from that layout.
        return (LayoutAnswerFirstPageBinding)bind(component, view, hu.peltafen.onkormanyzatom.R.layout.layout_answer_first_page);
    }
}

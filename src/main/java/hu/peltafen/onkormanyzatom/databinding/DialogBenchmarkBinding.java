/*
 * Provides typed access to the benchmark dialog's two Lottie animation views, its title and
 * message texts and the next TextView, and creates instances for the dialog_benchmark layout.
 * inflate ends in inflateInternal with that layout id, and bind wraps an already inflated view of
 * it. The overloads without a component argument pass DataBindingUtil's default component. With no
 * bindable variables, callers drive the dialog through these fields directly.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.peltafen.onkormanyzatom.R;

/**
 * Typed access to the views of dialog_benchmark: the two animations, the texts and the next
 * button.
 */
public abstract class DialogBenchmarkBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView benchmarkAnimation;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView next;
    @NonNull
    public final LottieAnimationView premiumAnimation;
    @NonNull
    public final TextView title;

    /**
     * Views are stored exactly as the subclass found them and cannot be replaced later; the local
     * field count goes unchanged to ViewDataBinding.
     */
    protected DialogBenchmarkBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView benchmarkAnimation, TextView message, TextView next, LottieAnimationView premiumAnimation, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benchmarkAnimation = benchmarkAnimation;
        this.message = message;
        this.next = next;
        this.premiumAnimation = premiumAnimation;
        this.title = title;
    }

    /**
     * attachToRoot decides whether the new dialog content is added to root or only takes layout
     * parameters from it; a null root gives neither.
     */
    @NonNull
    public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<DialogBenchmarkBinding>inflateInternal(inflater, R.layout.dialog_benchmark, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation: the root gets no layout parameters from a container until the caller
     * adds it, and the binding component is taken as given.
     */
    @Deprecated
    @NonNull
    public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<DialogBenchmarkBinding>inflateInternal(inflater, R.layout.dialog_benchmark, null, false, _bindingComponent);
    }

    /**
     * Binds a view that is already the root of dialog_benchmark; it is not inflated again.
     */
    public static DialogBenchmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBenchmarkBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (DialogBenchmarkBinding) bind(_bindingComponent, view, R.layout.dialog_benchmark);
    }
}

/*
 * Gives typed, non-null access to five views of activity_start, together with the static factories
 * that build the binding. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads. Those overloads inflate R.layout.activity_start through
 * ViewDataBinding.inflateInternal, or bind a view that already shows that layout. The view
 * references arrive through the protected constructor and never change afterward, because every
 * field is final.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Typed access to the views of activity_start: the collapsible toolbar and the fragment and splash
 * containers.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout splashContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Parameters come in the order back, fragmentContainer, splashContainer, title, toolbar;
     * fragmentContainer and splashContainer share the FrameLayout type, so passing them swapped
     * would still compile.
     */
    protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, FrameLayout fragmentContainer, FrameLayout splashContainer, TextView title, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.fragmentContainer = fragmentContainer;
        this.splashContainer = splashContainer;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the layout is added to root; the returned binding holds the views
        // of the inflated layout in either case.
        return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the result is detached and gets no parent layout parameters.
        return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, _bindingComponent);
    }

    public static ActivityStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStartBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view already inflated from activity_start; the layout id picks the binding
        // before the cast.
        return (ActivityStartBinding) bind(_bindingComponent, view, R.layout.activity_start);
    }
}

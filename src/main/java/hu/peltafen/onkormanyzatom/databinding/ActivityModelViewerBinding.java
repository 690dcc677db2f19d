/*
 * Holds the back button of activity_model_viewer. The layout declares no variables, so there are
 * no setters. The inflate and bind overloads all route into ViewDataBinding with this layout id,
 * and the overloads without a binding component use the default one.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Typed access to the views of activity_model_viewer.
 */
public abstract class ActivityModelViewerBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor from the mapped views.
     */
    @NonNull
    public final ImageView back;

    protected ActivityModelViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
    }

    @NonNull
    public static ActivityModelViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityModelViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot false, root only supplies layout params for the inflated view.
        return ViewDataBinding.<ActivityModelViewerBinding>inflateInternal(inflater, R.layout.activity_model_viewer, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityModelViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the view.
     */
    @Deprecated
    @NonNull
    public static ActivityModelViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityModelViewerBinding>inflateInternal(inflater, R.layout.activity_model_viewer, null, false, _bindingComponent);
    }

    /**
     * view must be the root of an inflated activity_model_viewer layout.
     */
    public static ActivityModelViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModelViewerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds because the layout id decides which binding class is created.
        return (ActivityModelViewerBinding) bind(_bindingComponent, view, R.layout.activity_model_viewer);
    }
}

/*
 * Declares typed, non-null handles to the four views of the activity_panorama layout, plus static
 * factories that create the binding. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload. That overload
 * inflates R.layout.activity_panorama through ViewDataBinding.inflateInternal, or binds a view
 * that is already inflated. ActivityPanoramaBindingImpl fills the fields through the protected
 * constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import hu.peltafen.onkormanyzatom.R;

/**
 * Typed access to the views of activity_panorama.
 */
public abstract class ActivityPanoramaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final VrPanoramaView panoramaView;
    @NonNull
    public final ProgressBar progress;

    /**
     * The views arrive already looked up and are stored once in final fields; _localFieldCount
     * goes straight to ViewDataBinding, and the implementation passes 0.
     */
    protected ActivityPanoramaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView errorMessage, VrPanoramaView panoramaView, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.errorMessage = errorMessage;
        this.panoramaView = panoramaView;
        this.progress = progress;
    }

    @NonNull
    public static ActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // root and attachToRoot follow LayoutInflater: with attachToRoot false, a non-null root
        // only supplies layout parameters and the inflated view is not added to it.
        return ViewDataBinding.<ActivityPanoramaBinding>inflateInternal(inflater, R.layout.activity_panorama, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the layout is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<ActivityPanoramaBinding>inflateInternal(inflater, R.layout.activity_panorama, null, false, _bindingComponent);
    }

    public static ActivityPanoramaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPanoramaBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells the library which binding to build for the view; the result is then
        // cast to this type.
        return (ActivityPanoramaBinding) bind(_bindingComponent, view, R.layout.activity_panorama);
    }
}

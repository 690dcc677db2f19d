/*
 * Declares the five views of the single-image fullscreen layout and the static ways to build a
 * binding for it. There are no bindable variables, so callers only read the public view fields.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which pass R.layout.activity_image_fullscreen to ViewDataBinding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityImageFullscreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    /**
     * The zoomable image view from the PhotoView library.
     */
    @NonNull
    public final PhotoView image;
    @NonNull
    public final CoordinatorLayout imageFullScreenRoot;
    @NonNull
    public final ImageView placeholder;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each view is stored as given; the implementation passes 0 for _localFieldCount, since it
     * observes nothing.
     */
    protected ActivityImageFullscreenBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ImageView back, PhotoView image,
          CoordinatorLayout imageFullScreenRoot, ImageView placeholder, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.image = image;
        this.imageFullScreenRoot = imageFullScreenRoot;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated tree is added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImageFullscreenBinding>inflateInternal(inflater, R.layout.activity_image_fullscreen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates without a parent and leaves the tree unattached.
        return ViewDataBinding.<ActivityImageFullscreenBinding>inflateInternal(inflater, R.layout.activity_image_fullscreen, null, false, component);
    }

    public static ActivityImageFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating one.
        return (ActivityImageFullscreenBinding)bind(component, view, R.layout.activity_image_fullscreen);
    }
}

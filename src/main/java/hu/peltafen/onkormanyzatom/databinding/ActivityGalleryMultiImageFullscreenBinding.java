/*
 * Declares the views and the bindable adapter of the multi-image fullscreen gallery layout, plus
 * the static entry points that create or attach a binding for it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand
 * R.layout.activity_gallery_multi_image_fullscreen to ViewDataBinding. Subclasses implement
 * setAdapter, and getAdapter returns whatever was last stored in mAdapter.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.gallery_fullscreen.GalleryFullscreenAdapter;

public abstract class ActivityGalleryMultiImageFullscreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Null until setAdapter stores a value; the getter below returns it unchanged.
     */
    @Bindable
    protected GalleryFullscreenAdapter mAdapter;

    /**
     * _localFieldCount is the number of observable fields a subclass watches; the implementation
     * passes 0, and the views arrive already looked up.
     */
    protected ActivityGalleryMultiImageFullscreenBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ImageView back, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.pager = pager;
    }

    public abstract void setAdapter(@Nullable GalleryFullscreenAdapter adapter);

    @Nullable
    public GalleryFullscreenAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ActivityGalleryMultiImageFullscreenBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGalleryMultiImageFullscreenBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object component) {
        return ViewDataBinding.<ActivityGalleryMultiImageFullscreenBinding>inflateInternal(inflater, R.layout.activity_gallery_multi_image_fullscreen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGalleryMultiImageFullscreenBinding inflate(
          @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGalleryMultiImageFullscreenBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated tree is returned unattached and no
        // parent supplies its layout params.
        return ViewDataBinding.<ActivityGalleryMultiImageFullscreenBinding>inflateInternal(inflater, R.layout.activity_gallery_multi_image_fullscreen, null, false, component);
    }

    public static ActivityGalleryMultiImageFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGalleryMultiImageFullscreenBinding bind(@NonNull View view,
          @Nullable Object component) {
        // Binds an already inflated view of this layout rather than inflating a new one, and casts
        // the result to this type.
        return (ActivityGalleryMultiImageFullscreenBinding)bind(component, view, R.layout.activity_gallery_multi_image_fullscreen);
    }
}

/*
 * Holds the back button and the ViewPager2 of activity_multi_image_fullscreen, along with the
 * bindable adapter variable. The static inflate and bind overloads route into ViewDataBinding with
 * this layout id, which builds the concrete subclass. That subclass implements setAdapter.
 * getAdapter returns whatever the subclass setter stored in mAdapter.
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
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter;

/**
 * Typed access to the views of activity_multi_image_fullscreen, plus the adapter bound to pager.
 */
public abstract class ActivityMultiImageFullscreenBinding extends ViewDataBinding {
    /**
     * Both view fields are set once in the constructor from the mapped views.
     */
    @NonNull
    public final ImageView back;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Written by the subclass setter and read by getAdapter.
     */
    @Bindable
    protected MultiImageAdapter mAdapter;

    protected ActivityMultiImageFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.pager = pager;
    }

    public abstract void setAdapter(@Nullable MultiImageAdapter adapter);

    @Nullable
    public MultiImageAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ActivityMultiImageFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMultiImageFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityMultiImageFullscreenBinding>inflateInternal(inflater, R.layout.activity_multi_image_fullscreen, root, attachToRoot, _bindingComponent);
    }

    /**
     * With no parent, the root view is neither attached nor given layout params from a parent.
     */
    @NonNull
    public static ActivityMultiImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMultiImageFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityMultiImageFullscreenBinding>inflateInternal(inflater, R.layout.activity_multi_image_fullscreen, null, false, _bindingComponent);
    }

    /**
     * view must be the root of an inflated activity_multi_image_fullscreen layout.
     */
    public static ActivityMultiImageFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMultiImageFullscreenBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds because the layout id decides which binding class is created.
        return (ActivityMultiImageFullscreenBinding) bind(_bindingComponent, view, R.layout.activity_multi_image_fullscreen);
    }
}

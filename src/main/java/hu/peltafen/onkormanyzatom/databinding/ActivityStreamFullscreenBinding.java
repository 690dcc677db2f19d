/*
 * Holds the fullscreen stream screen's back ImageView, error TextView and ExoPlayer PlayerView as
 * final fields, and creates instances from activity_stream_fullscreen. Inflation goes through
 * inflateInternal, and wrapping an existing view goes through the superclass bind, both keyed by
 * that layout id. The non-deprecated overloads supply DataBindingUtil's default component. No
 * bindable variable is declared, so callers update the screen through the view fields directly.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import hu.peltafen.onkormanyzatom.R;

/**
 * Typed access to the views of activity_stream_fullscreen.
 */
public abstract class ActivityStreamFullscreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView error;
    @NonNull
    public final PlayerView player;

    /**
     * Views come from a subclass that matched them in the inflated tree; the fields are final, so
     * a rebind never swaps the player or error views.
     */
    protected ActivityStreamFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView error, PlayerView player) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.error = error;
        this.player = player;
    }

    /**
     * With attachToRoot true the tree is added to root, yet the call still returns the binding
     * rather than the parent.
     */
    @NonNull
    public static ActivityStreamFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStreamFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityStreamFullscreenBinding>inflateInternal(inflater, R.layout.activity_stream_fullscreen, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityStreamFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStreamFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityStreamFullscreenBinding>inflateInternal(inflater, R.layout.activity_stream_fullscreen, null, false, _bindingComponent);
    }

    /**
     * Wraps a view that is already the root of activity_stream_fullscreen; nothing is inflated
     * again, and the default component is used.
     */
    public static ActivityStreamFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStreamFullscreenBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityStreamFullscreenBinding) bind(_bindingComponent, view, R.layout.activity_stream_fullscreen);
    }
}

/*
 * Declares no bindable values, so the only state is the three final view fields set once by the
 * constructor. The static methods inflate or bind fragment_explorer and fall back to the default
 * binding component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Typed access to the views of fragment_explorer: the camera preview and the scan feedback.
 */
public abstract class FragmentExplorerBinding extends ViewDataBinding {
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView readImage;

    /**
     * The subclass passes slots 1, 3 and 2 in that order. The parameter order, not the slot
     * numbers, decides which field gets which view.
     */
    protected FragmentExplorerBinding(Object _bindingComponent, View _root, int _localFieldCount, PreviewView cameraPreview, ProgressBar progress, ImageView readImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.progress = progress;
        this.readImage = readImage;
    }

    /**
     * The inflated layout is added to root only when attachToRoot is true and root is not null.
     */
    @NonNull
    public static FragmentExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit binding component; the others pass the default
     * one.
     */
    @Deprecated
    @NonNull
    public static FragmentExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentExplorerBinding>inflateInternal(inflater, R.layout.fragment_explorer, root, attachToRoot, _bindingComponent);
    }

    /**
     * With no parent, the returned root view is detached and the caller must add it.
     */
    @NonNull
    public static FragmentExplorerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentExplorerBinding>inflateInternal(inflater, R.layout.fragment_explorer, null, false, _bindingComponent);
    }

    /**
     * For a view already inflated from fragment_explorer; no new inflation happens.
     */
    public static FragmentExplorerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExplorerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentExplorerBinding) bind(_bindingComponent, view, R.layout.fragment_explorer);
    }
}

/*
 * Holds the views of activity_main, found at bind time, and the three bindable variables title,
 * adapter and itemDecoration. The static inflate and bind methods all end in ViewDataBinding,
 * which builds the concrete subclass for this layout. That subclass's constructor hands the views
 * to the protected constructor and implements the setters. The getters only read the protected
 * fields, so what they return depends on the subclass setter storing the value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter;

/**
 * Typed access to the views of activity_main: the toolbar with its title, logo, back and extra
 * button, and the fragment and splash containers. The subclass does the bind work.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor. The NonNull marks hold only if the
     * subclass passes a view for every field.
     */
    @NonNull
    public final ImageView back;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final RelativeLayout mainContainer;
    @NonNull
    public final ImageView menuBg;
    @NonNull
    public final ImageView municipalityLogo;
    @NonNull
    public final FrameLayout splashContainer;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final ImageView toolbarExtra;
    @NonNull
    public final FrameLayout toolbarExtraContainer;
    @NonNull
    public final FrameLayout toolbarImageContainer;

    /**
     * Backing fields of the bindable variables; the subclass setters write them and the getters
     * below read them.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected MenuAdapter mAdapter;
    @Bindable
    protected SpaceItemDecoration mItemDecoration;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, FrameLayout fragmentContainer, RelativeLayout mainContainer, ImageView menuBg, ImageView municipalityLogo, FrameLayout splashContainer, TextView titleTv, RelativeLayout toolbar, ImageView toolbarExtra, FrameLayout toolbarExtraContainer, FrameLayout toolbarImageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.fragmentContainer = fragmentContainer;
        this.mainContainer = mainContainer;
        this.menuBg = menuBg;
        this.municipalityLogo = municipalityLogo;
        this.splashContainer = splashContainer;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.toolbarExtra = toolbarExtra;
        this.toolbarExtraContainer = toolbarExtraContainer;
        this.toolbarImageContainer = toolbarImageContainer;
    }

    /**
     * Abstract, so the concrete binding decides whether a new title marks the view for rebinding.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Abstract; whether a new adapter reaches any view depends on the subclass.
     */
    public abstract void setAdapter(@Nullable MenuAdapter adapter);

    @Nullable
    public MenuAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

    @Nullable
    public SpaceItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates activity_main and returns the binding for its root, cast to
        // this type.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view is not attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, _bindingComponent);
    }

    /**
     * view must be the root of an inflated activity_main layout.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds because the layout id decides which binding class is created.
        return (ActivityMainBinding) bind(_bindingComponent, view, R.layout.activity_main);
    }
}

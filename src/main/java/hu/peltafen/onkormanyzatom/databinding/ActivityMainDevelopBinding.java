/*
 * Holds the views and three bindable variables of the activity_main_develop layout and provides
 * the static inflate and bind entry points for that layout. Subclasses supply the setters for
 * title, adapter and item decoration. The getters here return whatever value was last stored in
 * the protected fields. The view references are assigned once in the constructor and are final.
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

public abstract class ActivityMainDevelopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView municipalityLogo;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout toolbarBg;

  @NonNull
  public final ImageView toolbarExtra;

  @NonNull
  public final FrameLayout toolbarExtraContainer;

  @NonNull
  public final FrameLayout toolbarImageContainer;

  @Bindable
  protected String mTitle;

  @Bindable
  protected MenuAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  protected ActivityMainDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout fragmentContainer, RelativeLayout mainContainer,
      ImageView municipalityLogo, FrameLayout splashContainer, TextView titleTv,
      RelativeLayout toolbar, RelativeLayout toolbarBg, ImageView toolbarExtra,
      FrameLayout toolbarExtraContainer, FrameLayout toolbarImageContainer) {
    // Passes the local field count to the base class, which uses it to size its observable-field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.mainContainer = mainContainer;
    this.municipalityLogo = municipalityLogo;
    this.splashContainer = splashContainer;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    this.toolbarExtra = toolbarExtra;
    this.toolbarExtraContainer = toolbarExtraContainer;
    this.toolbarImageContainer = toolbarImageContainer;
  }

  /**
   * Each subclass decides whether setting the title requests a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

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

  @NonNull
  public static ActivityMainDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main_develop and builds its binding; the root supplies layout parameters
    // and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainDevelopBinding>inflateInternal(inflater, R.layout.activity_main_develop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityMainDevelopBinding>inflateInternal(inflater, R.layout.activity_main_develop, null, false, component);
  }

  @NonNull
  public static ActivityMainDevelopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainDevelopBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so this holds only for views inflated from
    // activity_main_develop.
    return (ActivityMainDevelopBinding)bind(component, view, R.layout.activity_main_develop);
  }
}

/*
 * Holds the view references and the bindable trail for the explorer detail screen, and offers
 * static factories that inflate or attach the activity_explorer_detail layout. A concrete subclass
 * passes each view once to the constructor and implements setTrail, while getTrail just returns
 * the stored mTrail. The inflate overloads without a component use the default component from
 * DataBindingUtil. The deprecated overloads pass a component explicitly to inflateInternal.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.EducationTrail;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ActivityExplorerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final RelativeLayout number;

  @NonNull
  public final TextView place;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Nullable state that getTrail returns as stored; this class itself never assigns it.
   */
  @Bindable
  protected EducationTrail mTrail;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, handed to
   * ViewDataBinding as given.
   */
  protected ActivityExplorerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, PlaceholderImageView image, RelativeLayout number, TextView place,
      LinearLayout scrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.image = image;
    this.number = number;
    this.place = place;
    this.scrollContent = scrollContent;
  }

  /**
   * Left abstract; getTrail reads back whatever the subclass stores in mTrail.
   */
  public abstract void setTrail(@Nullable EducationTrail trail);

  @Nullable
  public EducationTrail getTrail() {
    return mTrail;
  }

  @NonNull
  public static ActivityExplorerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExplorerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExplorerDetailBinding>inflateInternal(inflater, R.layout.activity_explorer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExplorerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExplorerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view with no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityExplorerDetailBinding>inflateInternal(inflater, R.layout.activity_explorer_detail, null, false, component);
  }

  public static ActivityExplorerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExplorerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that must come from activity_explorer_detail, returning the
    // binding cast to this type.
    return (ActivityExplorerDetailBinding)bind(component, view, R.layout.activity_explorer_detail);
  }
}

/*
 * Abstract binding for list_item_adventure that exposes seven views of an adventure card as fields
 * and holds the bound Adventure. Static inflate and bind helpers resolve to the same layout and
 * return the concrete subclass, which implements setAdventure and decides what each view receives.
 * Callers reach the icons, image and texts through these public fields.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemAdventureBinding extends ViewDataBinding {
  /**
   * cup, delete and download each receive a boolean, taken from the adventure's completed and
   * downloaded state, through a helper in the subclass.
   */
  @NonNull
  public final ImageView cup;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView download;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView lead;

  /**
   * Unlike the other views, refresh gets no value from the binding; it is located only by its id.
   */
  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView title;

  /**
   * Set only through setAdventure, which marks it dirty and schedules the rebind that refreshes
   * the card.
   */
  @Bindable
  protected Adventure mAdventure;

  /**
   * Parameters follow the field order, and they must match the subclass super call, which passes
   * views from different slots of its bindings array.
   */
  protected ListItemAdventureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cup, ImageView delete, ImageView download, PlaceholderImageView image,
      TextView lead, ImageView refresh, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cup = cup;
    this.delete = delete;
    this.download = download;
    this.image = image;
    this.lead = lead;
    this.refresh = refresh;
    this.title = title;
  }

  public abstract void setAdventure(@Nullable Adventure adventure);

  @Nullable
  public Adventure getAdventure() {
    return mAdventure;
  }

  @NonNull
  public static ListItemAdventureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAdventureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemAdventureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_adventure, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAdventureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAdventureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to its container.
    return (ListItemAdventureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_adventure, null, false, component);
  }

  public static ListItemAdventureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAdventureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_adventure tree, since the result is cast to this
    // type.
    return (ListItemAdventureBinding)bind(component, view, R.layout.list_item_adventure);
  }
}

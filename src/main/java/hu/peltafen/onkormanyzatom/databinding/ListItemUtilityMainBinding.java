/*
 * Gives typed access to the views of the list_item_utility_main row and to the UtilityMain item it
 * displays. Static inflate and bind overloads all reach the ViewDataBinding helpers with
 * R.layout.list_item_utility_main, so the binding they return always matches that layout. The item
 * is held in mUtilityMain. A concrete subclass fills it through setUtilityMain and then refreshes
 * the icon and title, while getUtilityMain only returns the stored value.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.UtilityMain;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemUtilityMainBinding extends ViewDataBinding {
  /**
   * Plain View used as the bottom line of the row. No data is bound to it, so it is exposed only
   * for callers to style or hide.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Root RelativeLayout of the row.
   */
  @NonNull
  public final RelativeLayout publicationsItemMain;

  /**
   * Custom image view that receives the item's icon during the binding pass.
   */
  @NonNull
  public final PlaceholderImageView utilityImage;

  @NonNull
  public final TextView utilityTitle;

  /**
   * Current item, null until setUtilityMain is called, and read by the subclass's binding pass.
   */
  @Bindable
  protected UtilityMain mUtilityMain;

  protected ListItemUtilityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, RelativeLayout publicationsItemMain,
      PlaceholderImageView utilityImage, TextView utilityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.publicationsItemMain = publicationsItemMain;
    this.utilityImage = utilityImage;
    this.utilityTitle = utilityTitle;
  }

  /**
   * Implementations store the item and schedule a rebind. Passing null empties the row's icon and
   * title.
   */
  public abstract void setUtilityMain(@Nullable UtilityMain utilityMain);

  @Nullable
  public UtilityMain getUtilityMain() {
    return mUtilityMain;
  }

  @NonNull
  public static ListItemUtilityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the caller passes only an inflater and the parent settings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUtilityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any component passed here is forwarded unchanged to the library's inflate helper.
    return ViewDataBinding.<ListItemUtilityMainBinding>inflateInternal(inflater, R.layout.list_item_utility_main, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUtilityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and no attachment, so the caller adds the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUtilityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemUtilityMainBinding>inflateInternal(inflater, R.layout.list_item_utility_main, null, false, component);
  }

  /**
   * Wraps an existing view, which must have been inflated from list_item_utility_main.
   */
  public static ListItemUtilityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUtilityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemUtilityMainBinding)bind(component, view, R.layout.list_item_utility_main);
  }
}

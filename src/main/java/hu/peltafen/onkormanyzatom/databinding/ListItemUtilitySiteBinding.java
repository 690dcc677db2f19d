/*
 * Holds references to the views of the list_item_utility_site row and the UtilitySites item it
 * displays, plus static factories that inflate that layout or bind an already inflated row. Every
 * overload ends in a ViewDataBinding helper called with R.layout.list_item_utility_site, so the
 * returned binding always fits that layout. The item is held in mUtilitySite. A concrete subclass
 * assigns it through setUtilitySite and refreshes the icon and title, while getUtilitySite returns
 * the stored reference.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.UtilitySites;

public abstract class ListItemUtilitySiteBinding extends ViewDataBinding {
  /**
   * Plain View used as the bottom line. It has no data binding and is exposed for callers.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Root RelativeLayout of the site row.
   */
  @NonNull
  public final RelativeLayout publicationsItemMain;

  /**
   * Standard ImageView for the site icon, filled during the binding pass.
   */
  @NonNull
  public final ImageView utilityImage;

  @NonNull
  public final TextView utilityTitle;

  /**
   * Current site item, null until setUtilitySite is called.
   */
  @Bindable
  protected UtilitySites mUtilitySite;

  protected ListItemUtilitySiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, RelativeLayout publicationsItemMain,
      ImageView utilityImage, TextView utilityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.publicationsItemMain = publicationsItemMain;
    this.utilityImage = utilityImage;
    this.utilityTitle = utilityTitle;
  }

  /**
   * Implementations keep the item and schedule a rebind. Null clears the icon URL and the title.
   */
  public abstract void setUtilitySite(@Nullable UtilitySites utilitySite);

  @Nullable
  public UtilitySites getUtilitySite() {
    return mUtilitySite;
  }

  @NonNull
  public static ListItemUtilitySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUtilitySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUtilitySiteBinding>inflateInternal(inflater, R.layout.list_item_utility_site, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUtilitySiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root view, which the caller must add to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUtilitySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemUtilitySiteBinding>inflateInternal(inflater, R.layout.list_item_utility_site, null, false, component);
  }

  /**
   * The view passed in must have been inflated from list_item_utility_site.
   */
  public static ListItemUtilitySiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUtilitySiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemUtilitySiteBinding)bind(component, view, R.layout.list_item_utility_site);
  }
}

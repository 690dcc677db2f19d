/*
 * Exposes the views of the list_item_utility_notification row and the UtilityNotification it
 * shows, with static factories to inflate that layout or bind an existing row. All inflate and
 * bind overloads delegate to the ViewDataBinding helpers with
 * R.layout.list_item_utility_notification, so every factory yields a binding for that layout. The
 * item sits in mUtility. A concrete subclass sets it through setUtility and then updates the date,
 * icon and text views, while getUtility just returns the stored reference.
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
import hu.peltafen.onkormanyzatom.data.model.UtilityNotification;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemUtilityNotificationBinding extends ViewDataBinding {
  /**
   * Root RelativeLayout of the notification row.
   */
  @NonNull
  public final RelativeLayout publicationsItemMain;

  /**
   * Plain View used as a separator. It is not filled from data and is kept so callers can adjust
   * it.
   */
  @NonNull
  public final View separator;

  /**
   * Text view that receives the date string of the bound notification.
   */
  @NonNull
  public final TextView utilityDate;

  /**
   * Custom image view that receives the organization icon of the bound notification.
   */
  @NonNull
  public final PlaceholderImageView utilityImage;

  /**
   * Text view the subclass fills from the notification's description.
   */
  @NonNull
  public final TextView utilityTitle;

  /**
   * Current notification, null until setUtility is called, and read during each binding pass.
   */
  @Bindable
  protected UtilityNotification mUtility;

  protected ListItemUtilityNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout publicationsItemMain, View separator,
      TextView utilityDate, PlaceholderImageView utilityImage, TextView utilityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicationsItemMain = publicationsItemMain;
    this.separator = separator;
    this.utilityDate = utilityDate;
    this.utilityImage = utilityImage;
    this.utilityTitle = utilityTitle;
  }

  /**
   * Implementations store the item and request a rebind. With null, all three bound views are
   * emptied.
   */
  public abstract void setUtility(@Nullable UtilityNotification Utility);

  @Nullable
  public UtilityNotification getUtility() {
    return mUtility;
  }

  @NonNull
  public static ListItemUtilityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need only the inflater and the parent settings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUtilityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUtilityNotificationBinding>inflateInternal(inflater, R.layout.list_item_utility_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUtilityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUtilityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemUtilityNotificationBinding>inflateInternal(inflater, R.layout.list_item_utility_notification, null, false, component);
  }

  /**
   * The given view must come from list_item_utility_notification, because that layout id drives
   * the lookup.
   */
  public static ListItemUtilityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUtilityNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemUtilityNotificationBinding)bind(component, view, R.layout.list_item_utility_notification);
  }
}

/*
 * Declares the typed binding for the information-link list row. It exposes the row's image view,
 * its title view and the bound InformationLink, and it offers static ways to get an instance. The
 * inflate overloads create the row from R.layout.list_item_information_link. The bind overloads
 * wrap a view that was already inflated from that layout. A concrete subclass implements
 * setInformationLink and the refresh of the views.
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
import hu.peltafen.onkormanyzatom.data.model.InformationLink;

public abstract class ListItemInformationLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value passed to setInformationLink. The subclass reads it when it refreshes the
   * views, and getInformationLink returns it unchanged. It is null until a link is set.
   */
  @Bindable
  protected InformationLink mInformationLink;

  /**
   * Receives views the subclass has already located. _localFieldCount is passed straight on to
   * ViewDataBinding.
   */
  protected ListItemInformationLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView linkImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkImage = linkImage;
    this.title = title;
  }

  public abstract void setInformationLink(@Nullable InformationLink informationLink);

  @Nullable
  public InformationLink getInformationLink() {
    return mInformationLink;
  }

  @NonNull
  public static ListItemInformationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInformationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemInformationLinkBinding>inflateInternal(inflater, R.layout.list_item_information_link, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInformationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInformationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemInformationLinkBinding>inflateInternal(inflater, R.layout.list_item_information_link, null, false, component);
  }

  /**
   * The view must have been inflated from list_item_information_link for the cast in the
   * two-argument bind to hold.
   */
  public static ListItemInformationLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemInformationLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemInformationLinkBinding)bind(component, view, R.layout.list_item_information_link);
  }
}

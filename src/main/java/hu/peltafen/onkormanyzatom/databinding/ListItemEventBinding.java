/*
 * Holds the views of the list_item_event layout (a card with date, start time, image, place and
 * title) together with the Event they display. The static factories either inflate that layout or
 * attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. Showing an Event goes through the abstract setEvent, which the concrete
 * subclass implements by scheduling a rebind.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Event;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemEventBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView date;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  @Bindable
  protected Event mEvent;

  /**
   * Stores the view references that the subclass has already located in the inflated hierarchy;
   * the subclass passes 0 as _localFieldCount because it observes no fields.
   */
  protected ListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView date, PlaceholderImageView image, TextView place,
      TextView startTime, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.date = date;
    this.image = image;
    this.place = place;
    this.startTime = startTime;
    this.title = title;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; a null Event leaves
   * title, address and image null when the views are next bound.
   */
  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated item is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is unattached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_event instead of inflating a new one.
   */
  public static ListItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemEventBinding)bind(component, view, R.layout.list_item_event);
  }
}

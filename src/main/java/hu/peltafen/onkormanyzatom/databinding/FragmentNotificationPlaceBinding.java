/*
 * Declares the binding type for the notification place layout. It has seven view fields (a search
 * view, a list, a house-number input inside its container, and several text views) plus two bound
 * values: an adapter for the list and a spacing decoration. The getters return the stored values.
 * The setters are left to a subclass, which marks them dirty and schedules a rebind. Static
 * inflate and bind overloads build an instance for this layout, and the deprecated ones take an
 * explicit binding component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.notification_place.NotificationPlaceAdapter;

public abstract class FragmentNotificationPlaceBinding extends ViewDataBinding {
  @Bindable
  protected NotificationPlaceAdapter mAdapter;
  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  @NonNull
  public final TextView emptyText;
  @NonNull
  public final LinearLayout houseContainer;
  @NonNull
  public final EditText houseNumber;
  @NonNull
  public final TextView label;
  @NonNull
  public final TextView next;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SearchView searchView;

  /**
   * emptyText, label and next are all TextViews. A subclass that passes them in the wrong order
   * still compiles but wires the wrong views, so argument order must follow this parameter list
   * exactly.
   */
  protected FragmentNotificationPlaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyText, LinearLayout houseContainer, EditText houseNumber,
      TextView label, TextView next, RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.houseContainer = houseContainer;
    this.houseNumber = houseNumber;
    this.label = label;
    this.next = next;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  /**
   * Returns null until setAdapter has been called, since the field has no initial value.
   */
  public NotificationPlaceAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Like the adapter, this stays null until its setter runs.
   */
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setAdapter(NotificationPlaceAdapter adapter);
  public abstract void setItemDecoration(SpaceItemDecoration itemDecoration);

  @NonNull
  public static FragmentNotificationPlaceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationPlaceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. The cast holds because the
    // layout id selects this binding type.
    return (FragmentNotificationPlaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_place, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentNotificationPlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationPlaceBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // The result is unattached, and the inflater does not apply layout parameters declared on the
    // layout's root element.
    return (FragmentNotificationPlaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_place, null, false, component);
  }
  @NonNull
  public static FragmentNotificationPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationPlaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from fragment_notification_place instead of inflating a new
    // one.
    return (FragmentNotificationPlaceBinding)bind(component, view, R.layout.fragment_notification_place);
  }

}

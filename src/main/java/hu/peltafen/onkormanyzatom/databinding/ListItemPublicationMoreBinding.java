/*
 * Exposes the image card and the more text view of list_item_publication_more. It also declares a
 * bindable Publication with an abstract setter and a getter that returns mPublication. Static
 * factories inflate the layout or bind a view that already exists. Each overload without a
 * component hands DataBindingUtil's default component to the deprecated one, which calls
 * inflateInternal or the base bind with R.layout.list_item_publication_more.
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
import hu.peltafen.onkormanyzatom.data.model.Publication;

public abstract class ListItemPublicationMoreBinding extends ViewDataBinding {
  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final TextView more;

  /**
   * Holds the last value given to the setter, and is null until one is given.
   */
  @Bindable
  protected Publication mPublication;

  /**
   * Both views arrive already located by a subclass; _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected ListItemPublicationMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView imageContainer, TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.more = more;
  }

  /**
   * Abstract: a concrete subclass defines how a new publication reaches the views and how a null
   * one is handled.
   */
  public abstract void setPublication(@Nullable Publication publication);

  @Nullable
  public Publication getPublication() {
    return mPublication;
  }

  @NonNull
  public static ListItemPublicationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPublicationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into an optional parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ListItemPublicationMoreBinding>inflateInternal(inflater, R.layout.list_item_publication_more, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPublicationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPublicationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ListItemPublicationMoreBinding>inflateInternal(inflater, R.layout.list_item_publication_more, null, false, component);
  }

  public static ListItemPublicationMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPublicationMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, and its result is cast to this type.
    return (ListItemPublicationMoreBinding)bind(component, view, R.layout.list_item_publication_more);
  }
}

/*
 * Holds the linkImage and title views of the list_item_event_document layout together with the
 * Event.Document they show. Static inflate overloads build the layout, either into an optional
 * parent or unattached, and bind overloads wrap a view that already exists. The overloads without
 * a component fill in DataBindingUtil's default one before delegating to the deprecated overloads.
 * Setting the document goes through the abstract setRelatedLink, which the concrete subclass
 * implements.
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
import hu.peltafen.onkormanyzatom.data.model.Event;

public abstract class ListItemEventDocumentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView title;

  @Bindable
  protected Event.Document mRelatedLink;

  /**
   * Receives the two views the subclass found in the inflated layout; the root view is handled by
   * the subclass, not stored here.
   */
  protected ListItemEventDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView linkImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkImage = linkImage;
    this.title = title;
  }

  /**
   * The subclass stores the document, marks it dirty and requests a rebind; null is accepted and
   * clears the url and name on the next binding.
   */
  public abstract void setRelatedLink(@Nullable Event.Document relatedLink);

  @Nullable
  public Event.Document getRelatedLink() {
    return mRelatedLink;
  }

  @NonNull
  public static ListItemEventDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the item is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEventDocumentBinding>inflateInternal(inflater, R.layout.list_item_event_document, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back unattached.
    return ViewDataBinding.<ListItemEventDocumentBinding>inflateInternal(inflater, R.layout.list_item_event_document, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_event_document.
   */
  public static ListItemEventDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEventDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemEventDocumentBinding)bind(component, view, R.layout.list_item_event_document);
  }
}

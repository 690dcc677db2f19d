/*
 * Exposes the views of list_item_publication_even: two guidelines, a date text and a title text, a
 * headline container, an image card and a shadow view. It also declares a bindable Publication
 * with an abstract setter and a getter that only returns mPublication. Static factories inflate
 * the layout or bind an existing view. Each overload without a component passes DataBindingUtil's
 * default component on, so every path ends in inflateInternal or the base bind, called with
 * R.layout.list_item_publication_even.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Publication;

public abstract class ListItemPublicationEvenBinding extends ViewDataBinding {
  @NonNull
  public final Guideline cardShadowGuide;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout headlineContainer;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final Guideline imageShadowGuide;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  /**
   * The last value given to the setter; it stays null until a publication is set.
   */
  @Bindable
  protected Publication mPublication;

  /**
   * Views arrive in this parameter order, already located by the subclass; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected ListItemPublicationEvenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline cardShadowGuide, TextView date,
      RelativeLayout headlineContainer, CardView imageContainer, Guideline imageShadowGuide,
      View shadow, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardShadowGuide = cardShadowGuide;
    this.date = date;
    this.headlineContainer = headlineContainer;
    this.imageContainer = imageContainer;
    this.imageShadowGuide = imageShadowGuide;
    this.shadow = shadow;
    this.title = title;
  }

  /**
   * ListItemPublicationEvenBindingImpl implements this: it stores the value, sets dirty bit 0x1
   * and requests a rebind, after which the date, title and image reflect it.
   */
  public abstract void setPublication(@Nullable Publication publication);

  @Nullable
  public Publication getPublication() {
    return mPublication;
  }

  @NonNull
  public static ListItemPublicationEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPublicationEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into an optional parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ListItemPublicationEvenBinding>inflateInternal(inflater, R.layout.list_item_publication_even, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPublicationEvenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPublicationEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ListItemPublicationEvenBinding>inflateInternal(inflater, R.layout.list_item_publication_even, null, false, component);
  }

  public static ListItemPublicationEvenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPublicationEvenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout id, and its result is cast to this type.
    return (ListItemPublicationEvenBinding)bind(component, view, R.layout.list_item_publication_even);
  }
}

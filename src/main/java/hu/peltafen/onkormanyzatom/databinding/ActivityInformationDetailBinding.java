/*
 * Declares the bound views and the single detail variable of the information detail layout. It
 * also provides the static inflate and bind entry points, which return a binding for that layout.
 * A subclass implements setDetail and performs the view updates; this class holds the view
 * references and the last detail value.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.InformationDetail;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ActivityInformationDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView article;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final ConstraintLayout linksContainer;

  @NonNull
  public final LinearLayout linksItemContainer;

  @NonNull
  public final TextView linksLabel;

  @NonNull
  public final LinearLayout scrollContent;

  @Bindable
  protected InformationDetail mDetail;

  protected ActivityInformationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView article, ImageView back, PlaceholderImageView image,
      ConstraintLayout linksContainer, LinearLayout linksItemContainer, TextView linksLabel,
      LinearLayout scrollContent) {
    // The local field count goes to the base class, which uses it to size its observable-field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.article = article;
    this.back = back;
    this.image = image;
    this.linksContainer = linksContainer;
    this.linksItemContainer = linksItemContainer;
    this.linksLabel = linksLabel;
    this.scrollContent = scrollContent;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setDetail(@Nullable InformationDetail detail);

  @Nullable
  public InformationDetail getDetail() {
    return mDetail;
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; when attachToRoot is
    // false, the root only supplies layout parameters.
    return ViewDataBinding.<ActivityInformationDetailBinding>inflateInternal(inflater, R.layout.activity_information_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityInformationDetailBinding>inflateInternal(inflater, R.layout.activity_information_detail, null, false, component);
  }

  @NonNull
  public static ActivityInformationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view and casts the result to this type, so the view must come from
    // this layout.
    return (ActivityInformationDetailBinding)bind(component, view, R.layout.activity_information_detail);
  }
}

/*
 * Declares the view references and bindable state for the event detail screen, together with
 * static factories that inflate or attach the activity_event_detail layout. Each public final
 * field holds one view from that layout, passed in once through the constructor by the concrete
 * subclass. The event and progress values sit in the protected mEvent and mProgress fields. The
 * getters return these fields directly, while the abstract setters are left to the subclass, which
 * stores the value and schedules the views to refresh. Callers obtain an instance through inflate
 * or bind, which leave it to the data binding framework to create the concrete class.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Event;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

/**
 * Abstract, so every step that writes values into the views lives in the subclass; this type only
 * holds references and entry points.
 */
public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox acceptCb;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final ImageView closeBottomSheet;

  @NonNull
  public final View contentOverlay;

  @NonNull
  public final WebView description;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final ConstraintLayout linksContainer;

  @NonNull
  public final LinearLayout linksItemContainer;

  @NonNull
  public final TextView linksLabel;

  @NonNull
  public final FrameLayout navigation;

  @NonNull
  public final ConstraintLayout navigationContainer;

  @NonNull
  public final TextView notifyMe;

  @NonNull
  public final ConstraintLayout notifyMeContainer;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final CardView poster;

  @NonNull
  public final RelativeLayout privacyContainer;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final FrameLayout willGo;

  @NonNull
  public final TextView wontGo;

  /**
   * Read by the subclass during each binding pass; null is allowed, and the event-driven views are
   * then given null values.
   */
  @Bindable
  protected Event mEvent;

  /**
   * Boxed so it can be null; the subclass unboxes it with null counting as false.
   */
  @Bindable
  protected Boolean mProgress;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete class
   * passes 0, as it observes none.
   */
  protected ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox acceptCb, TextView acceptTv, TextView address, ImageView back,
      LinearLayout bottomContent, ImageView closeBottomSheet, View contentOverlay,
      WebView description, FrameLayout fragmentContainer, PlaceholderImageView image,
      ConstraintLayout linksContainer, LinearLayout linksItemContainer, TextView linksLabel,
      FrameLayout navigation, ConstraintLayout navigationContainer, TextView notifyMe,
      ConstraintLayout notifyMeContainer, NumberPicker numberPicker, CardView poster,
      RelativeLayout privacyContainer, LinearLayout scrollContent, FrameLayout willGo,
      TextView wontGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCb = acceptCb;
    this.acceptTv = acceptTv;
    this.address = address;
    this.back = back;
    this.bottomContent = bottomContent;
    this.closeBottomSheet = closeBottomSheet;
    this.contentOverlay = contentOverlay;
    this.description = description;
    this.fragmentContainer = fragmentContainer;
    this.image = image;
    this.linksContainer = linksContainer;
    this.linksItemContainer = linksItemContainer;
    this.linksLabel = linksLabel;
    this.navigation = navigation;
    this.navigationContainer = navigationContainer;
    this.notifyMe = notifyMe;
    this.notifyMeContainer = notifyMeContainer;
    this.numberPicker = numberPicker;
    this.poster = poster;
    this.privacyContainer = privacyContainer;
    this.scrollContent = scrollContent;
    this.willGo = willGo;
    this.wontGo = wontGo;
  }

  /**
   * Left to the subclass, which must store the value and request a rebind; the views do not change
   * until the next binding pass.
   */
  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    // Returns the last value set, which can differ from what the views show until the pending bind
    // has run.
    return mEvent;
  }

  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    return mProgress;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view with no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, null, false, component);
  }

  public static ActivityEventDetailBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one; the view must be
    // the root of activity_event_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the activity_event_detail layout id and casts it to this type.
    return (ActivityEventDetailBinding)bind(component, view, R.layout.activity_event_detail);
  }
}

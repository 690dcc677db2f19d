/*
 * Declares the binding type for the notification settings layout. It exposes 29 views and one
 * bound value, progressVisible, whose setter a subclass implements by marking it dirty and
 * scheduling a rebind. Six notification categories (articles, events, problems, publications,
 * questionnaires and traffic) each get a checkbox, a switch and a RelativeLayout container.
 * Alongside them are a user-type radio group, several LinearLayout containers for places and
 * addresses, and a ProgressButton for registering. Static inflate and bind overloads create an
 * instance for this layout, and the deprecated ones take an explicit binding component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so besides true and false it can be null, which is its value before any
   * setter call.
   */
  @Bindable
  protected Boolean mProgressVisible;

  @NonNull
  public final ImageView addIcon;
  /**
   * addPlace and addIcon are separate fields, so code that reacts to a tap on the row and code
   * that styles its icon use different views.
   */
  @NonNull
  public final LinearLayout addPlace;
  @NonNull
  public final LinearLayout addressContainer;
  /**
   * Each category has three fields sharing one prefix, here articlesCb, articlesContainer and
   * articlesSwitch. The same triple repeats for events, problems, publications, questionnaires and
   * traffic.
   */
  @NonNull
  public final CheckBox articlesCb;
  @NonNull
  public final RelativeLayout articlesContainer;
  @NonNull
  public final SwitchCompat articlesSwitch;
  @NonNull
  public final CheckBox eventsCb;
  @NonNull
  public final RelativeLayout eventsContainer;
  @NonNull
  public final SwitchCompat eventsSwitch;
  @NonNull
  public final LinearLayout notificationsContainer;
  @NonNull
  public final LinearLayout organizationsLayout;
  @NonNull
  public final LinearLayout placesRoot;
  @NonNull
  public final CheckBox problemsCb;
  @NonNull
  public final RelativeLayout problemsContainer;
  @NonNull
  public final SwitchCompat problemsSwitch;
  @NonNull
  public final CheckBox publicationsCb;
  @NonNull
  public final RelativeLayout publicationsContainer;
  @NonNull
  public final SwitchCompat publicationsSwitch;
  @NonNull
  public final CheckBox questionnairesCb;
  @NonNull
  public final RelativeLayout questionnairesContainer;
  @NonNull
  public final SwitchCompat questionnairesSwitch;
  /**
   * register is the custom ProgressButton, separate from the registerLabel text view listed after
   * it.
   */
  @NonNull
  public final ProgressButton register;
  @NonNull
  public final TextView registerLabel;
  @NonNull
  public final TextView textView;
  @NonNull
  public final CheckBox trafficCb;
  @NonNull
  public final RelativeLayout trafficContainer;
  @NonNull
  public final SwitchCompat trafficSwitch;
  /**
   * The only RadioGroup in the layout; the choice of user type is read from here.
   */
  @NonNull
  public final RadioGroup userTypeRg;
  @NonNull
  public final LinearLayout utilityNotificationsContainer;

  /**
   * The parameters come in same-typed groups: six each of CheckBox, SwitchCompat, RelativeLayout
   * and LinearLayout, and two TextViews. The compiler cannot catch a subclass that swaps two views
   * of one type, so arguments must follow this parameter order exactly.
   */
  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addIcon, LinearLayout addPlace,
      LinearLayout addressContainer, CheckBox articlesCb, RelativeLayout articlesContainer,
      SwitchCompat articlesSwitch, CheckBox eventsCb, RelativeLayout eventsContainer,
      SwitchCompat eventsSwitch, LinearLayout notificationsContainer,
      LinearLayout organizationsLayout, LinearLayout placesRoot, CheckBox problemsCb,
      RelativeLayout problemsContainer, SwitchCompat problemsSwitch, CheckBox publicationsCb,
      RelativeLayout publicationsContainer, SwitchCompat publicationsSwitch,
      CheckBox questionnairesCb, RelativeLayout questionnairesContainer,
      SwitchCompat questionnairesSwitch, ProgressButton register, TextView registerLabel,
      TextView textView, CheckBox trafficCb, RelativeLayout trafficContainer,
      SwitchCompat trafficSwitch, RadioGroup userTypeRg, LinearLayout utilityNotificationsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.addPlace = addPlace;
    this.addressContainer = addressContainer;
    this.articlesCb = articlesCb;
    this.articlesContainer = articlesContainer;
    this.articlesSwitch = articlesSwitch;
    this.eventsCb = eventsCb;
    this.eventsContainer = eventsContainer;
    this.eventsSwitch = eventsSwitch;
    this.notificationsContainer = notificationsContainer;
    this.organizationsLayout = organizationsLayout;
    this.placesRoot = placesRoot;
    this.problemsCb = problemsCb;
    this.problemsContainer = problemsContainer;
    this.problemsSwitch = problemsSwitch;
    this.publicationsCb = publicationsCb;
    this.publicationsContainer = publicationsContainer;
    this.publicationsSwitch = publicationsSwitch;
    this.questionnairesCb = questionnairesCb;
    this.questionnairesContainer = questionnairesContainer;
    this.questionnairesSwitch = questionnairesSwitch;
    this.register = register;
    this.registerLabel = registerLabel;
    this.textView = textView;
    this.trafficCb = trafficCb;
    this.trafficContainer = trafficContainer;
    this.trafficSwitch = trafficSwitch;
    this.userTypeRg = userTypeRg;
    this.utilityNotificationsContainer = utilityNotificationsContainer;
  }

  /**
   * Returns the stored Boolean without unboxing. A caller that unboxes the initial null into a
   * primitive boolean gets a NullPointerException.
   */
  public Boolean getProgressVisible() {
    return mProgressVisible;
  }

  /**
   * The implementation is expected to store the value and request a rebind, as the setters of the
   * sibling binding implementations do.
   */
  public abstract void setProgressVisible(Boolean progressVisible);

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding type that is built, so this cast holds only for
    // fragment_notification_settings.
    return (FragmentNotificationSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_settings, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root comes back unattached, and the inflater does not apply layout
    // parameters declared on the layout's root element.
    return (FragmentNotificationSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_settings, null, false, component);
  }
  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing a view from another layout yields a binding of a different type, so this cast
    // expects the root of fragment_notification_settings.
    return (FragmentNotificationSettingsBinding)bind(component, view, R.layout.fragment_notification_settings);
  }

}

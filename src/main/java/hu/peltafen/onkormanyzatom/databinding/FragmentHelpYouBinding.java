/*
 * Declares the typed binding for the help-you layout and exposes seventeen of its views as final
 * fields: text inputs, labels, containers, two RecyclerViews, a scroll view, a ProgressButton and
 * a WebView. Eight bindable inputs are stored in protected fields that only subclass setters
 * write: a view model, two list adapters, two space decorations, a progress flag, a title and an
 * HTML string. Instances come from the static inflate and bind factories, all of which target the
 * same layout resource.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.help_you.HelpYouPhoneAdapter;
import hu.peltafen.onkormanyzatom.view.help_you.HelpYouUrlAdapter;
import hu.peltafen.onkormanyzatom.view.help_you.HelpYouViewModel;

public abstract class FragmentHelpYouBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final ConstraintLayout fundraising;

  @NonNull
  public final TextView fundraisingLabel;

  @NonNull
  public final TextView linksLabel;

  @NonNull
  public final EditText message;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ConstraintLayout moreOptions;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  /**
   * Phones and links each get their own RecyclerView, so each has its own adapter input and its
   * own decoration input below.
   */
  @NonNull
  public final RecyclerView phonesRecyclerView;

  @NonNull
  public final TextView registrationInfoText;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressButton send;

  @NonNull
  public final RecyclerView urlRecyclerView;

  @NonNull
  public final WebView webContent;

  /**
   * This is a boxed Boolean, so besides true and false it can be null, which is what getProgress
   * returns before setProgress is called.
   */
  @Bindable
  protected Boolean mProgress;

  @Bindable
  protected HelpYouViewModel mViewModel;

  @Bindable
  protected HelpYouPhoneAdapter mPhoneAdapter;

  @Bindable
  protected HelpYouUrlAdapter mUrlAdapter;

  /**
   * Kept apart from mUrlDecoration, so the two fields can hold different SpaceItemDecoration
   * instances or the same one.
   */
  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  @Bindable
  protected SpaceItemDecoration mUrlDecoration;

  @Bindable
  protected String mTitle;

  /**
   * Holds the raw string as given; nothing in this class parses or checks it.
   */
  @Bindable
  protected String mHtmlContent;

  protected FragmentHelpYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, ConstraintLayout fundraising, TextView fundraisingLabel, TextView linksLabel,
      EditText message, ConstraintLayout messageContainer, TextView messageLabel,
      ConstraintLayout moreOptions, EditText name, EditText phone, RecyclerView phonesRecyclerView,
      TextView registrationInfoText, LinearLayout scrollContent, NestedScrollView scrollView,
      ProgressButton send, RecyclerView urlRecyclerView, WebView webContent) {
    // The field annotations mark every view argument non-null, and the constructor stores them
    // without checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.fundraising = fundraising;
    this.fundraisingLabel = fundraisingLabel;
    this.linksLabel = linksLabel;
    this.message = message;
    this.messageContainer = messageContainer;
    this.messageLabel = messageLabel;
    this.moreOptions = moreOptions;
    this.name = name;
    this.phone = phone;
    this.phonesRecyclerView = phonesRecyclerView;
    this.registrationInfoText = registrationInfoText;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.send = send;
    this.urlRecyclerView = urlRecyclerView;
    this.webContent = webContent;
  }

  /**
   * The setters are abstract and left to a subclass. Each paired getter only reads its protected
   * field, so it returns null until the matching setter has run.
   */
  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    return mProgress;
  }

  public abstract void setViewModel(@Nullable HelpYouViewModel viewModel);

  @Nullable
  public HelpYouViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPhoneAdapter(@Nullable HelpYouPhoneAdapter phoneAdapter);

  @Nullable
  public HelpYouPhoneAdapter getPhoneAdapter() {
    return mPhoneAdapter;
  }

  public abstract void setUrlAdapter(@Nullable HelpYouUrlAdapter urlAdapter);

  @Nullable
  public HelpYouUrlAdapter getUrlAdapter() {
    return mUrlAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setUrlDecoration(@Nullable SpaceItemDecoration urlDecoration);

  @Nullable
  public SpaceItemDecoration getUrlDecoration() {
    return mUrlDecoration;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setHtmlContent(@Nullable String htmlContent);

  @Nullable
  public String getHtmlContent() {
    return mHtmlContent;
  }

  @NonNull
  public static FragmentHelpYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The four-argument overload is deprecated, so this
    // is the one to prefer.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpYouBinding>inflateInternal(inflater, R.layout.fragment_help_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentHelpYouBinding>inflateInternal(inflater, R.layout.fragment_help_you, null, false, component);
  }

  @NonNull
  public static FragmentHelpYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpYouBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the help-you layout id so the base class can build the binding for that layout, then
    // narrows the result to this type.
    return (FragmentHelpYouBinding)bind(component, view, R.layout.fragment_help_you);
  }
}

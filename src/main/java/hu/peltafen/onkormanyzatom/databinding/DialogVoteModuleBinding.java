/*
 * Declares the views and the module variable of the dialog_vote_module layout, and leaves the
 * binding work to a subclass. The static inflate and bind overloads without a component argument
 * forward to deprecated overloads using DataBindingUtil's default component. Those overloads hand
 * the layout id to ViewDataBinding. Twelve view references are fixed in the constructor; the
 * module is the only mutable state, written through the abstract setModule and read back by
 * getModule.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.MenuModule;

/**
 * Base binding holding the views and variables of the <code>dialog_vote_module</code> layout.
 *
 * @see DialogVoteModuleBindingImpl
 */
@SuppressWarnings("javadoc")
@SuppressLint({"UnknownNullness", "RestrictedApi"})
public abstract class DialogVoteModuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedback;

  @NonNull
  public final FrameLayout feedbackContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageMask;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout negative;

  @NonNull
  public final LinearLayout positive;

  @NonNull
  public final ProgressBar progressBar;

  // Typed as plain View, so only View methods are available on it without a cast.
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout voteActionContainer;

  // Holds the last value given to setModule; it is null until one is set.
  @Bindable
  protected MenuModule mModule;

  // Called only by subclasses; the super call records the component, root and observed local-field
  // count before the views are stored.
  protected DialogVoteModuleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView feedback, @NonNull FrameLayout feedbackContainer,
      @NonNull ImageView image, @NonNull CardView imageMask, @NonNull LinearLayout info,
      @NonNull TextView infoText, @NonNull LinearLayout negative, @NonNull LinearLayout positive,
      @NonNull ProgressBar progressBar, @NonNull View shadow, @NonNull TextView title,
      @NonNull LinearLayout voteActionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedback = feedback;
    this.feedbackContainer = feedbackContainer;
    this.image = image;
    this.imageMask = imageMask;
    this.info = info;
    this.infoText = infoText;
    this.negative = negative;
    this.positive = positive;
    this.progressBar = progressBar;
    this.shadow = shadow;
    this.title = title;
    this.voteActionContainer = voteActionContainer;
  }

  // Subclasses decide what storing the module triggers; setVariable with the module's id also
  // routes here.
  public abstract void setModule(@Nullable MenuModule module);

  @Nullable
  public MenuModule getModule() {
    return mModule;
  }

  // A null root leaves the inflated layout detached regardless of attachToRoot.
  @NonNull
  public static DialogVoteModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVoteModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the layout's resource id and casts the result to this binding type.
    return ViewDataBinding.<DialogVoteModuleBinding>inflateInternal(inflater, R.layout.dialog_vote_module, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoteModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVoteModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVoteModuleBinding>inflateInternal(inflater, R.layout.dialog_vote_module, null, false, component);
  }

  // The given view must be the root of this layout.
  public static DialogVoteModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoteModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVoteModuleBinding)bind(component, view, R.layout.dialog_vote_module);
  }
}

/*
 * Provides the typed binding for the fragment_club_card_redeem layout. It holds final references
 * to twelve views: the card graphics, the card number, title, image, message and the ready, redeem
 * and cancel actions. It also holds one bindable variable, the RedeemCardData whose fields fill
 * those views. The static inflate and bind factories pass fragment_club_card_redeem to
 * ViewDataBinding. A subclass implements setCardData to store the data and schedule the view
 * update, and getCardData returns the stored value.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import hu.peltafen.onkormanyzatom.data.model.RedeemCardData;

public abstract class FragmentClubCardRedeemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout cardNumberContainer;

  @NonNull
  public final View cardNumberGraphic;

  @NonNull
  public final TextView contributedText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView ready;

  @NonNull
  public final TextView redeem;

  @NonNull
  public final ImageView theCardGraphic;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setCardData; null until set, and a null value leaves the bound text
   * and image inputs null.
   */
  @Bindable
  protected RedeemCardData mCardData;

  /**
   * Only stores the view references resolved by the caller. cardNumberGraphic is typed as a plain
   * View because only generic View behavior is needed from it.
   */
  protected FragmentClubCardRedeemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionContainer, TextView cancel, TextView cardNumber,
      ConstraintLayout cardNumberContainer, View cardNumberGraphic, TextView contributedText,
      ImageView image, TextView message, TextView ready, TextView redeem, ImageView theCardGraphic,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.cancel = cancel;
    this.cardNumber = cardNumber;
    this.cardNumberContainer = cardNumberContainer;
    this.cardNumberGraphic = cardNumberGraphic;
    this.contributedText = contributedText;
    this.image = image;
    this.message = message;
    this.ready = ready;
    this.redeem = redeem;
    this.theCardGraphic = theCardGraphic;
    this.title = title;
  }

  /**
   * Implementations must store the value in mCardData and request a rebind for the views to
   * change.
   */
  public abstract void setCardData(@Nullable RedeemCardData cardData);

  @Nullable
  public RedeemCardData getCardData() {
    return mCardData;
  }

  /**
   * Uses the default binding component; the component overload is kept for callers that supply
   * their own.
   */
  @NonNull
  public static FragmentClubCardRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClubCardRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClubCardRedeemBinding>inflateInternal(inflater, R.layout.fragment_club_card_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClubCardRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentClubCardRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClubCardRedeemBinding>inflateInternal(inflater, R.layout.fragment_club_card_redeem, null, false, component);
  }

  public static FragmentClubCardRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view; the cast assumes it was inflated from fragment_club_card_redeem.
   */
  @Deprecated
  public static FragmentClubCardRedeemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentClubCardRedeemBinding)bind(component, view, R.layout.fragment_club_card_redeem);
  }
}

/*
 * Provides the typed binding for the fragment_club_card layout. It keeps final references to the
 * card image, the redeem text and the empty-state text, plus two bindable variables: an articles
 * adapter and an item decoration. Instances come from the static inflate and bind factories, which
 * pass fragment_club_card and a binding component to ViewDataBinding. A concrete subclass
 * implements the abstract setters that store these variables, and the getters return whatever was
 * stored last.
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
import hu.peltafen.onkormanyzatom.view.articles.ArticlesAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class FragmentClubCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardRedeem;

  @NonNull
  public final TextView emptyText;

  /**
   * Written by the subclass's setAdapter; getAdapter returns null until a value is set.
   */
  @Bindable
  protected ArticlesAdapter mAdapter;

  /**
   * Written by the subclass's setItemDecoration and read back unchanged by getItemDecoration.
   */
  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * Only stores the three view references found by the caller and passes the rest to
   * ViewDataBinding.
   */
  protected FragmentClubCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, TextView cardRedeem, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardRedeem = cardRedeem;
    this.emptyText = emptyText;
  }

  /**
   * Implementations are expected to store the value in mAdapter so that getAdapter reflects it.
   */
  public abstract void setAdapter(@Nullable ArticlesAdapter adapter);

  @Nullable
  public ArticlesAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  /**
   * Pass attachToRoot false when the fragment will attach the view itself, so the view is not
   * added to root twice.
   */
  @NonNull
  public static FragmentClubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClubCardBinding>inflateInternal(inflater, R.layout.fragment_club_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClubCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClubCardBinding>inflateInternal(inflater, R.layout.fragment_club_card, null, false, component);
  }

  /**
   * The cast in the component overload assumes the view was inflated from fragment_club_card.
   */
  public static FragmentClubCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClubCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClubCardBinding)bind(component, view, R.layout.fragment_club_card);
  }
}

/*
 * Declares the binding for the fragment_smart_map layout. It exposes thirteen of the layout's
 * views as public final fields and holds four bindable variables: a CityCardAdapter with a
 * SpaceItemDecoration, and a SmartMapCategoryAdapter with a second SpaceItemDecoration for
 * categories. A subclass supplies the four setters, while the getters here only return the stored
 * fields. Every inflate and bind overload goes through ViewDataBinding with the fragment_smart_map
 * layout id; the forms without a component use DataBindingUtil's default component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter;
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapCategoryAdapter;

public abstract class FragmentSmartMapBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes, so it refers to the
   * same view for the whole life of the binding.
   */
  @NonNull
  public final RelativeLayout acceptEcardContainer;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final RecyclerView cardsRecycler;

  @NonNull
  public final View contentOverlay;

  @NonNull
  public final CheckBox filterEcard;

  @NonNull
  public final CardView filterExtraLabelCard;

  /**
   * As a Google Maps MapView it shows a map only once the host forwards lifecycle calls such as
   * onCreate and onResume to it; nothing in these binding classes forwards them.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView sortBtn;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final ConstraintLayout viewSwitch;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Written by the concrete setter and read back by getAdapter; it is null until setAdapter is
   * called.
   */
  @Bindable
  protected CityCardAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  @Bindable
  protected SmartMapCategoryAdapter mCategoryAdapter;

  /**
   * mItemDecoration and mCategorySpace share the SpaceItemDecoration type but are separate
   * variables, so setting one leaves the other unchanged.
   */
  @Bindable
  protected SpaceItemDecoration mCategorySpace;

  /**
   * Views arrive in field order, not layout order. sortBtn and switchIcon are both ImageView, so
   * swapping those two arguments would still compile.
   */
  protected FragmentSmartMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout acceptEcardContainer, TextView acceptTv, LinearLayout bottomContent,
      RecyclerView cardsRecycler, View contentOverlay, CheckBox filterEcard,
      CardView filterExtraLabelCard, MapView map, EditText search, ImageView sortBtn,
      ImageView switchIcon, ConstraintLayout viewSwitch, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptEcardContainer = acceptEcardContainer;
    this.acceptTv = acceptTv;
    this.bottomContent = bottomContent;
    this.cardsRecycler = cardsRecycler;
    this.contentOverlay = contentOverlay;
    this.filterEcard = filterEcard;
    this.filterExtraLabelCard = filterExtraLabelCard;
    this.map = map;
    this.search = search;
    this.sortBtn = sortBtn;
    this.switchIcon = switchIcon;
    this.viewSwitch = viewSwitch;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Abstract here; the subclass stores the adapter, marks it dirty and schedules a rebind.
   */
  public abstract void setAdapter(@Nullable CityCardAdapter adapter);

  @Nullable
  public CityCardAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setCategoryAdapter(@Nullable SmartMapCategoryAdapter categoryAdapter);

  @Nullable
  public SmartMapCategoryAdapter getCategoryAdapter() {
    return mCategoryAdapter;
  }

  public abstract void setCategorySpace(@Nullable SpaceItemDecoration categorySpace);

  @Nullable
  public SpaceItemDecoration getCategorySpace() {
    return mCategorySpace;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSmartMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartMapBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentSmartMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartMapBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating; the view must come from fragment_smart_map for
   * the cast below to hold.
   */
  public static FragmentSmartMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's static bind.
    return (FragmentSmartMapBinding)bind(component, view, hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map);
  }
}

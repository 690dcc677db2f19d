/*
 * Declares the view fields and two bindable values, an images adapter and a point, for the
 * adventure point detail layout. Both setters are abstract, so a subclass must store each value
 * and schedule the binding. Each getter returns the stored field unchanged. The inflate overloads
 * pass this layout resource to inflateInternal, and the bind overloads pass it to the library's
 * bind. The overloads without a component fall back to the default binding component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import hu.peltafen.onkormanyzatom.data.model.adventure.Point;
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.AdventureImagesAdapter;

public abstract class FragmentAdventurePointDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Set only through setImagesAdapter; it may be null until the caller provides an adapter.
   */
  @Bindable
  protected AdventureImagesAdapter mImagesAdapter;

  /**
   * Set only through setPoint; it may stay null when no point has been bound.
   */
  @Bindable
  protected Point mPoint;

  protected FragmentAdventurePointDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, RecyclerView images,
      ConstraintLayout imagesContainer, LinearLayout scrollContent, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.images = images;
    this.imagesContainer = imagesContainer;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  /**
   * Implementations should store the adapter and mark it dirty so the image list picks it up on
   * the next pass.
   */
  public abstract void setImagesAdapter(@Nullable AdventureImagesAdapter imagesAdapter);

  @Nullable
  public AdventureImagesAdapter getImagesAdapter() {
    return mImagesAdapter;
  }

  /**
   * Implementations should store the point and request a rebind; passing null is allowed.
   */
  public abstract void setPoint(@Nullable Point point);

  @Nullable
  public Point getPoint() {
    return mPoint;
  }

  @NonNull
  public static FragmentAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new view tree to root only when attachToRoot is true; otherwise root supplies
    // layout parameters at most.
    return ViewDataBinding.<FragmentAdventurePointDetailBinding>inflateInternal(inflater, R.layout.fragment_adventure_point_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<FragmentAdventurePointDetailBinding>inflateInternal(inflater, R.layout.fragment_adventure_point_detail, null, false, component);
  }

  public static FragmentAdventurePointDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdventurePointDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating; the cast assumes the
    // library returns this binding type.
    return (FragmentAdventurePointDetailBinding)bind(component, view, R.layout.fragment_adventure_point_detail);
  }
}

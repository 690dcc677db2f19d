/*
 * Declares the typed view fields and two bindable values, an images adapter and an adventure, for
 * the adventure detail layout, leaving the setters abstract for a subclass. The static inflate
 * overloads all reach inflateInternal with the same layout resource, and the bind overloads reach
 * the library's bind with it. The no-component overloads simply pass the default binding
 * component. The getters only return the stored fields, so they reflect the last setter call, not
 * what is on screen.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter;

public abstract class FragmentAdventureDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView explorePoints;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final TextView lead;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Written by the subclass setter; executeBindings reads it and hands it to the images list.
   */
  @Bindable
  protected ArticleImagesAdapter mImagesAdapter;

  /**
   * Written by the subclass setter; its name, lead and description feed the text views.
   */
  @Bindable
  protected Adventure mAdventure;

  protected FragmentAdventureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView explorePoints, RecyclerView images,
      ConstraintLayout imagesContainer, TextView lead, LinearLayout scrollContent,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.explorePoints = explorePoints;
    this.images = images;
    this.imagesContainer = imagesContainer;
    this.lead = lead;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  /**
   * Implementations must store the value and mark it dirty so a later binding pass applies it;
   * null is allowed.
   */
  public abstract void setImagesAdapter(@Nullable ArticleImagesAdapter imagesAdapter);

  @Nullable
  public ArticleImagesAdapter getImagesAdapter() {
    return mImagesAdapter;
  }

  public abstract void setAdventure(@Nullable Adventure adventure);

  @Nullable
  public Adventure getAdventure() {
    return mAdventure;
  }

  @NonNull
  public static FragmentAdventureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdventureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentAdventureDetailBinding>inflateInternal(inflater, R.layout.fragment_adventure_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdventureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdventureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentAdventureDetailBinding>inflateInternal(inflater, R.layout.fragment_adventure_detail, null, false, component);
  }

  public static FragmentAdventureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdventureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing, already inflated view of this layout instead of inflating a new one; the
    // cast assumes the library returns this binding type.
    return (FragmentAdventureDetailBinding)bind(component, view, R.layout.fragment_adventure_detail);
  }
}

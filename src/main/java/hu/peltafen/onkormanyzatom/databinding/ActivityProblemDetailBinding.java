/*
 * Holds typed references to the views of the problem detail layout and the three values bound into
 * it: a Problem, an ArticleImagesAdapter for the images list and a StatusLogAdapter for the status
 * log. The static inflate and bind methods build an instance from the layout resource, and the
 * constructor stores each view once. Each getter reads a protected field that the abstract setter
 * of a subclass writes before that subclass schedules a rebind. Callers set the variables after
 * inflation, and each getter returns null until its setter has run.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Problem;
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter;

public abstract class ActivityProblemDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressButton connect;

  @NonNull
  public final FrameLayout connectContainer;

  @NonNull
  public final LinearLayout connectCountContainer;

  @NonNull
  public final TextView connectedCount;

  @NonNull
  public final PlaceholderImageView imageView;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final MapView map;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView statusLog;

  @NonNull
  public final TextView title;

  /**
   * Written through setImagesAdapter. The implementation of that setter also marks the binding
   * dirty, so the adapter reaches the images list on the next rebind.
   */
  @Bindable
  protected ArticleImagesAdapter mImagesAdapter;

  /**
   * Adapter for the statusLog list. The plain names getAdapter and setAdapter refer to this field,
   * not to the images adapter.
   */
  @Bindable
  protected StatusLogAdapter mAdapter;

  /**
   * Source of the text views and the image. Null is accepted, and the views are then bound to null
   * values and a zero date.
   */
  @Bindable
  protected Problem mProblem;

  /**
   * Receives views that the subclass has already located and keeps them in final fields.
   * _localFieldCount tells the base class how many observable fields it watches; the subclass
   * passes 0.
   */
  protected ActivityProblemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView back, ProgressButton connect, FrameLayout connectContainer,
      LinearLayout connectCountContainer, TextView connectedCount,
      PlaceholderImageView imageView, RecyclerView images, ConstraintLayout imagesContainer,
      MapView map, ConstraintLayout mapContainer, LinearLayout scrollContent,
      NestedScrollView scrollView, RecyclerView statusLog, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.connect = connect;
    this.connectContainer = connectContainer;
    this.connectCountContainer = connectCountContainer;
    this.connectedCount = connectedCount;
    this.imageView = imageView;
    this.images = images;
    this.imagesContainer = imagesContainer;
    this.map = map;
    this.mapContainer = mapContainer;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.statusLog = statusLog;
    this.title = title;
  }

  @Nullable
  public ArticleImagesAdapter getImagesAdapter() {
    return mImagesAdapter;
  }

  /**
   * An implementation must store the adapter and request a rebind. Writing mImagesAdapter directly
   * would not update the RecyclerView.
   */
  public abstract void setImagesAdapter(@Nullable ArticleImagesAdapter imagesAdapter);

  @Nullable
  public StatusLogAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable StatusLogAdapter adapter);

  @Nullable
  public Problem getProblem() {
    return mProblem;
  }

  public abstract void setProblem(@Nullable Problem problem);

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_problem_detail and returns the binding instance that the base
    // class created for that layout.
    return ViewDataBinding.<ActivityProblemDetailBinding>inflateInternal(inflater, R.layout.activity_problem_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityProblemDetailBinding>inflateInternal(inflater, R.layout.activity_problem_detail, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ActivityProblemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from activity_problem_detail, the layout id passed to the
    // base bind.
    return (ActivityProblemDetailBinding)bind(component, view, R.layout.activity_problem_detail);
  }
}

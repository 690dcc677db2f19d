/*
 * Provides the typed binding for the fragment_choose_problem_image layout. It keeps final
 * references to nine views of the inflated hierarchy and two bindable variables, an item
 * decoration and an adapter, which a concrete subclass applies to the recycler. Callers get an
 * instance from the static inflate or bind factories, which pass the layout id and the default
 * binding component to ViewDataBinding. Variables then go in through the abstract setters, and the
 * getters only read back the protected fields those setters write.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import hu.peltafen.onkormanyzatom.view.choose_problem_image.ProblemImageAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class FragmentChooseProblemImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addPhotoContainer;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final RelativeLayout chooserContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout photoContainer;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setItemSpace and read by getItemSpace; stays null until a value is
   * set.
   */
  @Bindable
  protected SpaceItemDecoration mItemSpace;

  /**
   * Written by the subclass's setAdapter; null until set, and a null value is still passed on to
   * the recycler at the next rebind.
   */
  @Bindable
  protected ProblemImageAdapter mAdapter;

  /**
   * The view references come already resolved by the caller; this constructor only stores them and
   * passes the component, root and local field count unchanged to ViewDataBinding.
   */
  protected FragmentChooseProblemImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addPhotoContainer, FrameLayout cameraContainer,
      RelativeLayout chooserContainer, TextView description, RelativeLayout photoContainer,
      ImageView plus, RecyclerView recycler, NestedScrollView scrollView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoContainer = addPhotoContainer;
    this.cameraContainer = cameraContainer;
    this.chooserContainer = chooserContainer;
    this.description = description;
    this.photoContainer = photoContainer;
    this.plus = plus;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Implementations must store the value in mItemSpace and schedule a rebind, otherwise
   * getItemSpace and the recycler would disagree.
   */
  public abstract void setItemSpace(@Nullable SpaceItemDecoration itemSpace);

  @Nullable
  public SpaceItemDecoration getItemSpace() {
    return mItemSpace;
  }

  public abstract void setAdapter(@Nullable ProblemImageAdapter adapter);

  @Nullable
  public ProblemImageAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false and a non-null root, LayoutInflater uses the root only to build layout
   * params and does not add the view to it.
   */
  @NonNull
  public static FragmentChooseProblemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseProblemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseProblemImageBinding>inflateInternal(inflater, R.layout.fragment_choose_problem_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentChooseProblemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseProblemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseProblemImageBinding>inflateInternal(inflater, R.layout.fragment_choose_problem_image, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the component overload assumes that view
   * came from fragment_choose_problem_image.
   */
  public static FragmentChooseProblemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseProblemImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChooseProblemImageBinding)bind(component, view, R.layout.fragment_choose_problem_image);
  }
}

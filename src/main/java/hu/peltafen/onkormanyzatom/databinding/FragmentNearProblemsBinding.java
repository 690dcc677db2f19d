/*
 * Declares the binding type for the near problems layout. It exposes a description text and a
 * new-problem text, and holds a ProblemsAdapter and a SpaceItemDecoration as bindable values whose
 * setters are abstract, so a subclass decides how they reach the views. The static inflate and
 * bind methods build it from the fragment_near_problems layout, using the default binding
 * component unless one is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter;

public abstract class FragmentNearProblemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView newProblem;

  /**
   * Holds the last decoration passed to setItemSpace, which getItemSpace returns directly.
   */
  @Bindable
  protected SpaceItemDecoration mItemSpace;

  /**
   * Holds the last adapter passed to setAdapter; getAdapter returns it without waiting for a
   * binding pass.
   */
  @Bindable
  protected ProblemsAdapter mAdapter;

  protected FragmentNearProblemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView newProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.newProblem = newProblem;
  }

  /**
   * An implementation must store the value and schedule a rebind so that the decoration is
   * applied.
   */
  public abstract void setItemSpace(@Nullable SpaceItemDecoration itemSpace);

  @Nullable
  public SpaceItemDecoration getItemSpace() {
    return mItemSpace;
  }

  /**
   * An implementation must store the adapter and schedule a rebind so that it is applied.
   */
  public abstract void setAdapter(@Nullable ProblemsAdapter adapter);

  @Nullable
  public ProblemsAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * attachToRoot true adds the inflated layout to root, as LayoutInflater does.
   */
  @NonNull
  public static FragmentNearProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNearProblemsBinding>inflateInternal(inflater, R.layout.fragment_near_problems, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentNearProblemsBinding>inflateInternal(inflater, R.layout.fragment_near_problems, null, false, component);
  }

  /**
   * The view must be the root of a fragment_near_problems layout.
   */
  public static FragmentNearProblemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearProblemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNearProblemsBinding)bind(component, view, R.layout.fragment_near_problems);
  }
}

/*
 * Holds typed references to the views of the fragment_problems layout: the add control, the
 * empty-state container and texts, the my and solved tabs, the type switch, the list and its
 * SwipeRefreshLayout. It also holds two bindable values, a ProblemsAdapter and a
 * RecyclerView.ItemDecoration. Both setters are abstract, so the concrete subclass decides how
 * they reach the list; the getters return the stored fields. The static inflate and bind overloads
 * resolve the fragment_problems layout id through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter;

public abstract class FragmentProblemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout add;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView myProblems;

  @NonNull
  public final RelativeLayout myProblemsContainer;

  @NonNull
  public final LinearLayout problemTypeContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final TextView solvedProblems;

  @NonNull
  public final RelativeLayout solvedProblemsContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchCompat typeSwitch;

  @Bindable
  protected ProblemsAdapter mAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  protected FragmentProblemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout add, LinearLayout emptyContainer, TextView emptyText, TextView emptyTitle,
      TextView myProblems, RelativeLayout myProblemsContainer, LinearLayout problemTypeContainer,
      RecyclerView recyclerView, TextView solvedProblems, RelativeLayout solvedProblemsContainer,
      SwipeRefreshLayout swipeRefresh, SwitchCompat typeSwitch) {
    // The superclass receives the component, root and field count first. Then all twelve views are
    // stored in the order of the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.emptyTitle = emptyTitle;
    this.myProblems = myProblems;
    this.myProblemsContainer = myProblemsContainer;
    this.problemTypeContainer = problemTypeContainer;
    this.recyclerView = recyclerView;
    this.solvedProblems = solvedProblems;
    this.solvedProblemsContainer = solvedProblemsContainer;
    this.swipeRefresh = swipeRefresh;
    this.typeSwitch = typeSwitch;
  }

  /**
   * Implementations are expected to store the adapter in mAdapter and schedule the list to update.
   */
  public abstract void setAdapter(@Nullable ProblemsAdapter Adapter);

  @Nullable
  public ProblemsAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Like setAdapter, this is left to the subclass, which is expected to store the value in
   * mItemDecoration.
   */
  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and the attach flag through to ViewDataBinding together with the
    // fragment_problems layout id.
    return ViewDataBinding.<FragmentProblemsBinding>inflateInternal(inflater, R.layout.fragment_problems, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned tree.
    return ViewDataBinding.<FragmentProblemsBinding>inflateInternal(inflater, R.layout.fragment_problems, null, false, component);
  }

  public static FragmentProblemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProblemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id selects the binding type, and the result is
    // cast to FragmentProblemsBinding.
    return (FragmentProblemsBinding)bind(component, view, R.layout.fragment_problems);
  }
}

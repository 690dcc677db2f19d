/*
 * Declares the views and the view-model slot for the identify-problem-location layout's binding,
 * plus static factories that create it. The inflate overloads inflate
 * R.layout.fragment_identify_problem_location, and bind wraps a view that is already inflated. The
 * short overloads pass DataBindingUtil's default component. Subclasses must implement
 * setViewModel, while getViewModel returns whatever was stored in mViewModel.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel;

public abstract class FragmentIdentifyProblemLocationBinding extends ViewDataBinding {
  public final CheckBox acceptCb;

  public final TextView acceptTv;

  public final TextView description;

  public final EditText door;

  public final EditText floor;

  public final RelativeLayout markLocationBtn;

  public final RelativeLayout privacyContainer;

  public final ScrollView scrollView;

  @Bindable
  protected AddProblemViewModel mViewModel;

  protected FragmentIdentifyProblemLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox acceptCb, TextView acceptTv, TextView description,
      EditText door, EditText floor, RelativeLayout markLocationBtn,
      RelativeLayout privacyContainer, ScrollView scrollView) {
    // _localFieldCount is the number of observable slots the subclass registers. The views arrive
    // already cast from the subclass's mapping, in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCb = acceptCb;
    this.acceptTv = acceptTv;
    this.description = description;
    this.door = door;
    this.floor = floor;
    this.markLocationBtn = markLocationBtn;
    this.privacyContainer = privacyContainer;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable AddProblemViewModel viewModel);

  @Nullable
  public AddProblemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIdentifyProblemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies only layout parameters,
    // following LayoutInflater's usual rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentifyProblemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentifyProblemLocationBinding>inflateInternal(inflater, R.layout.fragment_identify_problem_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdentifyProblemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentifyProblemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<FragmentIdentifyProblemLocationBinding>inflateInternal(inflater, R.layout.fragment_identify_problem_location, null, false, component);
  }

  public static FragmentIdentifyProblemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentifyProblemLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, so the returned binding can be cast to this type.
    return (FragmentIdentifyProblemLocationBinding)bind(component, view, R.layout.fragment_identify_problem_location);
  }
}

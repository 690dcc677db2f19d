/*
 * Declares the binding for the adventures info layout, exposing only its start TextView and
 * holding no bindable values. The static inflate and bind methods create or find the binding
 * through ViewDataBinding with this layout resource, using DataBindingUtil's default component
 * when none is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentAdventuresInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView start;

  /**
   * Only the start view is kept; the field is final and assigned once here.
   */
  protected FragmentAdventuresInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.start = start;
  }

  @NonNull
  public static FragmentAdventuresInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_adventures_info, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static FragmentAdventuresInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAdventuresInfoBinding>inflateInternal(inflater, R.layout.fragment_adventures_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdventuresInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_adventures_info, null, false)
   */
  @NonNull
  @Deprecated
  public static FragmentAdventuresInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentAdventuresInfoBinding>inflateInternal(inflater, R.layout.fragment_adventures_info, null, false, component);
  }

  @NonNull
  public static FragmentAdventuresInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAdventuresInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout for the cast to hold.
    return (FragmentAdventuresInfoBinding)bind(component, view, R.layout.fragment_adventures_info);
  }
}

/*
 * Abstract binding for layout_group_page that holds the bound QuestionGroup and provides static
 * inflate and bind entry points for that layout. It declares no view fields, so the views it
 * drives are reachable only inside the concrete subclass, which implements setGroup and the
 * rebinding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.QuestionGroup;

public abstract class LayoutGroupPageBinding extends ViewDataBinding {
  /**
   * Read by getGroup and set only through setGroup, so the subclass can flag it dirty and schedule
   * a rebind.
   */
  @Bindable
  protected QuestionGroup mGroup;

  protected LayoutGroupPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGroup(@Nullable QuestionGroup group);

  @Nullable
  public QuestionGroup getGroup() {
    return mGroup;
  }

  @NonNull
  public static LayoutGroupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload that inflates layout_group_page.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutGroupPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_group_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the returned root view.
    return (LayoutGroupPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_group_page, null, false, component);
  }

  public static LayoutGroupPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a layout_group_page tree.
    return (LayoutGroupPageBinding)bind(component, view, R.layout.layout_group_page);
  }
}

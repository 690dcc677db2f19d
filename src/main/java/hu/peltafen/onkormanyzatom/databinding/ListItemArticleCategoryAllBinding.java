/*
 * Declares the view holder for the all-categories list row, which exposes one text view and has no
 * bound variables. Static inflate methods build a new list_item_article_category_all layout, and
 * bind wraps a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads that accept one.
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

public abstract class ListItemArticleCategoryAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  /**
   * The concrete subclass supplies the category view it found in the inflated layout;
   * _localFieldCount is handed up to ViewDataBinding unchanged.
   */
  protected ListItemArticleCategoryAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView category) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
  }

  @NonNull
  public static ListItemArticleCategoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArticleCategoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemArticleCategoryAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_category_all, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArticleCategoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArticleCategoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is attached to nothing and gets no layout
    // parameters from a parent.
    return (ListItemArticleCategoryAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_category_all, null, false, component);
  }

  public static ListItemArticleCategoryAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArticleCategoryAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemArticleCategoryAllBinding)bind(component, view, R.layout.list_item_article_category_all);
  }
}

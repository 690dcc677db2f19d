/*
 * Exposes the statement detail layout's progress bar and web view as fields, with a bindable url
 * string whose setter a subclass implements and whose getter returns the stored field. Static
 * factories inflate fragment_statement_detail or bind an existing view, using the default binding
 * component when none is passed; the deprecated overloads take the component explicitly.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentStatementDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * getUrl returns this field, which is null until a subclass stores a value.
   */
  @Bindable
  protected String mUrl;

  /**
   * The subclass passes in the views after lookup, and they are kept as final fields.
   */
  protected FragmentStatementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root supplies only layout parameters and the view is
    // returned unattached.
    return ViewDataBinding.<FragmentStatementDetailBinding>inflateInternal(inflater, R.layout.fragment_statement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no layout parameters from one.
    return ViewDataBinding.<FragmentStatementDetailBinding>inflateInternal(inflater, R.layout.fragment_statement_detail, null, false, component);
  }

  public static FragmentStatementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_statement_detail.
    return (FragmentStatementDetailBinding)bind(component, view, R.layout.fragment_statement_detail);
  }
}

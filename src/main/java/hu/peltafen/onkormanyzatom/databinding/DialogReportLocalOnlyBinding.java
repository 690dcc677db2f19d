/*
 * Declares the view references and factory methods for the dialog_report_local_only layout, and
 * leaves the binding logic to a subclass. Each factory without a component argument forwards to
 * its deprecated overload with DataBindingUtil's default component. Those overloads pass the
 * layout id to ViewDataBinding, which inflates or attaches the layout and returns the binding.
 * Callers then reach the seven child views through the public final fields, which are set once in
 * the constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Base binding holding the views of the <code>dialog_report_local_only</code> layout.
 *
 * @see DialogReportLocalOnlyBindingImpl
 */
@SuppressWarnings("javadoc")
@SuppressLint({"UnknownNullness", "RestrictedApi"})
public abstract class DialogReportLocalOnlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView iconGps;

  @NonNull
  public final TextView lat;

  @NonNull
  public final LinearLayout latLonContainer;

  @NonNull
  public final TextView lon;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tvDialogDetail;

  // Only subclasses call this. The super call records the binding component, the root view and the
  // number of observed local fields, and each view is stored once, so the fields never change
  // afterwards.
  protected DialogReportLocalOnlyBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView dialogTitle, @NonNull ImageView iconGps,
      @NonNull TextView lat, @NonNull LinearLayout latLonContainer, @NonNull TextView lon,
      @NonNull TextView positive, @NonNull TextView tvDialogDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.iconGps = iconGps;
    this.lat = lat;
    this.latLonContainer = latLonContainer;
    this.lon = lon;
    this.positive = positive;
    this.tvDialogDetail = tvDialogDetail;
  }

  // With attachToRoot true the inflated layout is added to root; root may be null, in which case
  // nothing is attached.
  @NonNull
  public static DialogReportLocalOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReportLocalOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and casts the result to this binding type.
    return ViewDataBinding.<DialogReportLocalOnlyBinding>inflateInternal(inflater, R.layout.dialog_report_local_only, root, attachToRoot, component);
  }

  // Inflates with no parent, so the root gets no layout params from a container.
  @NonNull
  public static DialogReportLocalOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReportLocalOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReportLocalOnlyBinding>inflateInternal(inflater, R.layout.dialog_report_local_only, null, false, component);
  }

  // Binds an already inflated view, which must be the root of this layout, using the default
  // component.
  public static DialogReportLocalOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportLocalOnlyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReportLocalOnlyBinding)bind(component, view, R.layout.dialog_report_local_only);
  }
}

/*
 * Holds typed references to the views of the fragment_pdf layout: the back button, the header, an
 * inset view, the PDFView and a progress bar. It also provides static factories that inflate or
 * bind that layout. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones. Those pass the fragment_pdf layout id to ViewDataBinding, which builds the
 * concrete binding. No bound variables are declared, so the views are only exposed to callers.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentPdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View insetView;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final ProgressBar progressBar;

  protected FragmentPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout header, View insetView, PDFView pdfViewer,
      ProgressBar progressBar) {
    // The superclass receives the component, root and field count first. After that, each view
    // field is assigned once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.header = header;
    this.insetView = insetView;
    this.pdfViewer = pdfViewer;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, so the inflated tree is returned standalone for
    // the caller to add.
    return ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, null, false, component);
  }

  public static FragmentPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one. The layout id tells
    // ViewDataBinding which binding to build, and the result is cast to this type.
    return (FragmentPdfBinding)bind(component, view, R.layout.fragment_pdf);
  }
}

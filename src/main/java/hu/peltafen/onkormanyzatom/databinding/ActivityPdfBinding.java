/*
 * Gives typed, non-null access to the back button, PDFView and progress bar of activity_pdf, along
 * with static factories. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads. Those overloads either inflate R.layout.activity_pdf through
 * ViewDataBinding.inflateInternal or bind an existing view.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import hu.peltafen.onkormanyzatom.R;

/**
 * Typed access to the views of activity_pdf.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final PDFView pdfViewer;
    @NonNull
    public final ProgressBar progress;

    /**
     * The fields are final and set only here; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, PDFView pdfViewer, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.pdfViewer = pdfViewer;
        this.progress = progress;
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; the binding is returned in
        // either case.
        return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and no attachment, so the root gets no parent layout parameters.
        return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, _bindingComponent);
    }

    public static ActivityPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view already inflated from activity_pdf; the layout id selects the binding type
        // before the cast.
        return (ActivityPdfBinding) bind(_bindingComponent, view, R.layout.activity_pdf);
    }
}

/*
 * Holds the PDF viewer and progress bar of fragment_publication and offers static ways to obtain
 * the binding. inflate creates the layout and returns its binding, while bind wraps a view already
 * inflated from that layout. Each overload without a component argument passes DataBindingUtil's
 * default component to the matching deprecated overload that takes one.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import hu.peltafen.onkormanyzatom.R;

/**
 * Typed access to the views of fragment_publication.
 */
public abstract class FragmentPublicationBinding extends ViewDataBinding {
    @NonNull
    public final PDFView pdfViewer;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * _localFieldCount is the number of observed fields, passed on unchanged to ViewDataBinding.
     */
    protected FragmentPublicationBinding(Object _bindingComponent, View _root, int _localFieldCount, PDFView pdfViewer, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfViewer = pdfViewer;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentPublicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPublicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id picks which binding class is built, so the cast to this type holds only
        // for fragment_publication.
        return ViewDataBinding.<FragmentPublicationBinding>inflateInternal(inflater, R.layout.fragment_publication, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentPublicationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new view is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPublicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With a null parent LayoutInflater has no parent to build layout params from, so the
        // caller must attach the view and supply them.
        return ViewDataBinding.<FragmentPublicationBinding>inflateInternal(inflater, R.layout.fragment_publication, null, false, _bindingComponent);
    }

    public static FragmentPublicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPublicationBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id passed here must be the layout the view was inflated from, or the cast to
        // this type does not hold.
        return (FragmentPublicationBinding) bind(_bindingComponent, view, R.layout.fragment_publication);
    }
}

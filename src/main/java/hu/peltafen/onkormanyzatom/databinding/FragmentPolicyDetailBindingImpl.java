/*
 * Connects the policy detail screen to one bound value, a URL string loaded into the WebView. The
 * constructor maps four slots: root, WebView, back button and progress bar. It then marks
 * everything dirty so the first pass runs completely. setUrl and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings applies a transparent
 * background only on a full refresh and reloads the URL on either kind of change.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentPolicyDetailBindingImpl extends FragmentPolicyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // run time
    private long mDirtyFlags = -1L;

    public FragmentPolicyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1 is the WebView, which needs no id entry. Slots 2 and 3, the back button and the
        // progress bar, come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPolicyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 70 is the url variable id, also used by notifyPropertyChanged in setUrl. Any other id
        // returns false.
        if (70 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // OR keeps a pending full refresh, so the background is still set on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;

        // The background is set only under bit 0x2. A later setUrl sets only 0x1, giving 0x1 & 0x2
        // = 0, so the background is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
                this.webView.setBackgroundColor(getColorFromResource(webView, R.color.transparent));
        }
        // Runs for either bit. On the first pass without a setUrl call, the URL passed is null.
        if ((dirtyFlags & 0x3L) != 0) {
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadUrlBinding(this.webView, url);
        }
    }
}

/*
 * Binds the help-you screen's layout to its view model and to values the fragment supplies: an
 * HTML string, a title, a progress flag, two RecyclerView adapters and their item decorations.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. Changes in the
 * view model's four observable text fields set bits 0 to 3 through onFieldChange. executeBindings
 * takes and clears that mask under the lock and pushes only the affected values into the views. In
 * the other direction, four text-watcher listeners copy what the user types in the name, email,
 * phone and message fields back into the view model, so those fields are two-way.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentHelpYouBindingImpl extends FragmentHelpYouBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null and maps only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 10 to 17 of the bindings array.
        // Each index here must match the cast at that index in the private constructor. For
        // example, R.id.scroll_view maps to 10, which the constructor casts to NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.scroll_content, 11);
        sViewsWithIds.put(R.id.more_options, 12);
        sViewsWithIds.put(R.id.links_label, 13);
        sViewsWithIds.put(R.id.message_container, 14);
        sViewsWithIds.put(R.id.message_label, 15);
        sViewsWithIds.put(R.id.registration_info_text, 16);
        sViewsWithIds.put(R.id.fundraising, 17);
    }
    /**
     * Root RelativeLayout taken from bindings[0]; it is kept only here and not exposed through the
     * base class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the email EditText once executeBindings has installed the
        // watcher. It reads the current text and writes it into viewModel.email. Setting that
        // field notifies onFieldChange with local id 1, which marks bit 0x2 and schedules a
        // rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArgE1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel
            hu.peltafen.onkormanyzatom.view.help_you.HelpYouViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or a null email field, the typed text is dropped and nothing is
            // written.
            if (viewModelJavaLangObjectNull) {
                // viewModel.email
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail1 = viewModel.getEmail();
                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull1 = (viewModelEmail1) != (null);
                if (viewModelEmailJavaLangObjectNull1) {
                    viewModelEmail1.set(((java.lang.String) (callbackArgE1)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener messageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the email listener, for the message field; the write comes back through
        // local id 0 and bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.message.get()
            //         is viewModel.message.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArgE1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(message);
            // viewModel
            hu.peltafen.onkormanyzatom.view.help_you.HelpYouViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.message
                androidx.databinding.ObservableField<java.lang.String> viewModelMessage1 = viewModel.getMessage();
                // viewModel.message != null
                boolean viewModelMessageJavaLangObjectNull1 = (viewModelMessage1) != (null);
                if (viewModelMessageJavaLangObjectNull1) {
                    viewModelMessage1.set(((java.lang.String) (callbackArgE1)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the name field; the write comes back through local id 3 and bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArgE1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // viewModel
            hu.peltafen.onkormanyzatom.view.help_you.HelpYouViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.name
                androidx.databinding.ObservableField<java.lang.String> viewModelName1 = viewModel.getName();
                // viewModel.name != null
                boolean viewModelNameJavaLangObjectNull1 = (viewModelName1) != (null);
                if (viewModelNameJavaLangObjectNull1) {
                    viewModelName1.set(((java.lang.String) (callbackArgE1)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the phone field; the write comes back through local id 2 and bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArgE1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // viewModel
            hu.peltafen.onkormanyzatom.view.help_you.HelpYouViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.phone
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone1 = viewModel.getPhone();
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull1 = (viewModelPhone1) != (null);
                if (viewModelPhoneJavaLangObjectNull1) {
                    viewModelPhone1.set(((java.lang.String) (callbackArgE1)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start. The constructor's
     * invalidateAll then replaces this with exactly 0x1000.
     */
    private long mDirtyFlags = -1;


    /**
     * mapBindings walks the root view and fills an 18-slot array: indices 0 to 9 for views the
     * bindings touch, 10 to 17 from sViewsWithIds.
     */
    public FragmentHelpYouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHelpYouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count: the four observable fields that executeBindings
        // registers in slots 0 to 3. The views must be passed in the order the base constructor
        // declares.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.webkit.WebView) bindings[9]
            );
        // Views found through their layout tags have those tags cleared once mapped. setRootTag
        // then links the root view to this binding.
        this.email.setTag(null);
        this.fundraisingLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.phonesRecyclerView.setTag(null);
        this.send.setTag(null);
        this.urlRecyclerView.setTag(null);
        this.webContent.setTag(null);
        setRootTag(root);
        // Forces the first full bind, which sets every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every branch mask in executeBindings contains 0x1000,
                // so one invalidation refreshes all views, and the watchers and WebView background
                // are set only under this bit.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a setter, a field change or invalidation, means a bind
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter, for example 79 to setViewModel. It returns false for
        // ids this layout does not use, so callers can tell the variable was ignored. A value of
        // the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
            if (71 == variableId) {
                setUrlAdapter((hu.peltafen.onkormanyzatom.view.help_you.HelpYouUrlAdapter) variable);
            }
            else if (50 == variableId) {
                setProgress((java.lang.Boolean) variable);
            }
            else if (30 == variableId) {
                setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
            }
            else if (42 == variableId) {
                setPhoneAdapter((hu.peltafen.onkormanyzatom.view.help_you.HelpYouPhoneAdapter) variable);
            }
            else if (23 == variableId) {
                setHtmlContent((java.lang.String) variable);
            }
            else if (72 == variableId) {
                setUrlDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
            }
            else if (65 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (79 == variableId) {
                setViewModel((hu.peltafen.onkormanyzatom.view.help_you.HelpYouViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setUrlAdapter(@Nullable hu.peltafen.onkormanyzatom.view.help_you.HelpYouUrlAdapter UrlAdapter) {
        // Every setter follows one pattern: store the value, set its own bit, notify with the same
        // id used in setVariable, then request a rebind. Here bit 0x10 is read only by the 0x1010
        // branch, so only urlRecyclerView's adapter is reapplied.
        this.mUrlAdapter = UrlAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setProgress(@Nullable java.lang.Boolean Progress) {
        // Bit 0x20 reaches only the send button's loading state; null is stored as given.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        // Bit 0x40 reapplies the decoration on phonesRecyclerView only.
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setPhoneAdapter(@Nullable hu.peltafen.onkormanyzatom.view.help_you.HelpYouPhoneAdapter PhoneAdapter) {
        // Bit 0x80 reapplies the adapter on phonesRecyclerView only.
        this.mPhoneAdapter = PhoneAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setHtmlContent(@Nullable java.lang.String HtmlContent) {
        // Bit 0x100 reloads webContent with the new HTML.
        this.mHtmlContent = HtmlContent;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setUrlDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration UrlDecoration) {
        // Bit 0x200 reapplies the decoration on urlRecyclerView only.
        this.mUrlDecoration = UrlDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x400 updates fundraisingLabel's text.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.help_you.HelpYouViewModel ViewModel) {
        // Bit 0x800 appears in all four 0x180x masks. Replacing the view model therefore re-reads
        // all four text fields and moves the field listeners to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 message, 1 email, 2 phone, 3
        // name. Returning true, only when a bit was marked, is what leads the base class to
        // schedule a rebind. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when set. Other ids
        // leave the flags untouched and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. Changes that arrive while this pass
        // runs set fresh bits and cause a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.message
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        // urlAdapter
        hu.peltafen.onkormanyzatom.view.help_you.HelpYouUrlAdapter urlAdapter = mUrlAdapter;
        // viewModel.name.get()
        java.lang.String viewModelNameGet = null;
        // progress
        java.lang.Boolean progress = mProgress;
        // viewModel.phone.get()
        java.lang.String viewModelPhoneGet = null;
        // viewModel.message.get()
        java.lang.String viewModelMessageGet = null;
        // itemDecoration
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;
        // viewModel.email.get()
        java.lang.String viewModelEmailGet = null;
        // viewModel.phone
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        // phoneAdapter
        hu.peltafen.onkormanyzatom.view.help_you.HelpYouPhoneAdapter phoneAdapter = mPhoneAdapter;
        // htmlContent
        java.lang.String htmlContent = mHtmlContent;
        // urlDecoration
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration urlDecoration = mUrlDecoration;
        // title
        java.lang.String title = mTitle;
        // viewModel.email
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        // viewModel.name
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        // viewModel
        hu.peltafen.onkormanyzatom.view.help_you.HelpYouViewModel viewModel = mViewModel;

        // 0x180f covers the four text-field bits, the view-model bit and full invalidation. For
        // example, after typing in email the mask is 0x2: it passes this test, then only the
        // 0x1802 block below runs.
        if ((dirtyFlags & 0x180fL) != 0) {


            // 0x1801 covers message changes, a new view model, or full invalidation.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Called even when the field is null. A null clears slot 0's listener, so a
                    // replaced or removed view model no longer drives the message view.
                    updateRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Same registration step for email in slot 1.
                    updateRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Same registration step for phone in slot 2.
                    updateRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Same registration step for name in slot 3.
                    updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // Uses the same mask as the read above. viewModelEmailGet is filled only when that block
        // ran, and setting text outside it would blank the field with null.
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        // Only on full invalidation. The four text watchers are installed once, and the WebView
        // gets the transparent color resource as its background.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.message, null, null, null, messageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, null, null, null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, null, null, null, phoneandroidTextAttrChanged);
            this.webContent.setBackgroundColor(getColorFromResource(webContent, R.color.transparent));
        }
        // 0x1400 covers a new title or full invalidation.
        if ((dirtyFlags & 0x1400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fundraisingLabel, title);
        }
        // Same read-then-write pairing as email; the mask matches the block that filled
        // viewModelMessageGet.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGet);
        }
        // Mask matches the name read block.
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGet);
        }
        // Mask matches the phone read block.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneGet);
        }
        // Applies phoneAdapter, which may be null, on a new adapter or full invalidation.
        if ((dirtyFlags & 0x1080L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.phonesRecyclerView, phoneAdapter);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.phonesRecyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            // progress is passed as stored, including null, to the button's loading binding.
            hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt.setLoadingBinding(this.send, progress);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.urlRecyclerView, urlAdapter);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.urlRecyclerView, urlDecoration);
        }
        // On a new HTML string or full invalidation, the content is handed to loadHtmlBinding for
        // webContent.
        if ((dirtyFlags & 0x1100L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.webContent, htmlContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): urlAdapter
        flag 5 (0x20L): progress
        flag 6 (0x40L): itemDecoration
        flag 7 (0x80L): phoneAdapter
        flag 8 (0x100L): htmlContent
        flag 9 (0x200L): urlDecoration
        flag 10 (0x400L): title
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}

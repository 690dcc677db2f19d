/*
 * Fills the event detail screen from an Event and a progress flag, tracking what changed in a
 * three-bit dirty mask: 0x1 for the event, 0x2 for progress and 0x4 for a full refresh. Each
 * setter stores its value, ORs in its bit, notifies listeners and asks for a rebind, while
 * invalidateAll sets only 0x4. executeBindings copies and clears the mask, then updates the event
 * views when a bit in 0x5 is set, the progress views when a bit in 0x6 is set and the fixed
 * styling when 0x4 is set. A full refresh therefore redraws everything. Views are located once in
 * the constructor and kept in final fields.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views with no expressions, mapped to slots 19 to 31 of the bindings array; slots
        // 0 to 18 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 19);
        sViewsWithIds.put(R.id.navigation_container, 20);
        sViewsWithIds.put(R.id.links_container, 21);
        sViewsWithIds.put(R.id.links_label, 22);
        sViewsWithIds.put(R.id.links_item_container, 23);
        sViewsWithIds.put(R.id.privacy_container, 24);
        sViewsWithIds.put(R.id.accept_tv, 25);
        sViewsWithIds.put(R.id.accept_cb, 26);
        sViewsWithIds.put(R.id.notify_me, 27);
        sViewsWithIds.put(R.id.back, 28);
        sViewsWithIds.put(R.id.content_overlay, 29);
        sViewsWithIds.put(R.id.fragment_container, 30);
        sViewsWithIds.put(R.id.bottom_content, 31);
    }
    /**
     * Bound views that the superclass does not expose as public fields; they are kept here so
     * executeBindings can update them.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.MaskableLayout mboundView1;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView posterImage;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView dFromText;
    @NonNull
    private final android.widget.TextView dateFromText;
    @NonNull
    private final android.widget.TextView dToText;
    @NonNull
    private final android.widget.TextView dateToText;

    public ActivityEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots, indices 0 to 31, reaching the highest id slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the superclass constructor, not the slot order, so each
        // cast index must match the view the layout placed in that slot.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[29]
            , (android.webkit.WebView) bindings[12]
            , (android.widget.FrameLayout) bindings[30]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding tags on every view that has an expression, both the superclass fields
        // and the private fields set below.
        this.address.setTag(null);
        this.closeBottomSheet.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.MaskableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.posterImage = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[11];
        this.posterImage.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[16];
        this.progressBar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.dFromText = (android.widget.TextView) bindings[4];
        this.dFromText.setTag(null);
        this.dateFromText = (android.widget.TextView) bindings[5];
        this.dateFromText.setTag(null);
        this.dToText = (android.widget.TextView) bindings[6];
        this.dToText.setTag(null);
        this.dateToText = (android.widget.TextView) bindings[7];
        this.dateToText.setTag(null);
        this.navigation.setTag(null);
        this.notifyMeContainer.setTag(null);
        this.numberPicker.setTag(null);
        this.poster.setTag(null);
        this.willGo.setTag(null);
        this.wontGo.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with 0x4 set, which runs every block in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone is enough: both the 0x5 and 0x6
                // masks include it.
                mDirtyFlags = 0x4L;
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
        // 21 and 50 are the same property ids the setters pass to notifyPropertyChanged; any other
        // id changes nothing and returns false.
        if (21 == variableId) {
            // The cast throws ClassCastException if the value given for id 21 is not an Event.
            setEvent((hu.peltafen.onkormanyzatom.data.model.Event) variable);
        }
        else if (50 == variableId) {
            setProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable hu.peltafen.onkormanyzatom.data.model.Event Event) {
        // Stores the field before flagging it, so the next executeBindings reads the new value.
        // There is no equality check, so setting the same event again still rewrites all the event
        // views.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the event property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Boolean Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Marks only 0x2, so on the next pass the event views are left as they are unless 0x1
            // or 0x4 is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the same lock the setters use, so a bit set during
        // this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventAddress = null;
        java.util.Date eventDateFrom = null;
        java.lang.String eventImage = null;
        java.lang.String dFromEventDFrom = null;
        java.lang.String eventTitle = null;
        java.lang.String eventDescription = null;
        java.util.Date eventDateTo = null;
        // Read once into a local so the whole pass uses the same event object even if setEvent
        // runs meanwhile.
        hu.peltafen.onkormanyzatom.data.model.Event event = mEvent;
        java.lang.String poster1Url = null;
        java.lang.String dToDTo = null;
        hu.peltafen.onkormanyzatom.data.model.Event.Poster eventPoster = null;
        boolean progressDataBindingBooleanBoxedProgressJavaLangBooleanFalse = false;
        boolean progressDataBindingBooleanBoxedProgressJavaLangBooleanFalseViewVISIBLEViewGONE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse = false;
        boolean progressDataBindingBooleanBoxedProgressJavaLangBooleanFalse1 = false;
        float androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse1Float0Float04F10 = 0f;
        java.lang.Boolean progress = mProgress;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null event every value stays null, so the views below are passed null
                // rather than skipped.
                if (event != null) {
                    // read Event.address
                    eventAddress = event.getAddress();
                    // read Event.dateFrom
                    eventDateFrom = event.getDateFrom();
                    // read Event.image
                    eventImage = event.getImage();
                    // read Event.dFrom
                    dFromEventDFrom = event.getDFrom();
                    // read Event.title
                    eventTitle = event.getTitle();
                    // read Event.description
                    eventDescription = event.getDescription();
                    // read Event.dateTo
                    eventDateTo = event.getDateTo();
                    // read Event.dTo
                    dToDTo = event.getDTo();
                    // read Event.poster
                    eventPoster = event.getPoster();
                }


                // A second null check is needed because an event may have no poster; in that case
                // posterImage is passed a null URL.
                if (eventPoster != null) {
                    // read Event.poster.url
                    poster1Url = eventPoster.getUrl();
                }
        }
        // Example: progress true gives alpha 0.4, both buttons disabled, true for the progress bar
        // and false for the number picker; false or null gives alpha 1.0, enabled buttons and the
        // reverse flags.
        if ((dirtyFlags & 0x6L) != 0) {


                // read safeUnbox(progress), null counts as false
                androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(progress);

            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }

            progressDataBindingBooleanBoxedProgressJavaLangBooleanFalse = androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse;
            // read (progress) ? (0.4f) : (1.0f)
            androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse1Float0Float04F10 = ((androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse) ? (0.4f) : (1.0f));
            // read !progress
            progressDataBindingBooleanBoxedProgressJavaLangBooleanFalseViewVISIBLEViewGONE = !androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse;
            // Holds the same value as the line above; one drives the number picker's visibility,
            // the other the enabled state of both buttons.
            progressDataBindingBooleanBoxedProgressJavaLangBooleanFalse1 = !androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Plain strings go to the text views through TextViewBindingAdapter, while the two
            // Date values are formatted through setTimeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, eventAddress);
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.description, eventDescription);
                    hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, eventImage);
                    hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.posterImage, poster1Url);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, eventTitle);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dFromText, dFromEventDFrom);
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setTimeText(this.dateFromText, eventDateFrom);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dToText, dToDTo);
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setTimeText(this.dateToText, eventDateTo);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // Runs only on a full refresh: the elevations and the transparent WebView
                    // background depend on no variable, so they are not repeated when the event or
                    // progress changes.
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.closeBottomSheet, this.closeBottomSheet.getResources().getDimension(R.dimen.default_elevation));
                    this.description.setBackgroundColor(getColorFromResource(this.description, R.color.transparent));
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.navigation, this.navigation.getResources().getDimension(R.dimen.default_elevation));
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.notifyMeContainer, this.notifyMeContainer.getResources().getDimension(R.dimen.default_elevation));
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.poster, this.poster.getResources().getDimension(R.dimen.default_elevation));
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.willGo, this.willGo.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The progress bar and the number picker get opposite flags from the same unboxed
            // value.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.progressBar, progressDataBindingBooleanBoxedProgressJavaLangBooleanFalse);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.numberPicker, progressDataBindingBooleanBoxedProgressJavaLangBooleanFalseViewVISIBLEViewGONE);
            this.willGo.setEnabled(progressDataBindingBooleanBoxedProgressJavaLangBooleanFalse1);
            this.wontGo.setEnabled(progressDataBindingBooleanBoxedProgressJavaLangBooleanFalse1);
            // View.setAlpha exists from API level 11, hence the guard; on older builds only the
            // enabled state changes.
            if (getBuildSdkInt() >= 11) {

                    this.willGo.setAlpha(androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse1Float0Float04F10);
                        this.wontGo.setAlpha(androidxDatabindingViewDataBindingSafeUnboxProgressJavaLangBooleanFalse1Float0Float04F10);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): progress
        flag 2 (0x4L): null
    flag mapping end*/
}

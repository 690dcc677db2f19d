/*
 * Connects the notification settings screen to one bound value, a nullable Boolean that drives the
 * loading state of the register ProgressButton. The constructor resolves the layout into a 30-slot
 * view array and hands every typed view to the superclass. It then marks the whole binding dirty.
 * Setters and invalidateAll record changes as bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits and pushes the current
 * Boolean to the button. Bit 0x1 means the Boolean changed and bit 0x2 means a full refresh.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array, here slots 2 through 29. Slots 0
        // and 1 are not listed; they hold the root RelativeLayout and the register button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_label, 2);
        sViewsWithIds.put(R.id.notifications_container, 3);
        sViewsWithIds.put(R.id.articles_container, 4);
        sViewsWithIds.put(R.id.articles_switch, 5);
        sViewsWithIds.put(R.id.articles_cb, 6);
        sViewsWithIds.put(R.id.problems_container, 7);
        sViewsWithIds.put(R.id.problems_switch, 8);
        sViewsWithIds.put(R.id.problems_cb, 9);
        sViewsWithIds.put(R.id.events_container, 10);
        sViewsWithIds.put(R.id.events_switch, 11);
        sViewsWithIds.put(R.id.events_cb, 12);
        sViewsWithIds.put(R.id.questionnaires_container, 13);
        sViewsWithIds.put(R.id.questionnaires_switch, 14);
        sViewsWithIds.put(R.id.questionnaires_cb, 15);
        sViewsWithIds.put(R.id.publications_container, 16);
        sViewsWithIds.put(R.id.publications_switch, 17);
        sViewsWithIds.put(R.id.publications_cb, 18);
        sViewsWithIds.put(R.id.traffic_container, 19);
        sViewsWithIds.put(R.id.traffic_switch, 20);
        sViewsWithIds.put(R.id.traffic_cb, 21);
        sViewsWithIds.put(R.id.utility_notifications_container, 22);
        sViewsWithIds.put(R.id.user_type_rg, 23);
        sViewsWithIds.put(R.id.organizations_layout, 24);
        sViewsWithIds.put(R.id.places_root, 25);
        sViewsWithIds.put(R.id.address_container, 26);
        sViewsWithIds.put(R.id.add_place, 27);
        sViewsWithIds.put(R.id.add_icon, 28);
        sViewsWithIds.put(R.id.textView, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // run time
    private long mDirtyFlags = -1L;

    public FragmentNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 30 so that indexes 0 through 29 fit, 29 being the highest slot named
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order:
        // bindings[28], the add icon, comes first and bindings[22] comes last. The local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.register.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first executeBindings sets the button state even if
        // setProgressVisible is never called, in which case the value passed is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, which drops a pending 0x1. Nothing is lost,
                // because executeBindings tests both bits together and always reads the current
                // field.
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
        // 51 is the variable id of progressVisible, the same id reported through
        // notifyPropertyChanged. A value that is not a Boolean fails the cast, and any other id
        // returns false so the caller knows the variable is not used here.
        if (51 == variableId) {
            setProgressVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressVisible(@Nullable java.lang.Boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            // OR keeps any pending full-refresh bit, so both kinds of change survive until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
            // The bits are read and cleared in one locked step. A setter that runs after this
            // point therefore sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean progressVisible = mProgressVisible;

        // Either bit triggers the update. For example, flags 0x1 after setProgressVisible(true)
        // give 0x1 & 0x3 = 1, and flags 0x2 after invalidateAll give 2. Both reapply the button
        // state.
        if ((dirtyFlags & 0x3L) != 0) {
                hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt.setLoadingBinding(this.register, progressVisible);
        }
    }
}

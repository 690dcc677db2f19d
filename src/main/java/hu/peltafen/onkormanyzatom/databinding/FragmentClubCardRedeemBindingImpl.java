/*
 * Implements the club-card redeem binding by locating fourteen views by slot index and tracking
 * two dirty bits: 0x1 for cardData and 0x2 for a full rebind. The constructor clears the tags it
 * used to locate views and invalidates everything. setCardData stores the data, sets 0x1 and
 * requests a rebind. executeBindings takes and clears the bits under synchronized(this), reads
 * name, userId and imageUrl when the data bit or the full bit is set, and reads the card elevation
 * dimension only on a full rebind. It then pushes those values into the title, card number, image
 * and CardView.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentClubCardRedeemBindingImpl extends FragmentClubCardRedeemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.the_card_graphic, 5);
        sViewsWithIds.put(R.id.card_number_container, 6);
        sViewsWithIds.put(R.id.card_number_graphic, 7);
        sViewsWithIds.put(R.id.contributed_text, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.action_container, 10);
        sViewsWithIds.put(R.id.ready, 11);
        sViewsWithIds.put(R.id.redeem, 12);
        sViewsWithIds.put(R.id.cancel, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    public FragmentClubCardRedeemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 14 slots, indices 0 to 13, enough for the highest id slot, cancel at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentClubCardRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. For example, slot 4 is
        // cardNumber and slot 3 is title, not the reverse.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used only to locate these views by slot.
        this.cardNumber.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Both 0x3 masks include it, and the elevation is
                // applied only when it is set.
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
        // 11 is the cardData variable id; any other id returns false without a change.
        if (11 == variableId) {
            setCardData((hu.peltafen.onkormanyzatom.data.model.RedeemCardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardData(@Nullable hu.peltafen.onkormanyzatom.data.model.RedeemCardData CardData) {
        this.mCardData = CardData;
        synchronized(this) {
            // Sets only the data bit, so the elevation is not recomputed when only the card data
            // changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
        java.lang.String cardDataName = null;
        java.lang.String cardDataUserId = null;
        float cardViewMboundView1Resources_getDimensionDp_20 = 0;
        java.lang.String cardDataImageUrl = null;
        hu.peltafen.onkormanyzatom.data.model.RedeemCardData cardData = mCardData;
        android.content.res.Resources cardViewMboundView1Resources = null;

        // 0x3 is the data bit 0x1 or the full bit 0x2, so the first pass after construction also
        // reads the data.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null cardData the three strings stay null, and null is passed to the text
                // and image adapters.
                if (cardData != null) {
                    // read cardData.name
                    cardDataName = cardData.getName();
                    // read cardData.userId
                    cardDataUserId = cardData.getUserId();
                    // read cardData.imageUrl
                    cardDataImageUrl = cardData.getImageUrl();
                }
        }
        // Read only on a full rebind because the dimension resource does not depend on cardData.
        if ((dirtyFlags & 0x2L) != 0) {



                // read @dimen/dp_20
                cardViewMboundView1Resources = mboundView1.getResources();
                // Resources.getDimension returns dp_20 converted to pixels as a float for the
                // current display density.
                cardViewMboundView1Resources_getDimensionDp_20 = cardViewMboundView1Resources.getDimension(R.dimen.dp_20);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, cardDataUserId);
            // Loads the image URL through the project's load binding adapter; a null URL is passed
            // on unchanged.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.load(this.image, cardDataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardDataName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Passes the pixel value to setElevationDependingBinding for the CardView in slot 1.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, cardViewMboundView1Resources_getDimensionDp_20);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardData
        flag 1 (0x2L): null
    flag mapping end*/
}

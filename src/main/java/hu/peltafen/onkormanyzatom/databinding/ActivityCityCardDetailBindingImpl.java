/*
 * Pushes a CityCard and a placeholder Drawable into the detail screen's views. setCityCard and
 * setPlaceholder store their value, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears those bits under the lock and reads the
 * card's strings once. It then derives visibility, alpha and title values and writes only the
 * groups whose bits are set: card values under mask 0x5, fixed elevation and background under 0x4,
 * the placeholder under 0x6. The constructor locates 31 views, clears their tags and forces a
 * first full pass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.CityCard;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView;

public class ActivityCityCardDetailBindingImpl extends ActivityCityCardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that carry no expressions to fixed slots 19 to 30 of the bindings
        // array; slots 0 to 18 hold the remaining views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 19);
        sViewsWithIds.put(R.id.scroll_content, 20);
        sViewsWithIds.put(R.id.discount_info_container, 21);
        sViewsWithIds.put(R.id.card_redeem_container, 22);
        sViewsWithIds.put(R.id.card_redeem, 23);
        sViewsWithIds.put(R.id.data_usage_cb, 24);
        sViewsWithIds.put(R.id.bottom_line, 25);
        sViewsWithIds.put(R.id.discount, 26);
        sViewsWithIds.put(R.id.favorite_share_container, 27);
        sViewsWithIds.put(R.id.favorite_text, 28);
        sViewsWithIds.put(R.id.contact_container, 29);
        sViewsWithIds.put(R.id.fragment_container, 30);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Expression-bound views without a public field are held here by slot number: 0 is the root, 1
     * the image, 10 the open hours web view, and 2, 4 and 9 are text views.
     */
    @NonNull
    private final PlaceholderImageView mboundView1;
    @NonNull
    private final WebView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView9;

    /**
     * Builds a 31-slot array of views from root, indexes 0 to 30, then hands it to the private
     * constructor.
     */
    public ActivityCityCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are tracked, and casts each
     * slot to the type of its base class field; a slot holding another view type would throw
     * ClassCastException here.
     */
    private ActivityCityCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (ImageView) bindings[18]
            , (View) bindings[25]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[22]
            , (ConstraintLayout) bindings[29]
            , (CheckBox) bindings[24]
            , (TextView) bindings[8]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[17]
            , (CheckView) bindings[11]
            , (ConstraintLayout) bindings[27]
            , (TextView) bindings[28]
            , (FrameLayout) bindings[30]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[16]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[15]
            );
        // Clears the tag of each bound view once the view is held in a field.
        this.address.setTag(null);
        this.back.setTag(null);
        this.description.setTag(null);
        this.discountLimitText.setTag(null);
        this.discountText.setTag(null);
        this.email.setTag(null);
        this.favorite.setTag(null);
        this.mainTitle.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (WebView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.navigation.setTag(null);
        this.phone.setTag(null);
        this.secondaryTitle.setTag(null);
        this.share.setTag(null);
        this.web.setTag(null);
        // Registers this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Sets bit 0x4 and schedules the first pass, which runs every block of executeBindings
        // because 0x4 lies in all three masks 0x5, 0x4 and 0x6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x4 alone is enough because every
                // block's mask includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 46 select the card and the placeholder; any other id changes nothing and
        // returns false.
        if (16 == variableId) {
            setCityCard((CityCard) variable);
        }
        else if (46 == variableId) {
            setPlaceholder((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCityCard(@Nullable CityCard CityCard) {
        // Only the flag update is synchronized; notifyPropertyChanged(16) lets listeners on this
        // binding see the change before the views are updated.
        this.mCityCard = CityCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // The views update on the next pass, not here; repeated calls before that pass merge into
        // one pass because the bit simply stays set.
        super.requestRebind();
    }

    @Override
    public void setPlaceholder(@Nullable Drawable Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            // Bit 0x2 triggers only the placeholder block (mask 0x6), so changing the placeholder
            // does not re-read the card.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this layout observes no fields; changes arrive only through the
        // setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cityCardDiscount = null;
        CityCard cityCard = mCityCard;
        float cityCardPhoneNumberEmptyViewAlpha1RedBorderPhoneVisibility = 0f;
        java.lang.Boolean cityCardMainTitleNoNullViewTitleCityCardCardOwnerNameGreenColor = null;
        boolean cityCardOpenHoursHtmlNotEmptyViewOpenHoursHtmlVisibility = false;
        boolean cityCardDiscountNotEmpty = false;
        java.lang.String cityCardOpenHoursHtml = null;
        java.lang.String cityCardPhoneNumber = null;
        float cityCardAddressEmptyViewAlpha1RedBorderAddressVisibility = 0f;
        boolean cityCardMinimum_purchase_limitEmpty = false;
        java.lang.String cityCardWebPage = null;
        java.lang.String cityCardAddress = null;
        boolean cityCardDiscountEmpty = false;
        java.lang.String cityCardEmail = null;
        java.lang.String cityCardCardOwnerName = null;
        float cityCardEmailEmptyViewAlpha1RedBorderEmailVisibility = 0f;
        java.lang.String cityCardMinimum_purchase_limit = null;
        java.lang.String mainTitle = null;
        java.lang.String cityCardSecondaryTitle = null;
        java.lang.String cityCardDescription = null;
        java.lang.String cityCardImage = null;
        Drawable placeholder = mPlaceholder;
        float cityCardWebPageEmptyViewAlpha1RedBorderWebPageEmptyViewAlpha50Border_1 = 0f;
        boolean cityCardMinimum_purchase_limitEmptyViewDiscountVisibilityViewVisibility = false;

        // Card reads and derived values are computed only when the card changed or everything was
        // invalidated, and the write block uses the same mask, so the default locals are never
        // written to views.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null card every string stays null, so each contact field counts as empty
                // and the title fallback yields a null owner name.
                if (cityCard != null) {
                    // read cityCard.discount
                    cityCardDiscount = cityCard.getDiscount();
                    // read cityCard.cardOwnerName
                    cityCardCardOwnerName = cityCard.getCardOwnerName();
                    // read cityCard.webPage
                    cityCardWebPage = cityCard.getWebPage();
                    // read cityCard.description
                    cityCardDescription = cityCard.getDescription();
                    // read cityCard.mainTitle
                    mainTitle = cityCard.getMainTitle();
                    // read cityCard.openHoursHtml
                    cityCardOpenHoursHtml = cityCard.getOpenHoursHtml();
                    // read cityCard.phoneNumber
                    cityCardPhoneNumber = cityCard.getPhoneNumber();
                    // read cityCard.image
                    cityCardImage = cityCard.getImage();
                    // read cityCard.address
                    cityCardAddress = cityCard.getAddress();
                    // read cityCard.secondaryTitle
                    cityCardSecondaryTitle = cityCard.getSecondaryTitle();
                    // read cityCard.minimum_purchase_limit
                    cityCardMinimum_purchase_limit = cityCard.getMinimum_purchase_limit();
                    // read cityCard.email
                    cityCardEmail = cityCard.getEmail();
                }
                // A null discount leaves cityCardDiscountEmpty false, so mboundView4 is shown;
                // only an empty string hides it.
                if(cityCardDiscount != null) {
                    // read cityCard.discount.empty
                    cityCardDiscountEmpty = cityCardDiscount.isEmpty();
                }
                // TextUtils.isEmpty treats both null and "" as empty, unlike the isEmpty calls
                // above, which run only on non-null values.
                boolean cityCardWebPageEmpty = TextUtils.isEmpty(cityCardWebPage);
                // Tests only for null; an empty main title is kept and shown as it is.
                boolean cityCardMainTitleNoNull = (mainTitle) == (null);
                boolean cityCardOpenHoursHtmlEmpty = TextUtils.isEmpty(cityCardOpenHoursHtml);
                boolean cityCardPhoneNumberEmpty = TextUtils.isEmpty(cityCardPhoneNumber);
                boolean cityCardAddressEmpty = TextUtils.isEmpty(cityCardAddress);
                boolean cityCardEmailEmpty = TextUtils.isEmpty(cityCardEmail);
            // Each pair of bits records which side of one condition was taken; for example, an
            // empty web page sets 0x10 and a filled one sets 0x8.
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardWebPageEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardMainTitleNoNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardPhoneNumberEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardAddressEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardEmailEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // A null limit leaves the empty flag false, so the discount limit text and the
                // discount text stay visible; only an empty string hides them.
                if (cityCardMinimum_purchase_limit != null) {
                    // read cityCard.minimum_purchase_limit.empty
                    cityCardMinimum_purchase_limitEmpty = cityCardMinimum_purchase_limit.isEmpty();
                }

                // Empty contact values dim their buttons: an empty or null web page gives 0.4 to
                // both share and web, a filled one gives 1.0, and phone, address and email each do
                // the same for their own button.
                cityCardDiscountNotEmpty = !cityCardDiscountEmpty;
                // read cityCard.webPage.empty
                cityCardWebPageEmptyViewAlpha1RedBorderWebPageEmptyViewAlpha50Border_1 = ((cityCardWebPageEmpty) ? (0.4f) : (1.0f));
                // read cityCard.mainTitle == null
                cityCardMainTitleNoNullViewTitleCityCardCardOwnerNameGreenColor = (cityCardMainTitleNoNull);
                cityCardOpenHoursHtmlNotEmptyViewOpenHoursHtmlVisibility = !cityCardOpenHoursHtmlEmpty;
                // read cityCard.phoneNumber.empty
                cityCardPhoneNumberEmptyViewAlpha1RedBorderPhoneVisibility = ((cityCardPhoneNumberEmpty) ? (0.4f) : (1.0f));
                // read cityCard.address.empty
                cityCardAddressEmptyViewAlpha1RedBorderAddressVisibility = ((cityCardAddressEmpty) ? (0.4f) : (1.0f));
                // read cityCard.email.empty
                cityCardEmailEmptyViewAlpha1RedBorderEmailVisibility = ((cityCardEmailEmpty) ? (0.4f) : (1.0f));
                // read !cityCard.minimum_purchase_limit.empty
                cityCardMinimum_purchase_limitEmptyViewDiscountVisibilityViewVisibility = !cityCardMinimum_purchase_limitEmpty;
        }

        // Example: a card with mainTitle null and cardOwnerName "Anna" ends with mainTitle holding
        // "Anna", which mboundView2 then shows; any non-null title, even an empty one, is kept.
        if ((dirtyFlags & 0x5L) != 0) {

                // read cityCard.mainTitle == null ? cityCard.cardOwnerName : cityCard.mainTitle
                mainTitle = (cityCardMainTitleNoNullViewTitleCityCardCardOwnerNameGreenColor) ? cityCardCardOwnerName : mainTitle;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.address, cityCardAddress);
            TextViewBindingAdapter.setText(this.description, cityCardDescription);
            BindingAdapterKt.setVisibleBinding(this.discountLimitText, cityCardMinimum_purchase_limitEmptyViewDiscountVisibilityViewVisibility);
            BindingAdapterKt.setVisibleBinding(this.discountText, cityCardMinimum_purchase_limitEmptyViewDiscountVisibilityViewVisibility);
            // The mainTitle view receives the owner name, while the title-or-owner value goes to
            // mboundView2.
            TextViewBindingAdapter.setText(this.mainTitle, cityCardCardOwnerName);
            // On a full pass the image load runs here, before the placeholder drawable is set in
            // the last block.
            PlaceholderImageViewKt.load(this.mboundView1, cityCardImage);
            BindingAdapterKt.loadHtmlBinding(this.mboundView10, cityCardOpenHoursHtml);
            TextViewBindingAdapter.setText(this.mboundView2, mainTitle);
            BindingAdapterKt.setVisibleBinding(this.mboundView4, cityCardDiscountNotEmpty);
            BindingAdapterKt.setVisibleBinding(this.mboundView9, cityCardOpenHoursHtmlNotEmptyViewOpenHoursHtmlVisibility);
            TextViewBindingAdapter.setText(this.secondaryTitle, cityCardSecondaryTitle);
            // setAlpha exists only from API level 11, so on older builds the buttons keep full
            // opacity.
            if(getBuildSdkInt() >= 11) {

                    this.email.setAlpha(cityCardEmailEmptyViewAlpha1RedBorderEmailVisibility);
                    this.navigation.setAlpha(cityCardAddressEmptyViewAlpha1RedBorderAddressVisibility);
                    this.phone.setAlpha(cityCardPhoneNumberEmptyViewAlpha1RedBorderPhoneVisibility);
                    this.share.setAlpha(cityCardWebPageEmptyViewAlpha1RedBorderWebPageEmptyViewAlpha50Border_1);
                    this.web.setAlpha(cityCardWebPageEmptyViewAlpha1RedBorderWebPageEmptyViewAlpha50Border_1);
            }
        }
        // Runs only after invalidateAll because these values come from resources, not from the
        // bound variables: each button gets the default_elevation dimension and the web view a
        // transparent background.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.email, this.email.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.favorite, this.favorite.getResources().getDimension(R.dimen.default_elevation));
            this.mboundView10.setBackgroundColor(getColorFromResource(this.mboundView10, R.color.transparent));
            BindingAdapterKt.setElevationDependingBinding(this.navigation, this.navigation.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.phone, this.phone.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.share, this.share.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.web, this.web.getResources().getDimension(R.dimen.default_elevation));
        }
        // Mask 0x6 covers a placeholder change and a full invalidation; a card change alone leaves
        // the placeholder untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            PlaceholderImageViewKt.setPlaceholderDrawable(this.mboundView1, placeholder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows one place card passed in through the intent, and wires its contact, navigation, web,
 * favorite and card-redeem actions to the views of the city card detail layout. onCreate binds the
 * card and calls setupViews, which decides field by field which views appear and which click
 * handlers exist. The favorite toggle writes through UserDBHelper, and refreshFavoriteColors
 * redraws from the stored state. Redeeming runs as a chain: the QR scanner result goes to
 * handleBarcodesResult, each code is looked up through the view model, a match goes to onSuccess,
 * and the redeem fragment replaces the container only inside the contribution update callback. The
 * activity result carries either the favorite or the card extra, whichever setResult ran last.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_detail

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.RedeemCardData
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.ActivityCityCardDetailBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.setCompoundDrawableTintResource
import hu.peltafen.onkormanyzatom.util.setTextColorResource
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.city_card.CityCardViewModel
import hu.peltafen.onkormanyzatom.view.city_card_redeem.CityCardRedeemFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.qr_scanning.ClubCardQRScanningContract

class SmartMapDetailActivity : BaseActivity<ActivityCityCardDetailBinding>() {

    /**
     * Read lazily because the intent is not available when the property is constructed. Callers
     * must supply a CityCard under CITY_CARD; without it, the first access in onCreate throws.
     */
    private val cityCard by lazy { intent.getParcelableExtra<CityCard>(CITY_CARD)!! }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. A null result is ignored.
     */
    private val qrScanningContract = registerForActivityResult(ClubCardQRScanningContract()) {
        it?.let { handleBarcodesResult(it) }
    }

    private val viewModel by viewModels<CityCardViewModel>()

    override fun getLayoutResId(): Int = R.layout.activity_city_card_detail

    override val fragmentContainerId get() = R.id.fragment_container

    /**
     * Queried from the database on every call rather than cached, so the favorite views reflect
     * the stored state after each add or remove.
     */
    private fun isFavorite(): Boolean {
        return UserDBHelper.isCityCardFavorite(cityCard.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.placeholder = ImageProvider.getCityCardCategoryDrawable(this, cityCard.categoryId)
        binding.cityCard = cityCard
        setupViews()
        sendStat()
    }

    /**
     * Skipped entirely for the dodor flavor. Otherwise the PLACE statistic for this card id is
     * sent inside an onDefault block.
     */
    private fun sendStat() {
        if (BuildConfig.FLAVOR != "dodor") {
            onDefault {
                Stat.sendStat(Stat.Type.PLACE, cityCard.id)
            }
        }
    }

    private fun setupViews() {
        // The binding has a nullable cityCard of its own; this keeps the blocks below on the extra.
        val cityCard = cityCard
        with(binding) {
            back.setOnClickListener {
                finish()
            }
            // Each optional text view is hidden when its field is null or empty, so empty labels
            // leave no gap.
            secondaryTitle.visibility = if (cityCard.secondaryTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            description.visibility = if (cityCard.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            discount.visibility = if (cityCard.discount.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A non-null but empty discount still gets its text set here, though the view stays
            // hidden because of the line above.
            if (cityCard.discount != null) {
                discount.text = when {
                    cityCard.discountUsed != null -> {
                        if (cityCard.discountUsed!!) {
                            // A used discount becomes a styled string: the discount part is struck
                            // through and the rest is bolded. The offsets assume the formatted
                            // resource begins with the discount text, followed by three characters
                            // before the bold part. For a discount of "10%", the strike covers 0
                            // to 3 and the bold runs from 6 to the end.
                            val spannableString =
                                SpannableStringBuilder(getString(R.string.smart_map_discount_used, cityCard.discount))
                            val strikethroughSpan = StrikethroughSpan()
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            spannableString.setSpan(
                                strikethroughSpan,
                                0,
                                cityCard.discount!!.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableString.setSpan(
                                boldSpan,
                                cityCard.discount!!.length + 3,
                                spannableString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableString
                        } else {
                            cityCard.discount
                        }
                    }
                    else -> {
                        cityCard.discount
                    }
                }
            }
            // Share and web depend on the same webPage check, so with no web page both buttons get
            // no listener and tapping them does nothing.
            if (!cityCard.webPage.isNullOrEmpty()) {
                share.setOnClickListener { shareCard() }
                web.setOnClickListener { openWebPage() }
            }
            // Always wired, because the navigation URI uses the coordinates without checking them.
            navigation.setOnClickListener { openNavigation() }
            if (!cityCard.phoneNumber.isNullOrEmpty()) {
                phone.setOnClickListener { openCall() }
            }
            if (!cityCard.email.isNullOrEmpty()) {
                email.setOnClickListener { openEmail() }
            }

            // Runs before the user-data check, so the label and tint match the stored state even
            // when the toggle ends up disabled.
            refreshFavoriteColors()
            if (UserDBHelper.hasUserData) {
                // The checked state is set before the listener is added, so loading the current
                // value does not trigger a database write.
                favorite.checked = isFavorite()
                favorite.addListener { _, isChecked ->
                    if (isChecked) {
                        UserDBHelper.addFavoriteCityCard(cityCard)
                    } else {
                        UserDBHelper.removeFavoriteCityCard(cityCard)
                    }
                    refreshFavoriteColors()
                    // Both branches report RESULT_OK with the same marker extra. The caller learns
                    // only that the favorite changed, not in which direction, and a later redeem
                    // result replaces it.
                    setResult(RESULT_OK, Intent().putExtra(FAVORITE_RESULT, FAVORITE_RESULT))
                }
            } else {
                // Without user data the toggle is disabled and dimmed rather than hidden.
                favorite.isEnabled = false
                favorite.alpha = 0.4f
            }
            // The checkbox keeps its layout default when the card carries no contribution value.
            cityCard.userContributed?.let { dataUsageCb.isChecked = it }
            // The redeem section appears only when all three conditions hold: stored user data, a
            // card whose acceptEcard is true, and a configured module with id 11.
            if (UserDBHelper.hasUserData && cityCard.acceptEcard == true && ConfigDBHelper.getModuleBy(11) != null) {
                cardRedeemContainer.visibility = View.VISIBLE
            }
            cardRedeem.setOnClickListener { startQRScanner() }


            // The flavor-specific overrides run last, so they win over the visibility set above.
            // For dodor, the discount line and the redeem section are hidden and a separate
            // discount info block is used instead.
            when (BuildConfig.FLAVOR) {
                "dodor" -> {
                    discount.visibility = View.GONE
                    cardRedeemContainer.visibility = View.GONE
                    // The info block is shown when either the discount or the minimum purchase
                    // limit is present. Both texts are filled with the currency format whichever
                    // value is present.
                    if (!cityCard.discount.isNullOrEmpty()) {
                        discountInfoContainer.visibility = View.VISIBLE
                    } else if (!cityCard.minimum_purchase_limit.isNullOrEmpty()) {
                        discountInfoContainer.visibility = View.VISIBLE
                    }
                    discountLimitText.text =
                        getString(R.string.smart_map_currency, cityCard.minimum_purchase_limit)
                    discountText.text =
                        getString(R.string.smart_map_currency, cityCard.discount)
                }
            }
        }
    }

    /**
     * Calls isFavorite three times, once per property, so the text, the text color and the icon
     * tint each follow the stored state.
     */
    private fun refreshFavoriteColors() {
        with(binding) {
            favoriteText.text =
                if (isFavorite()) getString(R.string.city_card_detail_favorite)
                else getString(R.string.city_card_detail_favorite_inactive)
            favoriteText.setTextColorResource(
                if (isFavorite()) R.color.city_card_detail_selected_color
                else R.color.city_card_detail_unselected_color
            )
            favoriteText.setCompoundDrawableTintResource(
                if (!isFavorite()) R.color.city_card_detail_unselected_color
                else R.color.city_card_detail_selected_color
            )
        }
    }

    /**
     * The scroll content loses its top padding and gets bottom padding equal to the bottom system
     * bar inset. The back button's top margin becomes the top inset plus getDp16; for a top inset
     * of 63 pixels, that is 63 plus getDp16. When the top inset is 0, the margin from the layout
     * is left alone.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        with(binding) {
            scrollContent.setPadding(scrollContent.paddingLeft, 0, scrollContent.paddingRight, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
                back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + getDp16(this@SmartMapDetailActivity)
                }
            }
        }
    }

    /**
     * Shares only the web page text through the system chooser. It is wired only when webPage is
     * non-empty.
     */
    private fun shareCard() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, cityCard.webPage)
        val shareIntent = Intent.createChooser(intent, getString(R.string.city_card_detail_share_with))
        startActivity(shareIntent)
    }

    private fun openNavigation() {
        // Builds the navigation URI from the card's coordinates, for example
        // google.navigation:q=47.5,19.04. When no installed app resolves it, a warning dialog is
        // shown instead.
        val uri = "google.navigation:q=${cityCard.lat},${cityCard.lng}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, null))
        } else {
            showMessageDialog(this, R.string.warning, R.string.error_message_no_navigation_associated_app)
        }
    }

    private fun openWebPage() {
        val url = when {
            !cityCard.webPage.isNullOrEmpty() -> {
                cityCard.webPage!!.let {
                    if (!it.startsWith("http")) "http://$it"
                    else it
                }
            }
            else -> {
                showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_url)
                return
            }
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_url)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. The number goes into the tel URI unchanged.
     */
    private fun openCall() {
        val phoneNumber = when {
            !cityCard.phoneNumber.isNullOrEmpty() -> {
                cityCard.phoneNumber!!
            }
            else -> {
                showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_tel)
                return
            }
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_tel)
        }
    }

    private fun openEmail() {
        val email = when {
            !cityCard.email.isNullOrEmpty() -> {
                cityCard.email!!
            }
            else -> {
                showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_email)
                return
            }
        }
        // Uri.fromParts encodes the address as the scheme-specific part of a mailto URI, and
        // ACTION_SENDTO limits handling to apps for that scheme.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, null))
        } else {
            showMessageDialog(this, R.string.warning, R.string.error_message_cannot_open_email)
        }
    }

    private fun startQRScanner() {
        qrScanningContract.launch(Bundle())
    }

    /**
     * Every scanned code is looked up separately, so several codes can each open a dialog or a
     * redeem flow. A successful lookup counts only when the returned name equals this card's
     * title; a failed lookup shows the same invalid-QR dialog.
     */
    private fun handleBarcodesResult(codes: Array<String>) {
        for (code in codes) {
            viewModel.getDataByQr(code) {
                if (it.isSuccess) {
                    with(it.getOrThrow()) {
                        // The scanned card must belong to the place shown here
                        if (name != cityCard.title) {
                            showMessageDialog(this@SmartMapDetailActivity, null, getString(R.string.club_card_redeem_invalid_qr))
                        } else {
                            onSuccess(this, code)
                        }
                    }
                }
                // Checked separately from isSuccess. A Result is either a success or a failure, so
                // exactly one of the two branches can show a dialog or continue per lookup.
                if (it.exceptionOrNull() != null) {
                    showMessageDialog(this@SmartMapDetailActivity, null, getString(R.string.club_card_redeem_invalid_qr))
                }
            }
        }
    }

    /**
     * Reads the consent checkbox at redeem time, not when the screen opened. The fragment is added
     * only inside the updateContribution callback, after the local card copy is set to the value
     * that was sent.
     */
    private fun onSuccess(redeemCardData: RedeemCardData, qrCode: String) {
        val contributed = binding.dataUsageCb.isChecked
        viewModel.updateContribution(qrCode, contributed) {
            cityCard.userContributed = contributed
            addCardRedeemFragment(redeemCardData, qrCode)
        }
    }

    /**
     * Replaces the content of fragment_container with the redeem view. It then reports RESULT_OK
     * with the redeemed name under CARD_RESULT, overriding any favorite result set earlier.
     */
    private fun addCardRedeemFragment(redeemCardData: RedeemCardData, qrCode: String) {
        replaceFragment(CityCardRedeemFragment.newInstance(redeemCardData, qrCode))
        setResult(RESULT_OK, Intent().putExtra(CARD_RESULT, redeemCardData.name))
    }

    companion object {

        /**
         * Intent extra key for the CityCard this screen displays. FAVORITE_RESULT and CARD_RESULT
         * are the result extra keys that callers read back.
         */
        const val CITY_CARD = "city_card"
        const val FAVORITE_RESULT = "favorite_result"
        const val CARD_RESULT = "card_result"
    }
}

/*
 * Shows the city card image taken from the stored config and lets the user scan QR codes to redeem
 * the card. The redeem button launches the scanner through an activity result contract. Each
 * returned string is looked up through the activity-scoped view model, and a failed lookup shows
 * an invalid-QR dialog. On success, if the user's contribution is not yet recorded, a contribution
 * dialog is shown first, and the redeem fragment replaces this one only after the contribution
 * update calls back.
 */
package hu.peltafen.onkormanyzatom.view.city_card

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.model.RedeemCardData
import hu.peltafen.onkormanyzatom.databinding.FragmentClubCardBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.load
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.city_card_redeem.CityCardRedeemFragment
import hu.peltafen.onkormanyzatom.view.dialog.showContributionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.qr_scanning.ClubCardQRScanningContract

class CityCardFragment : BaseFragment<FragmentClubCardBinding>() {

    companion object {
        const val TAG = "ClubCardFragment"

        /**
         * To create fragment instance.
         */
        fun newInstance(): CityCardFragment = CityCardFragment()
    }

    /**
     * activityViewModels scopes the view model to the host activity, so this fragment shares it
     * with the activity and with the activity's other fragments.
     */
    private val viewModel: CityCardViewModel by activityViewModels()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; a null scan result is ignored.
     */
    private val qrScanningContract = registerForActivityResult(ClubCardQRScanningContract()) { result ->
        result?.let(::onQRResult)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_club_card

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.cardRedeem.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, with a 48 px system bar the redeem button sits 48 px plus getDp16()
            // above the bottom edge.
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + getDp16()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // If the config has no city card or no image URL, nothing is loaded into the card image.
        ConfigDBHelper.getConfigData().cityCard?.cardImageUrl?.let {
            binding.cardImage.load(it)
        }
        binding.cardRedeem.setOnClickListener {
            startQRScanner()
        }
    }

    private fun startQRScanner() {
        qrScanningContract.launch(Bundle())
    }

    private fun onQRResult(data: Array<String>) {
        // Every scanned string starts its own request, so one scan with several codes can lead to
        // several dialogs or fragment replacements.
        data.forEach { qrData ->
            viewModel.getDataByQr(qrData) { result ->
                if (!isAdded) return@getDataByQr
                result.onSuccess {
                    onSuccess(it, qrData)
                }
                result.onFailure {
                    requireContext().showMessageDialog(
                        message = getString(R.string.club_card_redeem_invalid_qr)
                    )
                }
            }
        }
    }

    private fun onSuccess(
        cardRedeemData: RedeemCardData,
        qrData: String,
    ) {
        // A null userContributed means no contribution is recorded, so the user is asked for one
        // before the redeem fragment is opened.
        if (cardRedeemData.userContributed == null) {
            requireContext().showContributionDialog {
                viewModel.updateContribution(qrData, it) {
                    addCardRedeemFragment(cardRedeemData, qrData)
                }
            }
        } else {
            addCardRedeemFragment(cardRedeemData, qrData)
        }
    }

    private fun addCardRedeemFragment(cardRedeemData: RedeemCardData, qrData: String) {
        replaceFragment(CityCardRedeemFragment.newInstance(cardRedeemData, qrData))
    }
}

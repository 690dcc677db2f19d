/*
 * Shows the city card image and starts a QR scan when the redeem button is tapped. Scanned codes
 * come back through the activity-result contract to onQRResult. It asks the activity-scoped
 * ClubCardViewModel to look up each code. On success it replaces this screen with
 * ClubCardRedeemFragment, which holds the returned data and the code. A failure shows a message
 * dialog instead.
 */
package hu.peltafen.onkormanyzatom.view.club_card

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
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
import hu.peltafen.onkormanyzatom.view.club_card_redeem.ClubCardRedeemFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.qr_scanning.ClubCardQRScanningContract

class ClubCardFragment : BaseFragment<FragmentClubCardBinding>() {
    companion object {

        const val TAG = "ClubCardFragment"

        fun newInstance(): ClubCardFragment {
            return ClubCardFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_club_card
    }

    private val viewModel: ClubCardViewModel by activityViewModels()

    /**
     * This is registered as a field initializer because the Activity Result API requires
     * registration before the fragment starts. A null result, such as from a cancelled scan, is
     * ignored.
     */
    private val qrScanningContract: ActivityResultLauncher<Bundle> =
        registerForActivityResult(ClubCardQRScanningContract()) { barcodes ->
            barcodes?.let { onQRResult(it) }
        }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Keeps the button above the system bars. With a 48 px bottom inset and getDp16()
        // returning 42, the margin becomes 90 px.
        binding.cardRedeem.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin =
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + getDp16()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The image loads only when the config has a city card with a non-null image URL.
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

    private fun addCardRedeemFragment(data: RedeemCardData, qrCode: String) {
        replaceFragment(
            ClubCardRedeemFragment.newInstance(data, qrCode)
        )
    }

    private fun onQRResult(barcodes: Array<String>) {
        // Each scanned code gets its own request, so several successful lookups replace the
        // fragment once per code, in the order they finish.
        barcodes.forEach { qrCode ->
            viewModel.getDataByQr(qrCode) {
                // The reply can arrive after the fragment has been removed, when requireContext
                // and replaceFragment would fail, so late results are dropped.
                if (!isAdded) return@getDataByQr
                it.onSuccess {
                    addCardRedeemFragment(it, qrCode)
                }.onFailure {
                    requireContext().showMessageDialog(getString(R.string.adventure_point_qr_fail))
                }
            }
        }
    }
}

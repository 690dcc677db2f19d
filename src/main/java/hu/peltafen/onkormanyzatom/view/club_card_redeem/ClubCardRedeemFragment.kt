/*
 * Shows the redeem screen for one club card, built from card data and a scanned QR code passed in
 * as arguments. When the view is created, the card data is bound to the layout and the cancel and
 * redeem buttons are wired. Redeem asks the activity-scoped view model to redeem the discount. On
 * success, a dialog shows the store name and discount count, and its back action calls
 * updateContribution before leaving the screen.
 */
package hu.peltafen.onkormanyzatom.view.club_card_redeem

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.RedeemCardData
import hu.peltafen.onkormanyzatom.data.service.ServiceError
import hu.peltafen.onkormanyzatom.databinding.FragmentClubCardRedeemBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showRedeemDiscountDialog

class ClubCardRedeemFragment : BaseFragment<FragmentClubCardRedeemBinding>() {

    override fun getLayoutResId() = R.layout.fragment_club_card_redeem

    /**
     * Read lazily on first use. The !! throws if no string is stored under QR_CODE, so the
     * arguments must come from the two-argument newInstance.
     */
    val qrCode by lazy { requireArguments().getString(QR_CODE)!! }
    val data by lazy { requireArguments().getParcelable<RedeemCardData>(CARD_DATA)!! }
    /**
     * Scoped to the host activity, so other fragments of that activity share this same view model.
     */
    private val viewModel by activityViewModels<ClubCardRedeemViewModel>()

    companion object {

        const val QR_CODE = "qr_code"
        const val CARD_DATA = "card_data"

        fun newInstance() = ClubCardRedeemFragment()

        fun newInstance(data: RedeemCardData, qrCode: String) = ClubCardRedeemFragment().apply {
            arguments = bundleOf(
                CARD_DATA to data,
                QR_CODE to qrCode
            )
        }

        const val TAG = "ClubCardRedeemFragment"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first access to data, so a missing CARD_DATA argument fails here.
        binding.setCardData(data)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            cancel.setOnClickListener {
                onBackPressed()
            }

            redeem.setOnClickListener {
                redeemDiscount()
            }
        }
    }

    private fun redeemDiscount() {
        // The listener can run after the fragment is detached. Returning early when it is not
        // added keeps requireContext from throwing.
        viewModel.discountRedemption(qrCode = qrCode, listener = {
            if (!isAdded) return@discountRedemption
            it.onSuccess { response ->
                requireContext().showRedeemDiscountDialog(
                    storeName = data.name,
                    discountCount = response?.discountCount,
                    onBackToMain = {
                        viewModel.updateContribution(
                            qrCode,
                            true,
                            listener = { onBackPressed() })
                    }
                )
            }
            it.onFailure { throwable ->
                when ((throwable as? ServiceError)?.code()) {
                    // Only a ServiceError has its code read. Only this code shows a message;
                    // any other code or failure shows nothing.
                    19003 -> {
                        requireContext().showMessageDialog(
                            message = getString(R.string.adventure_point_panorama_error)
                        )
                    }
                }
            }
        })
    }

}

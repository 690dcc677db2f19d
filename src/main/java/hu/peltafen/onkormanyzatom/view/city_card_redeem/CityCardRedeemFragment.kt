/*
 * Shows the details of a redeemed card. The data and QR code given to newInstance are read back
 * from the fragment arguments, stamped with the current user's id and bound to the layout. The
 * ready button leaves the screen through onBackPressed.
 */
package hu.peltafen.onkormanyzatom.view.city_card_redeem

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.RedeemCardData
import hu.peltafen.onkormanyzatom.databinding.FragmentClubCardRedeemBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.club_card_redeem.ClubCardRedeemViewModel

class CityCardRedeemFragment : BaseFragment<FragmentClubCardRedeemBinding>() {
    companion object {

        const val TAG = "ClubCardRedeemFragment"

        fun newInstance(): CityCardRedeemFragment {
            return CityCardRedeemFragment()
        }

        /**
         * Both values go into the arguments bundle so they survive recreation of the fragment, and
         * the lazy properties below read them back under the same keys.
         */
        fun newInstance(data: RedeemCardData, qrCode: String): CityCardRedeemFragment {
            val fragment = CityCardRedeemFragment()
            val bundle = bundleOf(REDEEM_DATA to data, QR_CODE to qrCode)
            fragment.arguments = bundle
            return fragment
        }

        const val REDEEM_DATA = "redeem_data"
        const val QR_CODE = "qr_code"
        const val CARD_DATA = "card_data"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_club_card_redeem
    }

    /**
     * Needs the bundle from the two-argument newInstance. Without it, requireArguments or the
     * non-null assertion throws on first access.
     */
    val qrCode by lazy { requireArguments().getString(QR_CODE)!! }
    val redeemData by lazy { requireArguments().getParcelable<RedeemCardData>(REDEEM_DATA)!! }
    private val viewModel: ClubCardRedeemViewModel by activityViewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before binding so that the layout sees the user id. It replaces whatever
        // userId the parcelled data carried.
        redeemData.userId = UserDBHelper.getUserId().toString()
        binding.cardData = redeemData
        setupViews()
    }

    private fun setupViews() {
        binding.ready.setOnClickListener {
            onBackPressed()
        }
    }
}

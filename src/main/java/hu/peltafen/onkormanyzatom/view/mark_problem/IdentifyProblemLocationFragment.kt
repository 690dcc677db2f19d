/*
 * Handles the location step of adding a problem report. It starts an address lookup from the
 * location, manages the privacy policy checkbox and link, and opens the map marking screen. Its
 * state lives in an AddProblemViewModel shared with the activity, so the accepted flag survives
 * going to the policy screen and back. The host AddProblemActivity's next button is kept in step
 * with acceptance, and every cast to that activity throws if the fragment is hosted elsewhere.
 */
package hu.peltafen.onkormanyzatom.view.mark_problem

import android.location.Geocoder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentIdentifyProblemLocationBinding
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemActivity
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.PolicyDetailFragment

class IdentifyProblemLocationFragment : BaseFragment<FragmentIdentifyProblemLocationBinding>() {

    companion object {
        const val TAG = "IdentifyProblemLocationFragment"
        fun newInstance() = IdentifyProblemLocationFragment()
    }

    /**
     * Scoped to the activity, so sibling fragments of AddProblemActivity see the same instance and
     * the same isEulaAccepted value.
     */
    private val viewModel: AddProblemViewModel by activityViewModels()


    override fun getLayoutResId(): Int {
        return R.layout.fragment_identify_problem_location
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // A new Geocoder is built from the context each time the view is created, so this call
        // repeats after returning from the policy or map screens.
        viewModel.getAddressFromLocation(Geocoder(requireContext()))

        val policyLink = getString(R.string.add_problem_gdpr)

        // Restored before the change listener is attached below, so setting it does not fire that
        // listener. For that reason the next button is synced by the explicit call that follows.
        binding.acceptCb.isChecked = viewModel.isEulaAccepted

        (activity as AddProblemActivity).setNextBtn(viewModel.isEulaAccepted)

        // Replaces this screen with the policy text named by the add_problem_gdpr string, tagged
        // PolicyDetailFragment.
        binding.acceptTv.setOnClickListener {
            replaceFragment(
                PolicyDetailFragment.newInstance(policyLink),
                "PolicyDetailFragment"
            )
        }

        // Stores each user toggle in the shared view model and enables or disables the activity's
        // next button to match.
        binding.acceptCb.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.isEulaAccepted = b
            (activity as AddProblemActivity).setNextBtn(b)
        }

        binding.markLocationBtn.setOnClickListener {
            (activity as AddProblemActivity).addMarkLocationFragment()
        }

        // The city of this build decides which optional fields are shown
        when ("iikerulet") {
            "solymar", "tatabanya" -> {
                // The container is only ever made visible here, so for any other value it keeps
                // the visibility declared in the layout.
                binding.privacyContainer.visibility = View.VISIBLE
            }
        }

        // For the ujbuda value, floor and door are hidden together. Otherwise both keep their
        // layout visibility.
        when ("iikerulet") {
            "ujbuda" -> {
                binding.floor.visibility = View.GONE
                binding.door.visibility = View.GONE
            }
        }
    }

}

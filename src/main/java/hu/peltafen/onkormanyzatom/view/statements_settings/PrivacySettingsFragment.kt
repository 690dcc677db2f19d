/*
 * Lists the privacy statements and opens the one tapped. Each of the four click listeners set in
 * onViewCreated builds a StatementDetailFragment for one policy constant and hands it to the
 * inherited replaceFragment. The fragment keeps no state of its own, and its layout comes from
 * getLayoutResId.
 */
package hu.peltafen.onkormanyzatom.view.statements_settings

import android.os.Bundle
import android.view.View

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentPrivacySettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment

class PrivacySettingsFragment : BaseFragment<FragmentPrivacySettingsBinding>() {

    companion object {
        const val TAG = "PrivacySettingsFragment"

        fun newInstance(): PrivacySettingsFragment {
            return PrivacySettingsFragment()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_privacy_settings

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // All four listeners pass the same literal tag string, so every detail screen opened from
        // here carries one shared tag. The registration entry reuses PRIVACY_POLICY, the same
        // constant the general statements list uses for its privacy item.
        binding.privacyRegister.setOnClickListener {
            replaceFragment(
                StatementDetailFragment.newInstance(StatementDetailFragment.PRIVACY_POLICY),
                "StatementDetailFragment"
            )
        }
        binding.privacyEven.setOnClickListener {
            replaceFragment(
                StatementDetailFragment.newInstance(StatementDetailFragment.EVENT_POLICY),
                "StatementDetailFragment"
            )
        }
        binding.privacyQuestionnaire.setOnClickListener {
            replaceFragment(
                StatementDetailFragment.newInstance(StatementDetailFragment.QUESTIONNAIRE_POLICY),
                "StatementDetailFragment"
            )
        }
        binding.privacyProblem.setOnClickListener {
            replaceFragment(
                StatementDetailFragment.newInstance(StatementDetailFragment.PROBLEM_POLICY),
                "StatementDetailFragment"
            )
        }
    }
}

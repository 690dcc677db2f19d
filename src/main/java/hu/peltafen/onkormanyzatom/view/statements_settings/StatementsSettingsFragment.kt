/*
 * Lists the general statements (terms of use, privacy policy and accessibility guide) and opens
 * the one tapped as a StatementDetailFragment through the inherited replaceFragment. The three
 * listeners are wired in onViewCreated after the super call. They differ only in the constant
 * passed to StatementDetailFragment.newInstance.
 */
package hu.peltafen.onkormanyzatom.view.statements_settings

import android.os.Bundle
import android.view.View

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementsSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment

class StatementsSettingsFragment : BaseFragment<FragmentStatementsSettingsBinding>() {

    companion object {
        const val TAG = "StatementsSettingsFragment"

        fun newInstance(): StatementsSettingsFragment {
            return StatementsSettingsFragment()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_statements_settings

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The tag string matches the one the privacy settings screen passes, so detail screens
        // opened from either list share one tag.
        binding.termsOfUse.setOnClickListener {
            replaceFragment(
                StatementDetailFragment.newInstance(StatementDetailFragment.TERMS_OF_USE),
                "StatementDetailFragment"
            )
        }
        binding.privacyPolicy.setOnClickListener {
            replaceFragment(
                StatementDetailFragment.newInstance(StatementDetailFragment.PRIVACY_POLICY),
                "StatementDetailFragment"
            )
        }
        binding.accessibilityGuide.setOnClickListener {
            replaceFragment(
                StatementDetailFragment.newInstance(StatementDetailFragment.ACCESSIBILITY),
                "StatementDetailFragment"
            )
        }
    }
}

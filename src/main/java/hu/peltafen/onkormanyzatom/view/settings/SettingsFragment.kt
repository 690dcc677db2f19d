/*
 * Shows the settings menu, where each row swaps in a sub-screen through replaceFragment with a
 * string tag. The profile and notification rows need UserDBHelper.hasUserData. Without it, they
 * show a dialog whose positive answer restarts StartActivity. The build flavor changes behaviour:
 * "tatabanya" sends the privacy row to a settings screen instead of a statement page, and "dodor"
 * hides notifications and wires a subscription row. Bottom padding follows the system bar insets.
 */
package hu.peltafen.onkormanyzatom.view.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.billing.IabHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import hu.peltafen.onkormanyzatom.view.statements_settings.PrivacySettingsFragment
import hu.peltafen.onkormanyzatom.view.statements_settings.StatementsSettingsFragment
import hu.peltafen.onkormanyzatom.view.system_settings.SystemSettingsFragment

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_settings
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // The bottom system bar inset becomes bottom padding, so the last rows are not drawn under
        // the navigation bar.
        binding.root.updatePadding(bottom = systemBarInsets.bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without user data, the row is hidden. Its click handler still checks the same flag.
        binding.notifications.visibility = if (UserDBHelper.hasUserData) View.VISIBLE else View.GONE

        // Guests see a different profile label. The click still leads to the login dialog instead
        // of the profile.
        if (!UserDBHelper.hasUserData) binding.profile.text = getString(R.string.profile_title_quest)

        binding.profile.setOnClickListener {
            if (UserDBHelper.hasUserData) {
                replaceFragment(ProfileFragment.newInstance(), "ProfileFragment")
            } else {
                showShouldBeLoggedInDialog()
            }
        }

        binding.notifications.setOnClickListener {
            if (UserDBHelper.hasUserData) {
                replaceFragment(NotificationSettingsFragment.newInstance(), "NotificationSettingsFragment")
            } else {
                showShouldBeLoggedInDialog()
            }
        }

        binding.statements.setOnClickListener {
            replaceFragment(StatementsSettingsFragment.newInstance(), "StatementsSettingsFragment")
        }

        binding.system.setOnClickListener {
            replaceFragment(SystemSettingsFragment.newInstance(), "SystemSettingsFragment")
        }

        binding.termsOfUse.setOnClickListener {
            replaceFragment(StatementDetailFragment.newInstance(StatementDetailFragment.TERMS_OF_USE), "StatementDetailFragment")
        }

        binding.privacyPolicy.setOnClickListener {
            // Only the "tatabanya" flavor gets the privacy settings screen. Every other flavor
            // shows the privacy policy statement.
            if (BuildConfig.FLAVOR == "tatabanya") replaceFragment(PrivacySettingsFragment.newInstance(), "PrivacySettingsFragment")
            else replaceFragment(StatementDetailFragment.newInstance(StatementDetailFragment.PRIVACY_POLICY), "StatementDetailFragment")
        }

        binding.accessibilityGuide.setOnClickListener {
            replaceFragment(StatementDetailFragment.newInstance(StatementDetailFragment.ACCESSIBILITY), "StatementDetailFragment")
        }

        // This runs after the visibility set above, so for "dodor" the notifications row stays
        // hidden even when user data exists.
        when (BuildConfig.FLAVOR) {
            "dodor" -> {
                binding.notifications.visibility = View.GONE

                // The binding field is nullable, so this listener is only attached when the
                // inflated layout contains a subscription view.
                binding.subscription?.setOnClickListener {
                    // If the stored subscription flag is false, a purchase query starts. Otherwise
                    // the Play Store subscription management page opens in a browser or store app.
                    if (!DashboardPreferences.getSubscription(requireContext())) {
                        IabHelper.queryPurchases(requireActivity())
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
                    }
                }
            }
        }
    }

    /**
     * Wraps the shared dialog helper with this fragment's context. Only a POSITIVE reaction acts.
     * Any other reaction leaves the screen as it is.
     */
    private fun showShouldBeLoggedInDialog() {
        showShouldBeLoggedInDialog(requireContext()) {
            when (it) {
                DialogReaction.POSITIVE -> {
                    // The extra asks StartActivity to skip its splash. Finishing the host activity
                    // takes it off the back stack, so Back does not return to these settings.
                    startActivity(Intent(requireContext(), StartActivity::class.java).putExtra("skip_splash", true))
                    activity?.finish()
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        const val TAG = "SettingsFragment"

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}

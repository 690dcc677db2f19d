/*
 * Shows the premium switch and puts every change behind a confirmation dialog. On view creation,
 * the stored preference sets the switch and dims the inactive label. Only after that is the
 * fragment registered as the switch's listener, so setup never opens the dialog. Any later change,
 * whether from the switch itself or a label tap, reaches onCheckedChanged, which shows the dialog.
 * Confirming stores the switch state and restarts MainActivity, while cancelling puts the stored
 * state back with the listener detached.
 */
package hu.peltafen.onkormanyzatom.view.system_settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentSystemSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.main.MainActivity

class SystemSettingsFragment :
    BaseFragment<FragmentSystemSettingsBinding>(),
    CompoundButton.OnCheckedChangeListener {

    companion object {
        const val TAG = "SystemSettingsFragment"
        fun newInstance() = SystemSettingsFragment()
    }

    override fun getLayoutResId() = R.layout.fragment_system_settings

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Pads the root by the bottom system bar inset so the last rows stay above the navigation
        // bar.
        binding.root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        setPremiumStateAccordingly()
        // This call comes after the initial isChecked assignment; swapping the two calls would
        // open the dialog as soon as the screen appears.
        binding.premium.setOnCheckedChangeListener(this)
    }

    private fun setPremiumStateAccordingly() {
        if (DashboardPreferences.getIsPremiumEnabled(requireContext()) == true) {
            binding.premium.isChecked = true
            binding.premiumOff.alpha = 0.5f
            binding.premiumOn.alpha = 1f
            // Only the inactive label gets a click listener, and setting isChecked here fires
            // onCheckedChanged and so the dialog.
            binding.premiumOff.setOnClickListener {
                binding.premium.isChecked = false
                setStateAccordingly()
            }
            binding.premiumOn.setOnClickListener(null)
        } else {
            binding.premium.isChecked = false
            binding.premiumOff.alpha = 1f
            binding.premiumOn.alpha = 0.5f
            binding.premiumOn.setOnClickListener {
                binding.premium.isChecked = true
                setStateAccordingly()
            }
            binding.premiumOff.setOnClickListener(null)
        }
    }

    private fun setStateAccordingly() {
        DashboardPreferences.getPinnedModuleCount(requireContext())
    }

    /**
     * Both directions lead to the dialog; buttonView and isChecked are ignored because the dialog
     * callback reads the switch itself.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        showAssuranceDialog()
    }

    private fun showAssuranceDialog() {
        requireContext().showActionDialog(
            null,
            R.string.system_settings_premium_warning,
            R.string.system_settings_reboot,
            R.string.cancel
        ) {
            if (it == DialogReaction.POSITIVE) {
                DashboardPreferences.setIsPremiumEnabled(
                    requireContext(),
                    binding.premium.isChecked
                )

                // Starting MainActivity with NEW_TASK and then finishing the current activity
                // brings the app back up on a fresh MainActivity once the new value is saved.
                Intent(requireContext(), MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .run { startActivity(this) }

                activity?.finish()
            } else {
                // Restore the stored state without re-triggering the dialog
                binding.premium.setOnCheckedChangeListener(null)
                // Only a stored true counts as on, and the cancelled toggle is undone to that
                // value.
                binding.premium.isChecked = DashboardPreferences.getIsPremiumEnabled(requireContext()) == true
                binding.premium.setOnCheckedChangeListener(this)
            }
        }
    }
}

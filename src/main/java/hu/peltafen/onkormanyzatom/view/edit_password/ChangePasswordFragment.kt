/*
 * Changes the user's password from three fields. Each field has an eye toggle. The entries are
 * checked locally before the current password, the new password and the logout-all checkbox go to
 * ProfileViewModel.changePassword. The binding's progress flag is set during the request and
 * cleared in its callback. The outcome is shown as a toast or passed to resolveNetworkError. The
 * save button's bottom margin follows the system bar insets.
 */
package hu.peltafen.onkormanyzatom.view.edit_password

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentChangePasswordBinding
import hu.peltafen.onkormanyzatom.util.adaptingTransformationMethod
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.hideKeyboard
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.profile.ProfileViewModel

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>() {

    private val viewModel: ProfileViewModel by viewModels()

    override fun getLayoutResId() = R.layout.fragment_change_password

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // The margin is the system bar's bottom inset plus dp16. For example, a 48 px inset gives
        // 48 + dp16, which keeps the button above the navigation bar.
        binding.save.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + dp16
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen starts out of the progress state.
        binding.progress = false
        setupViews()
    }

    private fun setupViews() {
        // Each eye switches its own field between a PasswordTransformationMethod and null, so taps
        // alternate between the two.
        binding.currentPwEye.setOnClickListener { binding.currentPassword.adaptingTransformationMethod = if (binding.currentPassword.adaptingTransformationMethod == null) PasswordTransformationMethod() else null }
        binding.eye.setOnClickListener { binding.password.adaptingTransformationMethod = if (binding.password.adaptingTransformationMethod == null) PasswordTransformationMethod() else null }
        binding.eyeAgain.setOnClickListener { binding.passwordAgain.adaptingTransformationMethod = if (binding.passwordAgain.adaptingTransformationMethod == null) PasswordTransformationMethod() else null }
        binding.save.setOnClickListener { checkData() }
    }

    private fun checkData() {
        // Length is checked before matching. For example, "abc" in any field gives the too-short
        // toast, even if the new fields match. "secret1" against "secret2" gives the no-match
        // toast. The current password must also be at least 6 characters.
        if (binding.currentPassword.text.isNullOrEmpty() || binding.password.text.isNullOrEmpty() || binding.passwordAgain.text.isNullOrEmpty()
            || binding.currentPassword.text.length < 6 || binding.password.text.length < 6 || binding.passwordAgain.text.length < 6
        ) {
            Toast.makeText(context, R.string.change_pass_error_shorter_than_6, Toast.LENGTH_SHORT).show()
        } else if (binding.password.text.toString() != binding.passwordAgain.text.toString()) {
            Toast.makeText(context, R.string.change_pass_new_pw_no_match, Toast.LENGTH_SHORT).show()
        } else changePassword()
    }

    private fun changePassword() {
        binding.progress = true
        // The callback gets a Result. Progress is cleared first. A failure goes to
        // resolveNetworkError, and only a success shows the saved toast.
        viewModel.changePassword(binding.currentPassword.text.toString(), binding.password.text.toString(), binding.logoutAllUserCb.isChecked) {
            binding.progress = false
            it.exceptionOrNull()?.let { error -> resolveNetworkError(error) }
            if (it.isSuccess) Toast.makeText(requireContext(), R.string.change_pass_new_pw_saved, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        // If nothing in the layout has focus, a new View is passed to hideKeyboard instead.
        val view = binding.root.findFocus()
        hideKeyboard(view ?: View(context))
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ChangePasswordFragment"

        fun newInstance() = ChangePasswordFragment()
    }
}

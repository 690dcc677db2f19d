/*
 * Lets the user request a password reset email. newInstance stores the email in the arguments, and
 * the view model is built from it through its factory. The layout is bound to that view model,
 * whose email is read when sending. A send validates the address, shows progress while the view
 * model's request runs, and reports the outcome in a dialog.
 */
package hu.peltafen.onkormanyzatom.view.forgot_password

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentForgotPasswordBinding
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

/**
 * Asks for a password reset link to the given email address; the login screen's email is filled
 * in.
 */
class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {

    companion object {
        const val TAG = "ForgotPasswordFragment"
        private const val EMAIL = "email"

        /**
         * A null email is stored as null and becomes an empty string when the view model is built.
         */
        fun newInstance(email: String?) = ForgotPasswordFragment().apply {
            arguments = bundleOf(EMAIL to email)
        }
    }

    private val viewModel: ForgotPasswordViewModel by viewModels {
        ForgotPasswordViewModel.Factory(arguments?.getString(EMAIL) ?: "")
    }

    override fun getLayoutResId() = R.layout.fragment_forgot_password

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.root.updatePadding(bottom = insets.getSystemBottom())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.progressVisible = false
        binding.send.setOnClickListener { sendRequest() }
    }

    private fun sendRequest() {
        val email = viewModel.email()
        // Rejected before any request: null, empty, or anything Patterns.EMAIL_ADDRESS does not
        // match, such as text with no @.
        if (email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            requireContext().showMessageDialog(message = R.string.registration_email_malformed)
            return
        }
        binding.progressVisible = true
        // Progress is hidden first, so neither the error handling nor the success dialog appears
        // over the spinner.
        viewModel.resendEmail { result ->
            binding.progressVisible = false
            result.onFailure { resolveNetworkError(it) }
            result.onSuccess {
                // After the link is sent, OK goes back to the login screen.
                requireContext().showMessageDialog(message = R.string.forgot_pass_sent, action = { onBackPressed() })
            }
        }
    }
}

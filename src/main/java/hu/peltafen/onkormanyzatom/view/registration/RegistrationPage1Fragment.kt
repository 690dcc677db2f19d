/*
 * The email registration form. It checks the fields in a fixed order and turns the optional birth
 * year into seconds since the epoch. It then either hands the signup parameters to the statements
 * screen or signs up directly and moves to email validation. Form values live in a
 * RegistrationViewModel scoped to this fragment and bound to the layout; register reads them back
 * through that view model.
 */
package hu.peltafen.onkormanyzatom.view.registration

import android.os.Bundle
import android.text.SpannedString
import android.util.Patterns
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage1Binding
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.swapPasswordTransformationMethod
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.validate_email.ValidateEmailFragment
import java.util.Calendar
import java.util.TimeZone

/**
 * Személyes adatok: the email registration form. The birth year is optional and is sent only with
 * the statement accepted.
 */
class RegistrationPage1Fragment : BaseFragment<FragmentRegistrationPage1Binding>() {

    companion object {
        const val TAG = "RegistrationPage1Fragment"

        fun newInstance() = RegistrationPage1Fragment()
    }

    /**
     * Scoped to this fragment, so the form values are kept across view recreation but not shared
     * with other registration fragments.
     */
    private val viewModel: RegistrationViewModel by viewModels()

    override fun getLayoutResId() = R.layout.fragment_registration_page_1

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.root.updatePadding(bottom = insets.getSystemBottom())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.progressVisible = false
        binding.statementText = SpannedString(getString(R.string.registration_birth_statement))
        setupViews()
    }

    private fun setupViews() {
        binding.eye.setOnClickListener { binding.password.swapPasswordTransformationMethod() }
        binding.eyeAgain.setOnClickListener { binding.passwordAgain.swapPasswordTransformationMethod() }
        // The checkbox takes its state from the view model before the listener is attached, so
        // restoring it does not write back.
        binding.birthStatementCb.isChecked = viewModel.birthEnabled.get()
        binding.birthStatementCb.setOnCheckedChangeListener { _, isChecked -> viewModel.birthEnabled.set(isChecked) }
        // Both buttons run the same checks and signup.
        binding.register.setOnClickListener { register() }
        binding.next.setOnClickListener { register() }
    }

    /**
     * Nothing is sent unless all fields pass; a failing field shows its dialog and stops here.
     */
    private fun register() {
        if (!fieldsValid()) return
        // The birth year counts from the first second of that year, in UTC.
        if (viewModel.birthEnabled.get()) {
            // Example: "2000" gives 1 January 2000 00:00 UTC, which is 946684800 seconds. Text
            // that is not a number leaves birthDate as it was.
            binding.birthdayValueText.text.toString().toIntOrNull()?.let { year ->
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    // clear() resets the hour, minute, second and millisecond fields, so only the
                    // year, month and day are set.
                    clear()
                    set(year, Calendar.JANUARY, 1)
                }
                viewModel.birthDate.set(calendar.timeInMillis / 1000)
            }
        }
        // The params are built after birthDate is set, so they include the year when it was given.
        val params = viewModel.createSignupParams()
        // The "szekesfehervar" flavor asks for the statements after this form; every other flavor
        // has shown them before it and signs up here.
        when (BuildConfig.FLAVOR) {
            "szekesfehervar" -> replaceFragment(AcceptStatementsFragment.newEmailInstance(params), "StatementsFragment")
            else -> {
                binding.progressVisible = true
                // The callback clears the progress and either shows the network error or moves on.
                viewModel.signupWithEmail(params) { result ->
                    binding.progressVisible = false
                    result.onFailure { resolveNetworkError(it) }
                    result.onSuccess {
                        // The signup screens leave the back stack, so back does not return to them.
                        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        // The email used for the signup goes to the validation screen.
                        replaceFragment(ValidateEmailFragment.newInstance(params.email))
                    }
                }
            }
        }
    }

    /**
     * Only the first failing rule shows a dialog. Example: password "abc12" has 5 characters, so
     * it is reported as too short, and a mismatch is not checked.
     */
    private fun fieldsValid(): Boolean {
        when {
            viewModel.name().isNullOrBlank() -> requireContext().showMessageDialog(message = R.string.edit_profile_error_name_empty)
            // The email must be non-empty and match Android's email address pattern.
            viewModel.email().isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(viewModel.email()!!).matches() -> requireContext().showMessageDialog(message = R.string.registration_email_malformed)
            viewModel.password().isNullOrEmpty() || viewModel.password()!!.count() < 6 -> requireContext().showMessageDialog(message = R.string.registration_password_short)
            viewModel.password() != viewModel.passwordAgain() -> requireContext().showMessageDialog(message = R.string.registration_password_mismatch)
            else -> return true
        }
        return false
    }
}

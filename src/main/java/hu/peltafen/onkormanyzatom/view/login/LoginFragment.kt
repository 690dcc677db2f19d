/*
 * Handles the login screen: the layout is bound to a LoginViewModel whose email and password
 * fields the fragment reads when validating and when dimming the login button. Tapping login
 * validates both fields locally, shows progress and hands off to the view model, whose callback
 * either saves the user and opens MainActivity or routes the error. A 401 with error code 20012
 * leads to email validation and every other failure goes to resolveNetworkError. The
 * forgot-password and register buttons replace this fragment, and the register target depends on
 * the build flavor.
 */
package hu.peltafen.onkormanyzatom.view.login

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.data.service.LoginResponse
import hu.peltafen.onkormanyzatom.databinding.FragmentLoginBinding
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.swapPasswordTransformationMethod
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment
import hu.peltafen.onkormanyzatom.view.validate_email.ValidateEmailFragment
import retrofit2.HttpException

class LoginFragment : BaseFragment<FragmentLoginBinding>() {
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Delegates to the binding so the layout's progress indicator follows this flag; it is set
     * before the request and cleared in the callback.
     */
    private var progressVisible: Boolean?
        get() = binding.progressVisible
        set(value) {
            binding.progressVisible = value
        }

    override fun getLayoutResId(): Int = R.layout.fragment_login

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        // Pads the root by the system bottom inset so the content stays clear of the system bars
        // or keyboard.
        binding.root.updatePadding(bottom = insets.getSystemBottom())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupViews, because the text listeners read the bound view model's
        // fields.
        binding.viewModel = viewModel

        setupViews()
    }

    private fun setupViews() {
        binding.email.doAfterTextChanged { tryEnableNext() }
        binding.password.doAfterTextChanged { tryEnableNext() }
        binding.peek.setOnClickListener {
            // Toggles the password field between hidden and visible text.
            binding.password.swapPasswordTransformationMethod()
        }
        binding.login.setOnClickListener {
            login()
        }
        binding.forgottenPassword.setOnClickListener {
            replaceFragment(
                ForgotPasswordFragment.newInstance(viewModel.email()),
                "ForgotPasswordFragment"
            )
        }
        binding.register.setOnClickListener {
            // The registration flow depends on the build flavor
            when (BuildConfig.FLAVOR) {
                "szekesfehervar" -> replaceFragment(
                    RegistrationPage1Fragment.newInstance(),
                    "RegistrationPage1Fragment"
                )
                else -> replaceFragment(
                    AcceptStatementsFragment.newEmailInstance(),
                    "StatementsFragment"
                )
            }
        }
    }

    /**
     * Only changes the button's look: 0.6 alpha while either field is empty, full alpha once both
     * have text. Clicks are not disabled.
     */
    private fun tryEnableNext() {
        if (viewModel.email().isNullOrEmpty() || viewModel.password().isNullOrEmpty()) {
            binding.login.animateAlphaTo(0.6f)
        } else {
            binding.login.animateAlphaTo(1f)
        }
    }

    private fun login() {
        if (viewModel.email().isNullOrEmpty() && viewModel.password().isNullOrEmpty() || !fieldsValid())
            return
        progressVisible = true
        viewModel.login { result ->
            progressVisible = false
            result.onSuccess {
                saveUserAndStartMain(it)
            }
            result.onFailure {
                when (it) {
                    is HttpException -> when (it.code()) {
                        // A 401 whose parsed error has code 20012 sends the user to email
                        // validation. If getError yields null, the elvis branch falls back to
                        // resolveNetworkError. Note that the inner it is the parsed error, not the
                        // exception.
                        401 -> it.getError()?.also {
                            when (it.code) {
                                20012 -> replaceFragment(
                                    ValidateEmailFragment.newInstance(viewModel.email()!!),
                                    "ValidateEmailFragment"
                                )
                                else -> resolveNetworkError(it)
                            }
                        } ?: resolveNetworkError(it)
                        else -> resolveNetworkError(it)
                    }
                    else -> resolveNetworkError(it)
                }
            }
        }
    }

    /**
     * Order matters: the user is stored, the messaging service started and registration run, and
     * MainActivity opens only from the registration callback.
     */
    private fun saveUserAndStartMain(it: LoginResponse) {
        progressVisible = false
        UserDBHelper.onLoggedIn(it)
        startFCM()
        MessagingManager.registration(requireContext()) {
            startMain()
        }
    }

    private fun startMain() {
        startActivity(
            Intent(requireContext(), MainActivity::class.java)
        )
        progressVisible = false
        // Finishing the host activity keeps back navigation from returning to the login screen.
        activity?.finish()
    }

    /**
     * Checks email before password, so at most one dialog is shown per attempt. The password needs
     * at least 6 characters.
     */
    private fun fieldsValid(): Boolean {
        when {
            viewModel.email().isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(viewModel.email()!!).matches() -> requireContext().showMessageDialog(message = R.string.registration_email_malformed)
            viewModel.password().isNullOrEmpty() || viewModel.password()!!.count() < 6 -> requireContext().showMessageDialog(message = R.string.registration_password_short)
            else -> return true
        }

        return false
    }

    private fun startFCM() {
        requireContext().startService(
            Intent(requireContext(), FirebaseMessagingService::class.java)
        )
    }

    companion object {
        const val TAG = "LoginFragment"

        fun newInstance() = LoginFragment()
    }
}

/*
 * Shows the statements a new user must accept before signing up, with the privacy policy and terms
 * of use rendered as tappable links, then finishes signup in the way chosen by the mode stored in
 * the fragment arguments. The companion factories put a mode string and, when there is one, a
 * parcelable params object into the arguments; registrationMode and signupParams read them back
 * later. Three checkboxes feed tryEnableRegister, and the register button calls startSignup. That
 * either opens the next registration page or asks the view model to sign up and routes the result
 * to one of two callbacks. A successful social signup stores the user, registers for messaging and
 * replaces this screen with MainActivity.
 */
package hu.peltafen.onkormanyzatom.view.accept_statements

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData24
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.data.service.EmailSignupParams
import hu.peltafen.onkormanyzatom.data.service.FacebookAuthParams
import hu.peltafen.onkormanyzatom.data.service.GoogleAuthParams
import hu.peltafen.onkormanyzatom.data.service.LoginResponse
import hu.peltafen.onkormanyzatom.data.service.SignupParams
import hu.peltafen.onkormanyzatom.databinding.FragmentAcceptStatementsBinding
import hu.peltafen.onkormanyzatom.util.ClickableSpan
import hu.peltafen.onkormanyzatom.util.RalewayBoldSpan
import hu.peltafen.onkormanyzatom.util.RalewayMediumSpan
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.util.append as appendSpan
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.space
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import hu.peltafen.onkormanyzatom.view.validate_email.ValidateEmailFragment

class AcceptStatementsFragment : BaseFragment<FragmentAcceptStatementsBinding>() {

    companion object {
        private const val KEY_MODE = "registration_mode"
        private const val KEY_PARAMS = "registration_params"

        /**
         * This overload stores only the mode, so signupParams returns null later and email signup
         * through the view model is not attempted.
         */
        fun newEmailInstance() = AcceptStatementsFragment().apply {
            arguments = bundleOf(KEY_MODE to "email")
        }

        fun newEmailInstance(params: EmailSignupParams) = newInstance("email", params)

        fun newFacebookInstance(params: FacebookAuthParams) = newInstance("facebook", params)

        fun newGoogleInstance(params: GoogleAuthParams) = newInstance("google", params)

        /**
         * The mode strings written here are the same values that the when in startSignup matches
         * on.
         */
        private fun newInstance(
            @UserData24.LoginType mode: String,
            params: SignupParams
        ) = AcceptStatementsFragment().apply {
            arguments = bundleOf(
                KEY_MODE to mode,
                KEY_PARAMS to params
            )
        }

        const val TAG = "StatementsFragment"
    }

    override fun getLayoutResId() = R.layout.fragment_accept_statements

    /**
     * The bottom margin keeps the register button above the system bars; for example, a 63 px bar
     * inset plus a dp16 of 42 px gives 105 px. Nothing changes if the layout params are not
     * MarginLayoutParams.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        val params = binding.register.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + dp16
            binding.register.layoutParams = params
        }
    }

    private val viewModel: AcceptStatementsViewModel by viewModels()

    @UserData24.LoginType
    val registrationMode by lazy { requireArguments().getString(KEY_MODE, "email") }

    /**
     * The cast is unchecked because of erasure, so if the stored params do not match T, the
     * ClassCastException appears where the caller uses the value, not inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : SignupParams> signupParams(): T? = requireArguments().getParcelable<Parcelable>(KEY_PARAMS) as T?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The statements text is composed before setupViews assigns the LinkMovementMethod, and
        // that method is what makes its ClickableSpans respond to taps.
        binding.acceptText = composeStatements()

        binding.progressVisible = false

        setupViews()
    }

    private fun setupViews() {
        binding.acceptCb.setOnCheckedChangeListener { _, _ -> tryEnableRegister() }
        binding.contributeCb.setOnCheckedChangeListener { _, _ -> tryEnableRegister() }
        binding.ageRestrictionCb.setOnCheckedChangeListener { _, _ -> tryEnableRegister() }
        binding.accessibilityText.setOnClickListener {
            openDetail(StatementDetailFragment.ACCESSIBILITY)
        }
        binding.acceptTv.movementMethod = LinkMovementMethod.getInstance()
        binding.register.setOnClickListener { startSignup() }

        // The barrier appears on any positive scroll offset and is hidden only when the view is
        // back at exactly zero.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0 && binding.topBarrier.visibility != View.VISIBLE) {
                binding.topBarrier.visibility = View.VISIBLE
            }
            if (scrollY == 0) {
                binding.topBarrier.visibility = View.GONE
            }
        })

        // Build-specific adjustments, keyed by the construction the app is built for
        when ("iikerulet") {
            "dodor" -> binding.statementsPushLabel.visibility = View.GONE
        }

        when ("iikerulet") {
            "obuda" -> {
                binding.ageRestrictionCb.isChecked = false
                binding.ageRestrictionContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Alpha reaches full only when all three boxes are checked, but isEnabled follows the
     * age-restriction box alone. startSignup therefore checks the other two boxes again itself.
     */
    private fun tryEnableRegister() {
        if (binding.acceptCb.isChecked && binding.contributeCb.isChecked && binding.ageRestrictionCb.isChecked) {
            binding.register.animateAlphaTo(1f)
        } else {
            binding.register.animateAlphaTo(0.5f)
        }

        binding.register.isEnabled = binding.ageRestrictionCb.isChecked
    }

    private fun startSignup() {
        // If either of these two boxes is unchecked, a message dialog is shown and no signup
        // starts.
        if (binding.acceptCb.isChecked && binding.contributeCb.isChecked) {
            binding.progressVisible = true
            when (registrationMode) {
                "email" -> {
                    // The build key picks the path. Only the key "szekesfehervar" sends email
                    // params to the view model; any other key moves on to the first registration
                    // page instead.
                    when ("iikerulet") {
                        "szekesfehervar" -> {
                            val params = signupParams<EmailSignupParams>()
                            if (params !=  null) viewModel.signupWithEmail(params, ::onEmailSignupResponse)
                        }
                        else -> replaceFragment(RegistrationPage1Fragment.newInstance(), "RegistrationPage1Fragment")
                    }
                }
                "facebook" -> {
                    val params = signupParams<FacebookAuthParams>()
                    if (params !=  null) viewModel.signupWithFacebook(params, ::onSocialSignupResponse)
                }
                "google" -> {
                    val params = signupParams<GoogleAuthParams>()
                    if (params !=  null) viewModel.signupWithGoogle(params, ::onSocialSignupResponse)
                }
            }
        } else {
            showMessageDialog(requireContext(), message = R.string.statements_statements_not_accepted)
        }
    }

    /**
     * Failures are passed to resolveNetworkError. On success the whole back stack is popped
     * inclusively before the email validation screen is added, and that screen is added only when
     * the arguments hold params with an email.
     */
    private fun onEmailSignupResponse(result: Result<*>) {
        binding.progressVisible = false
        if (result.isFailure) {
            resolveNetworkError(result.exceptionOrNull()!!)
        }
        if (result.isSuccess) {
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val params = signupParams<EmailSignupParams>()
            val email = params?.email
            if (email != null) replaceFragment(ValidateEmailFragment.newInstance(email))
        }
    }

    private fun onSocialSignupResponse(result: Result<Any>) {
        binding.progressVisible = false
        // Both the Facebook and Google sessions are signed out before the result is inspected, so
        // this happens on success and on failure alike.
        LoginManager.getInstance().logOut()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .build()
        GoogleSignIn.getClient(requireContext(), gso).signOut()
        if (result.isSuccess) {
            // On success the value is cast to LoginResponse; a success value of any other type
            // throws ClassCastException.
            saveUserAndStartMain(result.getOrNull() as LoginResponse)
        }
        if (result.isFailure) {
            resolveNetworkError(result.exceptionOrNull()!!)
        }
    }

    /**
     * The order is: persist the user, start the messaging service, then register. MainActivity
     * opens only from the registration callback.
     */
    private fun saveUserAndStartMain(response: LoginResponse) {
        UserDBHelper.onLoggedIn(response)
        startFCM()
        MessagingManager.registration(requireContext()) { startMain() }
    }

    private fun startFCM() {
        requireContext().startService(Intent(requireContext(), FirebaseMessagingService::class.java))
    }

    private fun startMain() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        startActivity(intent)
        // Finishing the host activity removes this signup flow, so pressing back from MainActivity
        // cannot return here.
        activity?.finish()
    }

    /**
     * The builder joins five string resources with spaces. Parts 2 and 4 become links to the
     * privacy policy and the terms of use, and the result is copied into an immutable
     * SpannedString for binding.
     */
    private fun composeStatements() = SpannedString(SpannableStringBuilder().apply {
        append(R.string.statements_statement_part_1).space()
        appendStatementLink(R.string.statements_statement_part_2, StatementDetailFragment.PRIVACY_POLICY).space()
        append(R.string.statements_statement_part_3).space()
        appendStatementLink(R.string.statements_statement_part_4, StatementDetailFragment.TERMS_OF_USE).space()
        append(R.string.statements_statement_part_5)
    })

    /**
     * The Int parameter does not match any member append of SpannableStringBuilder, so calls with
     * a resource id resolve to this extension. It looks up the string and styles it with the
     * medium font.
     */
    private fun SpannableStringBuilder.append(@StringRes idRes: Int): SpannableStringBuilder =
            appendSpan(getString(idRes), RalewayMediumSpan(requireContext()))

    /**
     * Each link gets four spans: a click handler that opens the given detail type, an underline,
     * the bold font and the primary colour.
     */
    private fun SpannableStringBuilder.appendStatementLink(@StringRes idRes: Int, type: String): SpannableStringBuilder =
            appendSpan(getString(idRes),
                    ClickableSpan { openDetail(type) },
                    UnderlineSpan(),
                    RalewayBoldSpan(requireContext()),
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)))

    private fun openDetail(type: String) = replaceFragment(StatementDetailFragment.newInstance(type),
            "StatementDetailFragment")
}

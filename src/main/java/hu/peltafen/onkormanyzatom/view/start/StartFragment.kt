/*
 * Start screen that logs out any stored user when its view is created, then offers email login,
 * registration, Facebook, Google and anonymous entry. The social logins get a token from a helper,
 * pair it with the device id and send it through the view model. On success the response is
 * stored, the messaging service is started, push registration runs and MainActivity opens in place
 * of this activity. A 400 reply with error code 20013 sends the user to a signup flow with the
 * same params instead. `progressVisible` drives the layout's progress state and is cleared on
 * every failure path.
 */
package hu.peltafen.onkormanyzatom.view.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.data.service.FacebookAuthParams
import hu.peltafen.onkormanyzatom.data.service.GoogleAuthParams
import hu.peltafen.onkormanyzatom.data.service.LoginResponse
import hu.peltafen.onkormanyzatom.databinding.FragmentStartBinding
import hu.peltafen.onkormanyzatom.util.FacebookLoginHelper
import hu.peltafen.onkormanyzatom.util.GoogleLoginHelper
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.error
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment
import retrofit2.HttpException

/**
 * Belépési/regisztrációs menü.
 */
class StartFragment : BaseFragment<FragmentStartBinding>() {

    companion object {

        const val TAG = "StartFragment"

        fun newInstance() = StartFragment()
    }

    override fun getLayoutResId() = R.layout.fragment_start

    private val viewModel: StartViewModel by viewModels()

    /**
     * Lazy, so the Facebook helper is created on the first Facebook click or the first forwarded
     * activity result, whichever comes first.
     */
    private val facebookLoginHelper by lazy { FacebookLoginHelper(this) }

    /**
     * Created eagerly when the fragment object is constructed, with this fragment passed in.
     */
    private val googleLoginHelper = GoogleLoginHelper(this)

    /**
     * Backed only by the binding variable, so the layout and this property always show the same
     * value.
     */
    private var progressVisible: Boolean?
        get() = binding.progressVisible
        set(value) {
            binding.progressVisible = value
        }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        // Bottom padding on the root and top padding on the top container keep the buttons clear
        // of the system bars.
        binding.root.updatePadding(bottom = insets.systemBottom)
        binding.topContainer.updatePadding(top = insets.systemTop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reaching this screen always clears the stored user, so the start screen never shows a
        // logged-in state.
        UserDBHelper.logOut()

        with(binding) {
            viewModel = this@StartFragment.viewModel

            login.setOnClickListener {
                replaceFragment(LoginFragment.newInstance(), "LoginFragment")
            }

            registration.setOnClickListener {
                // The registration route depends on the build flavor: "szekesfehervar" opens the
                // first registration page, and every other flavor goes straight to statement
                // acceptance for email signup.
                when (BuildConfig.FLAVOR) {
                    "szekesfehervar" -> replaceFragment(RegistrationPage1Fragment.newInstance(), "RegistrationPage1Fragment")
                    else -> replaceFragment(AcceptStatementsFragment.newEmailInstance(), "StatementsFragment")
                }
            }

            loginWithFacebook.setOnClickListener {
                startFacebookLogin()
            }
            loginWithGoogle.setOnClickListener {
                startGoogleLogin()
            }
            loginAnonymous.setOnClickListener {
                // The anonymous button shows the shared progress state and also its own loading
                // state before navigating.
                progressVisible = true
                (it as? ProgressButton)?.setLoading(true)
                signinAnonymous()
            }
        }
    }

    /**
     * A felhasználó nem anonim belépést választott.
     */
    private fun startFacebookLogin() {
        progressVisible = true
        // In the "demo" build type the view model's mock login replaces the Facebook SDK. Success
        // goes straight to saveUserAndStartMain, skipping the token exchange with the backend.
        when (BuildConfig.BUILD_TYPE) {
            "demo" -> viewModel.mockLogin { result ->
                result.onSuccess { saveUserAndStartMain(it) }
                result.onFailure { error ->
                    progressVisible = false
                    resolveNetworkError(error)
                }
            }
            else -> facebookLoginHelper.startLogin { result ->
                result.onSuccess { token ->
                    facebookSignin(token)
                }
                result.onFailure { error ->
                    progressVisible = false
                    (error as FacebookLoginHelper.FacebookLoginException).let {
                        when (it.code) {
                            1 -> {
                                FirebaseCrashlytics.getInstance().log("Facebook login error: ${it.message}")
                                showMessageDialog(requireContext(), null, R.string.error_no_connection)
                            }
                            2 -> {
                                showMessageDialog(requireContext(), null, R.string.login_facebook_missing_email)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * `deviceId` hands the id to the callback, and the request params combine it with the Facebook
     * access token string.
     */
    private fun facebookSignin(token: AccessToken) = deviceId { deviceId ->
        FacebookAuthParams(deviceId, token.token).let { params ->
            viewModel.facebookSignin(params) { result ->
                result.onFailure { error ->
                    progressVisible = false
                    // Only a 400 reply with a parsed error body is inspected further. A 400 with
                    // body code 20013 calls `startFacebookSignup(params)`, a 400 with another body
                    // code reports that body error, a 400 without a body reports the
                    // `HttpException` itself, and any other status, such as 500, goes straight to
                    // `resolveNetworkError(error)`.
                    if (error is HttpException && error.code() == 400) {
                        error.error?.let {
                            if (it.code == 20013) {
                                startFacebookSignup(params)
                            } else {
                                resolveNetworkError(it)
                            }
                        } ?: resolveNetworkError(error)
                    } else resolveNetworkError(error)
                }

                result.onSuccess { saveUserAndStartMain(it) }
            }
        }
    }

    /**
     * The same params reach the statements screen, so signup can reuse the Facebook token without
     * asking again.
     */
    private fun startFacebookSignup(params: FacebookAuthParams) {

        replaceFragment(AcceptStatementsFragment.newFacebookInstance(params), "StatementsFragment")

        // The notification settings step, in register mode, follows only when the public utility
        // reports module exists in the stored configuration.
        if (ConfigDBHelper.getModuleBy(MenuModule.PUBLIC_UTILITY_REPORTS.id) != null) {
            replaceFragment(
                NotificationSettingsFragment.newInstance(NotificationSettingsFragment.Type.REGISTER.value),
                "NotificationSettingsFragment"
            )
        }
    }

    private fun startGoogleLogin() {
        progressVisible = true
        googleLoginHelper.startLogin { result ->
            result.onFailure { error ->
                progressVisible = false
                (error as ApiException).apply {
                    // Each Google status code is mapped to a message. Network, internal, generic,
                    // interrupted and timeout all share the connection message, and a code not
                    // listed here shows no dialog.
                    when (statusCode) {
                        GoogleSignInStatusCodes.SIGN_IN_REQUIRED ->
                            showMessageDialog(requireContext(), null, R.string.login_google_error_not_signed_in)
                        GoogleSignInStatusCodes.INVALID_ACCOUNT ->
                            showMessageDialog(requireContext(), null, R.string.login_google_error_invalid_account)
                        GoogleSignInStatusCodes.SIGN_IN_FAILED ->
                            showMessageDialog(requireContext(), null, R.string.login_google_error_sign_in_failed)
                        GoogleSignInStatusCodes.API_NOT_CONNECTED ->
                            showMessageDialog(requireContext(), null, R.string.login_google_error_api_not_connected)
                        GoogleSignInStatusCodes.NETWORK_ERROR,
                        GoogleSignInStatusCodes.INTERNAL_ERROR,
                        GoogleSignInStatusCodes.ERROR,
                        GoogleSignInStatusCodes.INTERRUPTED,
                        GoogleSignInStatusCodes.TIMEOUT ->
                            showMessageDialog(requireContext(), null, R.string.login_google_error_connection)
                        // A developer error is also recorded to Crashlytics, while the user only
                        // sees the generic connection message.
                        GoogleSignInStatusCodes.DEVELOPER_ERROR -> {
                            FirebaseCrashlytics.getInstance().recordException(error)
                            showMessageDialog(requireContext(), null, R.string.login_google_error_connection)
                        }
                    }
                }
            }
            result.onSuccess { account ->
                googleSignin(account)
            }
        }
    }

    /**
     * The Google id token is asserted non-null here and sent together with the device id.
     */
    private fun googleSignin(account: GoogleSignInAccount) = deviceId { deviceId ->
        GoogleAuthParams(deviceId, account.idToken!!).let { params ->
            viewModel.googleSignin(params) { result ->
                result.onFailure { error ->
                    progressVisible = false
                    // Same handling as the Facebook path: a 400 with body code 20013 starts Google
                    // signup, and every other failure is routed to `resolveNetworkError`.
                    if (error is HttpException && error.code() == 400) {
                        error.error?.let {
                            if (it.code == 20013) {
                                startGoogleSignup(params)
                            } else {
                                resolveNetworkError(it)
                            }
                        } ?: resolveNetworkError(error)
                    } else resolveNetworkError(error)
                }

                result.onSuccess { saveUserAndStartMain(it) }
            }
        }
    }

    /**
     * Google counterpart of `startFacebookSignup`, with the same ordering and the same conditional
     * notification settings step.
     */
    private fun startGoogleSignup(params: GoogleAuthParams) {

        replaceFragment(AcceptStatementsFragment.newGoogleInstance(params), "StatementsFragment")

        if (ConfigDBHelper.getModuleBy(MenuModule.PUBLIC_UTILITY_REPORTS.id) != null) {
            replaceFragment(
                NotificationSettingsFragment.newInstance(NotificationSettingsFragment.Type.REGISTER.value),
                "NotificationSettingsFragment"
            )
        }
    }

    private fun saveUserAndStartMain(response: LoginResponse?) {
        // The response is asserted non-null and stored before any messaging work starts.
        UserDBHelper.onLoggedIn(response!!)
        // If starting the messaging service throws, the error is only reported to Crashlytics, so
        // login still continues.
        runCatching {
            requireContext().startService(Intent(requireContext(), FirebaseMessagingService::class.java))
        }.onFailure { error ->
            FirebaseCrashlytics.getInstance().recordException(error)
        }
        // MainActivity opens only after push registration invokes its callback.
        MessagingManager.registration(requireContext()) {
            startMain()
        }
    }

    /**
     * Anonymous belépés.
     */
    private fun signinAnonymous() {
        // Anonymous entry logs out of the Facebook SDK, clears the stored user again and removes
        // notification subscriptions. It then opens MainActivity without any push registration.
        LoginManager.getInstance().logOut()
        UserDBHelper.logOut()
        MessagingManager.runNotificationUnSubscriptions(requireContext())
        startMain()
    }

    private fun startMain() {
        startActivity(Intent(requireContext(), MainActivity::class.java))
        // Finishing the host activity keeps back navigation from MainActivity from returning to
        // this screen.
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to both helpers, and this call creates the lazy Facebook helper
        // if it does not exist yet.
        facebookLoginHelper.onActivityResult(requestCode, resultCode, data)
        googleLoginHelper.onActivityResult(requestCode, resultCode, data)
    }
}

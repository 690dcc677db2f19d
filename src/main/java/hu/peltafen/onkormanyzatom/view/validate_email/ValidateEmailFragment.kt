/*
 * Shows the address a verification email was sent to and offers three actions: resend the email,
 * go to the login screen, or open a mail app. The address comes from the arguments bundle written
 * by newInstance, so instances must be built through it. Resend runs the request on a background
 * thread via onDefault and hands the outcome back through onUI, mostly to onEmailResponse, which
 * also ends the button's loading state. Window insets push the resend button above the system
 * bottom bar.
 */
package hu.peltafen.onkormanyzatom.view.validate_email

import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.service.EmailParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.databinding.FragmentValidateEmailBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import retrofit2.HttpException
import java.io.IOException

class ValidateEmailFragment : BaseFragment<FragmentValidateEmailBinding>(),
    ActivityResultCallback<Boolean> {


    companion object {

        const val TAG = "ValidateEmailFragment"
        private const val EMAIL = "email"

        /**
         *
         * @return Fragment instance
         */
        fun newInstance(email: String) = ValidateEmailFragment().apply {
            // The email property reads this key back, so a fragment built without these arguments
            // throws on its first email access, either in requireArguments or at the !! on a null
            // string.
            arguments = bundleOf(
                EMAIL to email
            )
        }

    }

    override fun getLayoutResId() = R.layout.fragment_validate_email

    /**
     * Resolved on first use, which is setupViews during onViewCreated, once arguments are
     * attached.
     */
    private val email: String by lazy { requireArguments().getString(EMAIL)!! }

    override fun onActivityResult(result: Boolean?) {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        (binding.resend.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Adds the system bottom inset to the getDp16 spacing, so the button clears the
            // navigation bar; for example, a 48 px inset and a 42 px getDp16 give a 90 px margin.
            it.bottomMargin = insets.getSystemBottom() + getDp16()
            // Assigning the params back requests a new layout, so the changed margin takes effect.
            binding.resend.layoutParams = it
        }
    }

    private fun setupViews() {
        binding.email.text = email
        binding.resend.setOnClickListener {
            // The loading state is cleared in onEmailResponse, after the request ends.
            binding.resend.setLoading(true)
            resendEmail()
        }
        binding.loginBtn.setOnClickListener {
            replaceFragment(
                LoginFragment.newInstance(),
                "LoginFragment"
            )
        }
        binding.checkMail.setOnClickListener {
            emailIntent()
        }
    }

    private fun emailIntent() {
        // This mailto intent is only a query to find apps that handle mail; it is never launched
        // itself.
        val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
    val pm = this.context?.packageManager
    val matches = pm?.queryIntentActivities(emailIntent, 0)
    // the first mail app opens directly, the others are offered in the chooser
    if (pm != null && matches != null && matches.isNotEmpty() ) {
        // With three matches, match 0 becomes the chooser's main target and matches 1 and 2 become
        // labelled extra choices.
        val best = matches[0]
        val emailIntent2 = pm.getLaunchIntentForPackage(best.activityInfo.packageName)
        val chooserIntent = Intent.createChooser(emailIntent2, "")
        val intentList: MutableList<LabeledIntent> = ArrayList()

        // Starts at 1 so the first app is not listed twice.
        for (i in 1 until matches.size) {
            val resolveInfo = matches[i]
            val packageName = resolveInfo.activityInfo.packageName
            val emailLabel = resolveInfo.loadLabel(pm)
            val emailIcon = resolveInfo.icon
            val intent = pm.getLaunchIntentForPackage(packageName)
            intentList.add(LabeledIntent(intent, packageName, emailLabel, emailIcon))
        }
        val extraInitialIntents = intentList.toTypedArray()
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraInitialIntents)
        // With no context or no matching apps nothing starts, and the tap has no effect.
        startActivity(chooserIntent)
    }

    }

    private fun resendEmail() {
        // execute() is a blocking call, so it runs inside onDefault, and every view update goes
        // back through onUI.
        onDefault {
            val response = runCatching {
                Executor.authService.resendEmailVerification(EmailParams(email)).execute()
            }.onFailure {
                onUI {
                    resolveNetworkError(it)
                }
            }

            response.onSuccess {
                // A non-2xx reply still arrives here as a success, so it is wrapped in an
                // HttpException.
                if (!it.isSuccessful) {
                    onUI {
                        onEmailResponse(
                            Result.failure(
                                HttpException(
                                    it
                                )
                            )
                        )
                    }
                }
                else {
                    onUI {
                        onEmailResponse(Result.success(it.body()))
                    }
                }
            }
        }
    }

    internal fun onEmailResponse(rsp: Result<Any?>) {
        binding.resend.setLoading(false)
        // Only an IOException failure shows the no-connection message. Other failures go to
        // resolveNetworkError; a success shows the sent message, and its OK button goes back.
        if (rsp.isFailure && rsp.exceptionOrNull() is IOException)  requireContext().showMessageDialog(message = R.string.error_no_connection)
        else if (rsp.isFailure) resolveNetworkError(rsp.exceptionOrNull()!!)
        else {
            requireContext().showMessageDialog(
                message = R.string.validate_email_sent,
                action = {onBackPressed()}
            )
        }
    }
}

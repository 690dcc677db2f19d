/*
 * Shows a dialog where the user votes for or against a menu module, sends the vote to the server
 * off the main thread and reports the outcome. Each vote button calls sendFeedback, which fades in
 * the progress bar, builds the request from migz data and runs the blocking call on a background
 * dispatcher. The result comes back to onVoteResponse on the UI thread as a Result. A success or
 * the already-voted error shows the feedback panel before the dialog closes itself, and session
 * errors clear local login data and restart StartActivity.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.VoteParams
import hu.peltafen.onkormanyzatom.data.service.WsError
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.databinding.DialogVoteModuleBinding
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.getErrorMessage
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.HttpException

class VoteModuleDialog(
    val activity: Activity,
    val module: MenuModule
) : BaseBindingDialog<DialogVoteModuleBinding>(activity),
    CoroutineScope {

    /**
     * A SupervisorJob means that a failing child coroutine does not cancel the scope, so later
     * votes can still be launched.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Coroutines from this scope run on Dispatchers.Default, so any view change inside them must
     * be wrapped in onUI.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    override fun getLayoutResId(): Int = R.layout.dialog_vote_module

    override fun onPostCreate() {
        binding.module = module
        // The module's own text resource is put into the vote_module_title format string.
        binding.title.text = context.getString(R.string.vote_module_title, context.getString(module.text))
        binding.image.setImageResource(module.image)

        binding.info.setOnClickListener { openWebPage() }
        binding.positive.setOnClickListener { sendFeedback(true) }
        binding.negative.setOnClickListener { sendFeedback(false) }
    }

    private fun openWebPage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vote-info.example"))
        // resolveActivity returns null when no installed app can handle the view intent, so a
        // toast is shown instead of calling startActivity, which would throw.
        if(intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, R.string.error_message_cannot_open_url, Toast.LENGTH_LONG).show()
        }
    }

    private fun sendFeedback(positive: Boolean) {
        showProgress(true)

        val params = VoteParams(module.id, positive)
        // authData supplies both the hash and the timestamp that the request needs, and a null
        // from migz returns here without sending anything.
        val authData = migz(params) ?: return

        launch {
            kotlin.runCatching {
                // execute() is synchronous, so it must run inside launch and not on the main
                // thread; runCatching sends any thrown exception to onFailure.
                Executor
                    .apiService
                    .voteModule(
                        authData.migzHash,
                        params.toRpc("voteModule", authData.timeStamp)
                    )
                    .execute()

            }.onSuccess {
                // There are three outcomes: a non-2xx status becomes an HttpException, a 2xx body
                // that reports failure becomes an RpcException, and otherwise the result value is
                // passed on.
                if (!it.isSuccessful) {
                    onUI { onVoteResponse(Result.failure(HttpException(it))) }
                    return@onSuccess
                }

                val body = it.body()!!
                if (!body.isSuccessful) {
                    onUI { onVoteResponse(Result.failure(RpcException(body))) }
                    return@onSuccess
                }

                onUI { onVoteResponse(Result.success(body.result!!)) }
            }.onFailure { onUI { onVoteResponse(Result.failure(it)) } }
        }
    }

    /**
     * The callback runs from the message dialog. It wipes local user data, opens StartActivity
     * with CLEAR_TOP and the skip_splash extra, and finishes the host activity.
     */
    fun showSessionEndedDialog() {
        showMessageDialog(context, R.string.session_ended_title, R.string.session_ended_message) {
            deleteLocalUserData()
            Intent(context, StartActivity::class.java)
                .putExtra("skip_splash", true)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .apply { context.startActivity(this) }
            activity.finish()
        }
    }

    /**
     * A WsError is matched on its own code, while an HttpException is first parsed for an error
     * body. Only the two listed codes end the session, and every other case goes to the network
     * error dialog along with the listener.
     */
    fun resolveNetworkError(t: Throwable, listener: (() -> Unit)? = null) {
        when {
            // Error codes that mean the user's session is no longer valid
            t is WsError && t.code() in listOf(-32013, -32004, 20003, 20006) -> showSessionEndedDialog()
            t is HttpException -> {
                val error = t.getError()
                if (error != null) {
                    when (error.code) {
                        20006, 20003 -> showSessionEndedDialog()
                        else -> showNetworkErrorDialog(context, error, listener)
                    }
                } else showNetworkErrorDialog(context, t, listener)
            }
            else -> showNetworkErrorDialog(context, t, listener)
        }
    }

    private fun deleteLocalUserData() {
        // Wrapped in runCatching so that a failure to stop the service does not skip the sign-outs
        // and preference clearing below it.
        runCatching { context.stopService(Intent(context, FirebaseMessagingService::class.java)) }
        LoginManager.getInstance().logOut()
        GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut()
        UserDBHelper.logOut()
        DashboardPreferences.logout(context) ; NotificationPreferences.logout(context)
    }

    fun onVoteResponse(result: Result<Boolean>) {
        // After any failure the progress bar fades out. For -32000 this also happens after
        // showFeedBack(false) has started.
        result.exceptionOrNull()?.also {
            when {
                // -32000: the vote was not accepted, the user has already voted
                it is WsError && it.code() == -32000 -> showFeedBack(false)
                it is HttpException -> {
                    val error = it.getError()
                    if (error != null) {
                        when (error.code) {
                            20006, 20003 -> showSessionEndedDialog()
                            else -> showToast(getErrorMessage(error as WsError))
                        }
                    } else showToast(getErrorMessage(it))
                }
                else -> showToast(R.string.error_failed_request)
            }

            showProgress(false)
        }

        // liked comes from the server's result, and false takes the same already-voted path as
        // error -32000.
        result.onSuccess { liked ->
            showFeedBack(liked)
        }
    }

    private fun showToast(@StringRes res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
    }

    private fun showProgress(isVisible: Boolean) {

        // Showing animates 0→1 and hiding animates 1→0. The buttons always get the complement, so
        // at 0.3 the progress bar is 0.3 and the buttons are 0.7.
        ValueAnimator
            .ofFloat(if(isVisible) 0F else 1F, if(isVisible) 1F else 0F)
            .apply {
                duration = 150L
                addUpdateListener { it ->
                    binding.voteActionContainer.alpha = 1 - (it.animatedValue as Float)
                    binding.progressBar.alpha = (it.animatedValue as Float)
                }
                start()
            }
    }

    private fun showFeedBack(liked: Boolean) {
        // For a positive result, the feedback text keeps whatever the layout already set.
        if(!liked) {
            binding.feedback.setText(R.string.vote_module_you_already_voted)
        }
        // Cancelling is blocked so the user cannot close the panel early. The dialog dismisses
        // itself 1000 ms after the 300 ms fade-in ends.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.feedbackContainer
            .animate()
            .alpha(1f)
            .setDuration(300L)
            .withStartAction { binding.feedbackContainer.visibility = View.VISIBLE }
            .withEndAction{ Handler().postDelayed({ dismiss() }, 1000L ) }
            .start()
    }
}

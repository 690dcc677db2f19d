/*
 * Shows the signed-in user's stored profile and handles sign-out and account deletion. Each time
 * the screen resumes it reads the user record from UserDBHelper into the data binding. Logout and
 * deletion both ask for confirmation in a dialog, then call the view model and get a Result back
 * in a callback. When the local session should end, local data is cleared first, then
 * StartActivity is launched and the current activity is finished.
 */
package hu.peltafen.onkormanyzatom.view.profile

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.facebook.login.LoginManager
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.databinding.FragmentProfileBinding
import hu.peltafen.onkormanyzatom.util.getAdventuresParentDir
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.edit_password.ChangePasswordFragment
import hu.peltafen.onkormanyzatom.view.edit_profile.EditProfileFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import retrofit2.HttpException

/**
 * As a ToolbarExtraProvider, the screen puts a trash icon in the toolbar, and tapping it starts
 * the profile-deletion flow.
 */
class ProfileFragment : BaseFragment<FragmentProfileBinding>(), ToolbarExtraProvider {

    companion object {
        const val TAG = "ProfileFragment"
        fun newInstance() = ProfileFragment()
    }

    private val viewModel by viewModels<ProfileViewModel>()

    override fun getLayoutResId() = R.layout.fragment_profile

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        // The safe cast means nothing changes if the button's layout params carry no margins.
        binding.logout.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                // Keeps the logout button above the system bottom inset plus getDp16(). Assigning
                // layoutParams back makes the view lay itself out again with the new margin.
                bottomMargin = insets.getSystemBottom() + getDp16()
                layoutParams = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.modifyData.setOnClickListener {
            replaceFragment(
                EditProfileFragment.newInstance(),
                "EditProfileFragment"
            )
        }

        binding.changePassword.setOnClickListener {
            replaceFragment(
                ChangePasswordFragment.newInstance(),
                "ChangePasswordFragment"
            )
        }

        binding.logout.setOnClickListener { logout() }
    }

    override fun onResume() {
        super.onResume()
        // Reading the data here rather than once at creation shows changes saved in the edit
        // screens when the user comes back.
        refreshData()
    }

    private fun refreshData() {
        val user = UserDBHelper.userData
        // A null or empty phone number hides its row.
        binding.phoneNumber.isGone = user.phoneNumber.isNullOrEmpty()
        // A birth date of 0L is treated the same as null, so an epoch-zero value hides the row
        // too.
        binding.birthDate.isGone = user.birthDate == null || user.birthDate == 0L
        binding.user = user
    }

    private fun logout() {
        requireContext().showActionDialog(
            title = getString(R.string.dialog_logout_title),
            message = getString(R.string.dialog_logout_message),
            positiveButtonText = getString(R.string.dialog_logout_positive)
        ) {
            when (it) {
                // Only one branch runs, because exceptionOrNull and isSuccess exclude each other.
                // A 401, or a parsed API error with code 20006, still ends the local session. Any
                // other parsed API error goes to resolveNetworkError. An HttpException whose body
                // can't be parsed, or any non-HTTP failure, passes the raw exception instead.
                DialogReaction.POSITIVE -> viewModel.logout { result ->
                    result.exceptionOrNull()?.let { error ->
                        if (error is HttpException && error.code() == 401) {
                            deleteLocalUserData()
                            startLogin()
                        } else if (error is HttpException) {
                            error.getError()?.let { apiError ->
                                if (apiError.code == 20006) {
                                    deleteLocalUserData()
                                    startLogin()
                                } else {
                                    resolveNetworkError(apiError)
                                }
                            } ?: resolveNetworkError(error)
                        } else {
                            resolveNetworkError(error)
                        }
                    }
                    if (result.isSuccess) {
                        deleteLocalUserData()
                        startLogin()
                    }
                }
                else -> {}
            }
        }
    }

    private fun deleteUser() {
        // If the deletion fails, all local data is left in place and only the error is reported.
        viewModel.deleteProfile { result ->
            result.exceptionOrNull()?.let { resolveNetworkError(it) }
            if (result.isSuccess) {
                // Unlike logout, deletion also removes downloaded adventure files and progression
                // records before the shared cleanup.
                getAdventuresParentDir(requireContext()).deleteRecursively()
                AdventureProgressionDBHelper.deleteProgressionForUser()
                deleteLocalUserData()
                startLogin()
            }
        }
    }

    private fun deleteLocalUserData() {
        // runCatching keeps a failure to stop the service from skipping the steps that clear the
        // sign-in state and preferences.
        runCatching {
            requireContext().stopService(Intent(requireContext(), FirebaseMessagingService::class.java))
        }
        // facebook
        LoginManager.getInstance().logOut()
        // user data
        UserDBHelper.logOut()
        // dashboard prefs
        DashboardPreferences.logout(requireContext())
        // notification prefs
        NotificationPreferences.logout(requireContext())
    }

    private fun startLogin() {
        startActivity(
            Intent(requireContext(), StartActivity::class.java)
                .putExtra(StartActivity.SKIP_SPLASH, true)
        )
        // Finishing the activity means pressing Back from the start screen can't return to this
        // signed-out profile.
        activity?.finish()
    }

    /**
     * The getter runs on every access and calls requireContext, so it can only be read while the
     * fragment is attached.
     */
    override val extraIcon: Drawable? get() = ContextCompat.getDrawable(
        requireContext(), R.drawable.ic_trash_2
    )

    override fun onExtraClick() {
        requireContext().showActionDialog(
            title = R.string.profile_delete_profile_title,
            message = R.string.profile_delete_profile_message,
            positiveButtonText = R.string.dialog_delete_positive
        ) {
            when (it) {
                // Only the positive answer deletes the account; any other reaction closes the
                // dialog and does nothing.
                DialogReaction.POSITIVE -> deleteUser()
                else -> {}
            }
        }
    }
}

/*
 * Shows the splash screen while the app checks for a Play Store update and loads its
 * configuration. In release builds it first asks the update manager for an immediate update; debug
 * builds skip straight to loading config. A missing, failed or declined update also falls through
 * to that load. Once the activity-scoped SplashViewModel returns a config with modules, the
 * fragment initializes the streets database and has the host SplashContainer add the underlying
 * fragment. It then removes itself, but not before SPLASH_TIME_OUT ms after startTime. When
 * destroyed, it tells the host to remove the splash container.
 */
package hu.peltafen.onkormanyzatom.view.splash

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.StreetsDBHelper
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.databinding.FragmentSplashBinding
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.SplashContainer

class SplashFragment : BaseFragment<FragmentSplashBinding>(), Animator.AnimatorListener {

    override fun getLayoutResId() = R.layout.fragment_splash

    private var startTime = 0L

    private val updateManager by lazy {
        AppUpdateManagerFactory.create(requireContext())
    }
    private val viewModel: SplashViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        // The host activity must implement SplashContainer, otherwise attaching throws; later code
        // still uses safe casts to it.
        if (context !is SplashContainer) {
            throw IllegalStateException("SplashFragment's parent must be a SplashContainer")
        } else {
            super.onAttach(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkVersion()
    }

    private fun checkVersion() {
        // This is taken before the update check, so time spent checking counts toward the minimum
        // splash duration.
        startTime = SystemClock.elapsedRealtime()

        if (BuildConfig.DEBUG) {
            getMunicipalityData()
        } else {
            // Config is loaded if the task fails, has no result, reports no update or an unknown
            // state, or if starting the flow returns false; otherwise the outcome arrives in
            // onActivityResult.
            updateManager.appUpdateInfo.addOnCompleteListener { task ->
                if (!task.isSuccessful || task.result == null || task.result.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE || task.result.updateAvailability() == UpdateAvailability.UNKNOWN
                        || !startUpdateFlow(task.result)) {
                    getMunicipalityData()
                }
            }
        }
    }

    private fun startUpdateFlow(info: AppUpdateInfo): Boolean {
        try {
            // Any throwable while launching the flow becomes false, so checkVersion falls back to
            // loading config.
            return updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, requireActivity(), UPDATE_REQUEST_CODE)
        } catch (e: Throwable) {
            return false
        }
    }

    internal fun startAnimationIfTimeout() {
        (activity as? SplashContainer)?.addUnderlyingFragment()
        // Example: if 400 ms passed since startTime, delta = 1500 - 400 = 1100 and removal is
        // posted 1100 ms later; after 2000 ms, delta = -500 and removal happens at once.
        val delta = SPLASH_TIME_OUT - (SystemClock.elapsedRealtime() - startTime)
        if (delta <= 0) {
            remove()
        } else {
            val handler = Handler()
            handler.postDelayed({
                remove()
            }, delta)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        //nothing to do
    }

    override fun onAnimationEnd(animation: Animator) {
        remove()
    }

    override fun onAnimationCancel(animation: Animator) {
        //nothing to do
    }

    override fun onAnimationStart(animation: Animator) {
        with(binding.background) {
            visibility = View.GONE
            // With the view as receiver, this resolves to the imported view extension, not the
            // fragment's private remove.
            this.remove()
        }
    }

    private fun remove() {
        // Defers the commit until the fragment is resumed, so a removal requested while paused
        // runs after resuming.
        lifecycleScope.launchWhenResumed {
            parentFragmentManager.beginTransaction().remove(this@SplashFragment).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK for the update request falls back to loading config.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            getMunicipalityData()
        }

    }


    private fun getMunicipalityData() {
        getConfig()
    }

    internal fun getConfig() {
        // Returns early when detached, because requireContext below needs the fragment attached.
        if (isDetached) return
        viewModel.getConfig(ImageProvider.getParentDir(requireContext()), StreetsDBHelper.getParentDir(requireContext())) {
            // The callback may arrive after the fragment lost its context; it is then ignored.
            getContext() ?: return@getConfig
            it.exceptionOrNull()?.apply {
                // On failure, the error handler gets a retry that calls getConfig again.
                resolveNetworkError(this) { getConfig() }
            }
            it.onSuccess {
                // A null config or empty module list only shows a toast, so the splash stays on
                // screen.
                if (it?.modules.isNullOrEmpty()) {
                    //TODO module lista hiba
                    Toast.makeText(requireContext(), "Hiba történt a modulok betöltése során", Toast.LENGTH_SHORT).show()
                } else {
                    StreetsDBHelper.initDatabase(requireContext())
                    lifecycleScope.launchWhenResumed {
                        startAnimationIfTimeout()
                    }
                }
            }
        }
    }


    /**
     * This also runs after the splash removes itself through remove.
     */
    override fun onDestroy() {
        (activity as? SplashContainer)?.apply {
            removeSplashContainer()
        }
        super.onDestroy()
    }

    companion object {

        const val TAG = "SplashFragment"

        private const val SPLASH_TIME_OUT = 1500L
        /**
         * Matches the update flow's result in onActivityResult.
         */
        private const val UPDATE_REQUEST_CODE = 764

        fun newInstance() = SplashFragment()
    }
}

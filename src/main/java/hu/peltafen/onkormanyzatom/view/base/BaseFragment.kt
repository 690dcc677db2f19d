/*
 * Base for data-bound fragments hosted in a BaseActivity. The binding is inflated once and kept
 * when the view is destroyed, and insets reach onWindowInsetChanged, including those the activity
 * saw before this view existed. Navigation, the session-ended dialog and error handling are passed
 * on to the parent activity. parentActivity uses an unchecked cast and throws if the host is not a
 * BaseActivity, whereas addFragment and replaceFragment then simply do nothing.
 */
package hu.peltafen.onkormanyzatom.view.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Set only in onCreateView; reading it before the first onCreateView throws.
     */
    lateinit var binding: B

    val parentActivity: BaseActivity<*>
        get() = activity as BaseActivity<*>

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelProvider.NewInstanceFactory()

    open fun onWindowInsetChanged(insets: WindowInsetsCompat) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives onDestroyView, so a fragment returning from the back stack reuses
        // it instead of inflating again.
        if (!::binding.isInitialized)
            binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // Each new view gets a new view lifecycle owner, so it is reassigned every time.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInsetsListener()
    }

    private fun setInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            onWindowInsetChanged(insets)
            insets
        }
        // Replays the activity's last insets at once, since earlier dispatches happened before
        // this listener was set.
        parentActivity.insets?.let { ViewCompat.dispatchApplyWindowInsets(binding.root, it) }
    }

    override fun onResume() {
        super.onResume()
        // Lets the activity react each time this fragment resumes, for example after the fragment
        // above it is popped.
        parentActivity.onNewFragmentOnTop(this)
    }

    override fun onDestroyView() {
        binding.unbind()
        // Clears the view lifecycle owner, which ends with this view.
        binding.lifecycleOwner = null
        super.onDestroyView()
    }

    /**
     * Goes through the activity's onBackPressed, so the top fragment's canGoBack still applies.
     */
    fun onBackPressed() = activity?.onBackPressed()

    /**
     * Default [BaseActivity.onBackPressed] only calls the super method when the result is true.
     */
    @Deprecated("use OnBackPressedDispatcher")
    open fun canGoBack(): Boolean = true

    open fun replaceFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        (activity as? BaseActivity<*>)?.replaceFragment(fragment, tag, addToBackStack)
    }

    open fun addFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        (activity as? BaseActivity<*>)?.addFragment(fragment, tag, addToBackStack)
    }

    open fun showSessionEndedDialog() {
        parentActivity.showSessionEndedDialog()
    }

    open fun resolveNetworkError(t: Throwable, listener: (() -> Unit)? = null) {
        parentActivity.resolveNetworkError(t, listener)
    }

    /**
     * Lets fragment code call error.resolveNetworkError() for the default handling without a retry
     * listener.
     */
    fun Throwable.resolveNetworkError() {
        resolveNetworkError(this)
    }

    inline fun <reified T> launchActivity(setup: Intent.() -> Unit) {
        startActivity(Intent(requireContext(), T::class.java).also(setup))
    }
}

/*
 * Shows one of several legal or data-protection statements in a WebView. The statement type string
 * becomes the last path segment of a fixed portal address. An optional custom URL argument
 * replaces that address when it is non-empty. Each type constant is the exact path segment used,
 * and missing arguments fall back to TERMS_OF_USE. Loading progress fades the progress bar out and
 * the page in at 100, and back presses walk the page history before leaving.
 */
package hu.peltafen.onkormanyzatom.view.statement_detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementDetailBinding
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class StatementDetailFragment : BaseFragment<FragmentStatementDetailBinding>() {

    companion object {
        const val TAG = "StatementDetailFragment"
        const val ACCESSIBILITY = "accessibility"
        const val TERMS_OF_USE = "terms"
        const val PRIVACY_POLICY = "privacy"
        const val PROBLEM_POLICY = "problem-gdpr"
        const val EVENT_POLICY = "event-gdpr"
        const val QUESTIONNAIRE_POLICY = "questionnaire-gdpr"
        const val E_CARD_POLICY = "ecardpolicy"
        const val CUSTOM_POLICY = "custom"
        const val CUSTOM_URL = "url"
        private const val TYPE = "statement_type"

        fun newInstance(@StatementType type: String) = StatementDetailFragment().apply {
            arguments = bundleOf(TYPE to type)
        }

        /**
         * Carries both the type and a full address. The address takes precedence over the type
         * when building the page URL.
         */
        fun newInstance(@StatementType type: String, url: String) = StatementDetailFragment().apply {
            arguments = bundleOf(TYPE to type, CUSTOM_URL to url)
        }
    }

    /**
     * A marker annotation with no retention or target settings, so it adds no checks on the values
     * passed.
     */
    annotation class StatementType

    @get:StatementType
    val statementType: String by lazy { requireArguments().getString(TYPE, TERMS_OF_USE)!! }
    /**
     * The empty-string default makes a missing URL behave like an empty one, so both keep the
     * portal address.
     */
    val customUrl: String? by lazy { requireArguments().getString(CUSTOM_URL, "") }

    override fun getLayoutResId() = R.layout.fragment_statement_detail

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        (binding.webView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The bottom margin follows the system bar inset, and the params are reassigned so the
            // WebView relayouts.
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }.also { binding.webView.layoutParams = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The type is appended after the trailing slash with no encoding, so it must already be a
        // valid path segment.
        binding.url = "https://cityone.portal.example/" + statementType
        if (!customUrl.isNullOrEmpty()) {
            // Overwrites the portal address set just above, so only one URL is ever bound.
            binding.url = customUrl
        }
        setupViews()
    }

    private fun setupViews() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only full progress triggers the swap from progress bar to page.
                if (newProgress == 100) {
                    binding.progressBar.animateAlphaTo(0f)
                    binding.webView.animateAlphaTo(1f)
                }
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {}
    }

    override fun canGoBack(): Boolean {
        // Returns false after going back one page in the WebView, and true only when there is no
        // page history left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return false
        }
        return true
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the superclass handles view teardown.
        binding.webView.destroy()
        super.onDestroyView()
    }
}

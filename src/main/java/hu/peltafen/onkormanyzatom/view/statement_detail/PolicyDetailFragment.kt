/*
 * Shows a policy text in a WebView, either from a web address or from HTML passed in directly as
 * the argument string. The string's http prefix decides which: it goes to the binding's url
 * variable or is loaded inline as markup. JavaScript is enabled, and a progress callback fades the
 * bar out and the page in once loading reaches 100. Back presses first walk the WebView history.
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
import hu.peltafen.onkormanyzatom.databinding.FragmentPolicyDetailBinding
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class PolicyDetailFragment : BaseFragment<FragmentPolicyDetailBinding>() {

    companion object {
        const val TAG = "PolicyDetailFragment"
        const val CUSTOM_POLICY = "custom"

        fun newInstance(type: String) = PolicyDetailFragment().apply {
            arguments = bundleOf(CUSTOM_POLICY to type)
        }
    }

    /**
     * Reads the same key as CUSTOM_POLICY. With no value, data is the word custom, which has no
     * http prefix and is rendered as inline text.
     */
    val data: String by lazy { requireArguments().getString("custom", "custom")!! }

    override fun getLayoutResId() = R.layout.fragment_policy_detail

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        (binding.webView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Moving the WebView's bottom margin by the system bar inset keeps page content above
            // the navigation bar. The params are reassigned so the change takes effect.
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }.also { binding.webView.layoutParams = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        // The prefix also matches https addresses. Anything else is treated as an HTML document
        // with UTF-8 encoding and no base URL.
        if (data.startsWith("http")) {
            binding.url = data
        } else {
            binding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        }
        setupViews()
    }

    private fun setupViews() {
        binding.back.setOnClickListener { activity?.onBackPressed() }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only full progress triggers the swap, so the progress bar stays visible through
                // partial loads.
                if (newProgress == 100) {
                    binding.progressBar.animateAlphaTo(0f)
                    binding.webView.animateAlphaTo(1f)
                }
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {}
    }

    override fun canGoBack(): Boolean {
        // Returns false after stepping the WebView back one page, and true only when its history
        // is empty.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return false
        }
        return true
    }

    override fun onDestroyView() {
        // Destroys the WebView before the superclass tears down the view, while binding still
        // refers to it.
        binding.webView.destroy()
        super.onDestroyView()
    }
}

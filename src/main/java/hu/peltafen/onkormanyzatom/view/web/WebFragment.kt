/*
 * Shows one web page in a WebView and opens any link whose address contains ".pdf" in PdfActivity
 * instead. newInstance stores the title and URL in the argument bundle, and the lazy title and url
 * properties read them back later. onViewCreated sets up the clients and settings, then loads url,
 * and load progress drives the progress bar. Back presses first walk the web view's own history
 * through canGoBack, and the web view is destroyed together with the fragment's view.
 */
package hu.peltafen.onkormanyzatom.view.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.os.postDelayed
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentWebBinding
import hu.peltafen.onkormanyzatom.util.shouldProceedOnSslError
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.pdf.PdfActivity

class WebFragment : BaseFragment<FragmentWebBinding>() {

    companion object {
        const val TAG = "WebFragment"

        private const val TITLE = "title"
        private const val URL = "url"
        /**
         * Use this factory instead of the bare constructor, because title and url expect both keys
         * in the arguments.
         */
        fun newInstance(title: String, url: String) = WebFragment()
            .apply {
                arguments = bundleOf(
                        TITLE to title,
                        URL to url)
            }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_web

    /**
     * The !! throws if the fragment has no TITLE argument, for example when it was created without
     * newInstance.
     */
    val title: String by lazy { requireArguments().getString(TITLE)!! }
    val url: String by lazy { requireArguments().getString(URL)!! }

    /**
     * The bottom margin follows the system bars' bottom inset, so the page ends above the
     * navigation bar instead of under it.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.webView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before loadUrl, so JavaScript, DOM storage and the custom clients already apply
        // to the first request.
        setupViews()
        binding.webView.loadUrl(url)
    }

    private fun setupViews() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                // The decision is left to shouldProceedOnSslError, and a null handler leaves the
                // error unanswered.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    if (shouldProceedOnSslError(error)) handler?.proceed() else handler?.cancel()
                }

                // This is the older String overload. It returns true, which stops the WebView from
                // loading, only when the fragment's own check handles the URL, and otherwise it
                // falls back to the default result.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url.isNullOrEmpty()) return super.shouldOverrideUrlLoading(view, url)
                    return this@WebFragment.shouldOverrideUrlLoading(url) || super.shouldOverrideUrlLoading(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A null request cannot be checked, so the default behaviour decides.
                    request ?: return super.shouldOverrideUrlLoading(view, request)
                    return this@WebFragment.shouldOverrideUrlLoading(request.url.toString()) || super.shouldOverrideUrlLoading(view, request)
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The bar shows for any progress below 100, so it hides only when the page has
                    // fully loaded.
                    binding.progressBar.isVisible = newProgress != 100
                    if (newProgress == 100) {
                        // Once loading completes, the WebView is redrawn after 100 ms.
                        Handler().postDelayed(100) {
                            view?.invalidate()
                        }
                    }
                }
            }
        }
    }

    // PDF links are opened in a separate viewer instead of the web view.
    fun shouldOverrideUrlLoading(url: String): Boolean {
        // This is a plain substring test, so "doc.pdf?v=2" matches, and so does "/a.pdfx/". A true
        // result tells the WebView not to load the URL itself.
        return when {
            url.contains(".pdf") -> {
                openPdf(url)
                true
            }
            else -> false
        }
    }

    private fun openPdf(url: String) {
        // The viewer receives the address under the "pdf_url" extra.
        startActivity(Intent(requireContext(), PdfActivity::class.java).putExtra("pdf_url", url))
    }

    // Returns false when the web view handled the back navigation itself.
    override fun canGoBack(): Boolean {
        // If the user has followed one link, the first back press returns to the earlier page and
        // yields false. Once the history is empty, the result is true.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            false
        } else true
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super.onDestroyView, while binding still reaches it.
        binding.webView.destroy()
        super.onDestroyView()
    }
}

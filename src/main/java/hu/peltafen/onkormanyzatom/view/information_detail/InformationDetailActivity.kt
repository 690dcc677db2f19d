/*
 * Shows the details of one information item that the starting intent passes as an
 * InformationDetail extra under INFORMATION_DETAIL. onCreate binds the item to the layout, wires
 * the back button and then calls setupLinks. setupLinks adds one clickable row per link and sets
 * how the article WebView handles link taps. Window inset changes adjust the scroll padding and
 * the back button margin. Link rows and gallery clicks leave this screen by starting other
 * activities through intents.
 */
package hu.peltafen.onkormanyzatom.view.information_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.InformationDetail
import hu.peltafen.onkormanyzatom.databinding.ActivityInformationDetailBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemInformationLinkBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import java.util.ArrayList

class InformationDetailActivity : BaseActivity<ActivityInformationDetailBinding>(),
    OnItemPositionClickListener<String> {

    /**
     * A Tájékoztató részletes adatai
     */
    val detail by lazy { intent.getParcelableExtra<InformationDetail>(INFORMATION_DETAIL)!! }

    /**
     * Activity layout id
     */
    override fun getLayoutResId(): Int = R.layout.activity_information_detail

    /**
     * OnCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of the lazy detail property, so a missing extra throws here.
        binding.detail = detail
        binding.back.setOnClickListener { onBackPressed() }

        // Linkek létrehozása
        setupLinks()
    }

    /**
     * A systemBars inset módosítására a megfelelő view-k pozícióját frissítesük
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // A zero bottom inset keeps the current bottom padding, and a non-zero one replaces it,
        // e.g. an inset of 48 gives 48. The top padding is set to 0 on every call.
        val bottomInset = if (insets.getInsets(systemBars()).bottom == 0)
            binding.scrollContent.paddingBottom
        else
            insets.getInsets(systemBars()).bottom
        binding.scrollContent.setPadding(
            binding.scrollContent.paddingLeft,
            0,
            binding.scrollContent.paddingRight,
            bottomInset
        )

        // The margin is updated only for a non-zero top inset: an inset of 24 gives 24 plus
        // getDp16().
        if (insets.getInsets(systemBars()).top != 0)
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getInsets(systemBars()).top + getDp16()
            }
    }

    /**
     * Linkek inflate-elése
     */
    fun setupLinks() {
        // The links container is only shown when there are links.
        if (!detail.links.isNullOrEmpty())
            binding.linksContainer.visibility = View.VISIBLE
        // The rows are attached to the container as they are inflated, so each call to setupLinks
        // appends another set of rows. A null links list adds no rows and leaves the container's
        // visibility unchanged.
        val inflater = binding.linksItemContainer.getInflater()
        detail.links?.forEach { link ->
            ListItemInformationLinkBinding.inflate(
                inflater,
                binding.linksItemContainer,
                true
            ).also { binding ->
                binding.informationLink = link
                // The URL may be null, and openUrl does nothing in that case.
                link.link.let { url ->
                    binding.root.setOnClickListener { openUrl(url) }
                }
            }
        }

        /* A cikk szövegét egy webView-ben jelenítem meg: a mailto: és tel: linkek a megfelelő
        alkalmazásban nyílnak meg, minden más link a webView-ben töltődik be */
        binding.article.webViewClient = object : WebViewClient() {
            // Returning true on every path stops the WebView's own handling, so any URL that is
            // not mailto: or tel: is loaded explicitly into this same view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    startActivity(intent)
                } else if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }

    }

    /**
     * Weboldal megnyitása
     */
    private fun openUrl(url: String?) = url?.let {
        // The intent is only built and started when the URL is not null.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    /**
     * Képre kattintva elindítjuk a megfelelő képfelgozi activity-t
     */
    override fun onItemClick(position: Int, item: String) {
        // The clicked item is not used. One image opens ImageFullscreenActivity with that single
        // URL. Any larger gallery passes a copied list plus the position, e.g. a 3-image gallery
        // clicked at 2 sends selected_position 2.
        if (!detail.gallery.isNullOrEmpty()) {
            val intent = if (detail.gallery?.size == 1)
                Intent(this, ImageFullscreenActivity::class.java)
                    .putExtra("image_url", detail.gallery!!.first())
            else
                Intent(this, MultiImageFullscreenActivity::class.java)
                    .putExtra(
                        "image_urls",
                        ArrayList(detail.gallery!!)
                    )
                    .putExtra(
                        "selected_position",
                        position
                    )
            startActivity(intent)
        }
    }

    /**
     * This is the extra key that callers use to put the InformationDetail that detail reads.
     */
    companion object {
        /**
         *  Tájékoztatót leíró ID
         */
        const val INFORMATION_DETAIL = "information_detail"
    }

}

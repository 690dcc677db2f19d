/*
 * Opens the partnerreg tile as a guest. The WebView must load the page from the host's files/pages
 * path under the expected title. The test fetches the same page through the app's HTTP client and
 * collects its href links, resolved against the page URL. The WebViewClient keeps the page itself
 * and hands a tapped link to PdfActivity. That activity downloads the file and renders it with
 * ShadowPdfRenderer, which the Config annotation installs for this class.
 */
package hu.peltafen.onkormanyzatom.view.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.ShadowPdfRenderer
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.pdf.PdfActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The partner registration tile's web page, from the stand-in, and a PDF it links to. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class WebTest {
    @After
    fun reset() = AppRun.reset()

    @Test
    fun partnerRegistrationPageOpensAndItsPdfLinkShowsTheDocument() {
        val main = guestDashboard()
        main.tapTile("partnerreg")
        val web = main.awaitScreen<WebFragment>().findViewById<WebView>(R.id.web_view)!!
        AppRun.waitUntil { main.findViewById<TextView>(R.id.title_tv)!!.text.toString() == "Partnerregisztráció" }
        val page = shadowOf(web).lastLoadedUrl
        // The WebView is only asked to load the URL and does not fetch anything, so the HTML is
        // read separately below.
        assertEquals(AppRun.server.urlFor(AppRun.HOST) + "files/pages/partnerreg.html", page)

        // What the web view would show: the stand-in's page, with its documents' links.
        val html = Executor.client.newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
        assertTrue(html.contains("<h1>Partnerregisztráció</h1>"))
        // Relative hrefs become absolute. For example, "a.pdf" on
        // ".../files/pages/partnerreg.html" resolves to ".../files/pages/a.pdf".
        val links = Regex("href=\"([^\"]+)\"").findAll(html).map { page.toHttpUrl().resolve(it.groupValues[1])!!.toString() }.toList()
        assertEquals(2, links.size)

        // Other links stay in the web view; a tapped .pdf link leaves it for the PDF viewer, which
        // downloads and shows it.
        val client = shadowOf(web).webViewClient
        // Returning false leaves loading to the WebView, and no activity may be started.
        assertFalse(client.shouldOverrideUrlLoading(web, page))
        assertNull(shadowOf(main).nextStartedActivity)
        // Returning true means the client took over the link, by starting the PDF viewer with the
        // link as EXTRA_PDF_URL.
        assertTrue(client.shouldOverrideUrlLoading(web, links.first()))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, intent.component?.className)
        assertEquals(links.first(), intent.getStringExtra(PdfActivity.EXTRA_PDF_URL))
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().get()
        // The progress view going GONE marks the end of the download and rendering.
        AppRun.waitUntil { pdf.findViewById<View>(R.id.progress)!!.visibility == View.GONE }
        // Counts ImageViews through the whole view tree, depth first.
        fun images(v: View): Int = if (v is ImageView) 1 else if (v is ViewGroup) (0 until v.childCount).sumOf { images(v.getChildAt(it)) } else 0
        assertEquals(2, images(pdf.findViewById(R.id.pdf_viewer)!!))
    }
}

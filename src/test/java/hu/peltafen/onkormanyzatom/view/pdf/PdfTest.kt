package hu.peltafen.onkormanyzatom.view.pdf

import android.content.Intent
import android.view.View
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.ShadowPdfRenderer
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** PdfActivity on a link: a document the stand-in lacks, and one it fetched before (kept by its file name). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PdfTest {
    @After
    fun reset() = AppRun.reset()

    private fun open(url: String) = Robolectric.buildActivity(
        PdfActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PdfActivity::class.java).putExtra(PdfActivity.EXTRA_PDF_URL, url)
    ).setup().get()

    @Test
    fun missingDocumentShowsTheErrorAndAFetchedOneOpensFromTheCache() {
        val base = AppRun.connect().urlFor(AppRun.HOST)
        val missing = open(base + "files/pages/nincs-ilyen.pdf")
        assertEquals("A kérés nem sikerült. Kérjük, próbálja újra később.", answerDialog())
        assertFalse(File(missing.cacheDir, "pdf/nincs-ilyen.pdf").exists())

        val fetched = open(base + "files/pages/partnerreg-jelentkezesi-lap.pdf")
        AppRun.waitUntil { fetched.findViewById<View>(R.id.progress)!!.visibility == View.GONE }
        // Another address with the same file name is not asked for: the copy is shown.
        val cached = open(base + "nowhere/partnerreg-jelentkezesi-lap.pdf")
        AppRun.waitUntil { cached.findViewById<View>(R.id.progress)!!.visibility == View.GONE }
        // Shown without an error: the only dialog so far is the missing document's.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}

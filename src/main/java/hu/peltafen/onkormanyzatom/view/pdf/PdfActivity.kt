/*
 * Shows a PDF full screen, either from a local file path or from a URL that is downloaded once
 * into a cache directory. onCreate picks the source from saved state or the intent extras, and
 * openPdf sends it down one of two routes, both ending in openFromFile, which loads the viewer and
 * hides the progress indicator. Downloads run via onDefault and report back through onUI.
 */
package hu.peltafen.onkormanyzatom.view.pdf

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.databinding.ActivityPdfBinding
import hu.peltafen.onkormanyzatom.util.cacheDir
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.writeToFile
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.io.File
import java.io.IOException
import retrofit2.HttpException

class PdfActivity : BaseActivity<ActivityPdfBinding>() {

    private lateinit var pdfResource: String
    /**
     * True for a file path; only the URL branches of setPdfResource set it false, and
     * onSaveInstanceState uses it to choose the key.
     */
    private var isPath = true

    override fun getLayoutResId() = R.layout.activity_pdf
    /**
     * With a 24 px top inset, the back button's top margin becomes 24 px plus getDp16(); with no
     * top inset the margin is left unchanged.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        if (insets.getSystemTop() != 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + getDp16()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setPdfResource(savedInstanceState)
        openPdf()

        binding.back.setOnClickListener { onBackPressed() }
    }

    private fun setPdfResource(savedInstanceState: Bundle?) {
        // Saved state is checked before the intent so a recreated activity keeps its source;
        // within each, a path wins over a URL.
        pdfResource = when {
            savedInstanceState != null && savedInstanceState.containsKey(EXTRA_PDF_PATH) ->
                savedInstanceState.getString(EXTRA_PDF_PATH)!!
            savedInstanceState != null && savedInstanceState.containsKey(EXTRA_PDF_URL) -> {
                isPath = false
                savedInstanceState.getString(EXTRA_PDF_URL)!!
            }
            intent != null && intent.hasExtra(EXTRA_PDF_PATH) ->
                intent.getStringExtra(EXTRA_PDF_PATH)!!
            intent != null && intent.hasExtra(EXTRA_PDF_URL) -> {
                isPath = false
                intent.getStringExtra(EXTRA_PDF_URL)!!
            }
            else -> return
        }
    }

    private fun openPdf() = if (isPath) openFromFile(File(pdfResource)) else openFromUrl(pdfResource)

    fun openFromFile(file: File) {
        if (!file.exists()) {
            showMessageDialog(
                this,
                message = R.string.pdf_error_loading,
                action = { finish() }
            )
            return
        }

        binding.pdfViewer.fromFile(file)
            .onError {
                showMessageDialog(
                    this,
                    message = getString(R.string.pdf_error_loading) + "\n\n" + it.localizedMessage,
                    action = { finish() }
                )
                binding.progress.visibility = View.GONE
            }
            .onLoad {
                binding.progress.visibility = View.GONE
            }
            .load()
    }

    private fun openFromUrl(pdfResource: String) {
        // The cache name is the text after the last slash, so a URL ending in docs/a.pdf is cached
        // as a.pdf and a later open skips the download.
        val cacheFile = File(cacheDir(PDF_CACHE_DIR), pdfResource.substringAfterLast("/"))
        if (cacheFile.exists()) {
            openFromFile(cacheFile)
            return
        }

        onDefault {
            // A thrown exception is reported here and leaves response null, so the let below is
            // skipped.
            val response = kotlin.runCatching {
                Executor.apiService.downloadFile(pdfResource).execute()
            }.onFailure {
                onUI { resolveNetworkError(it) }
            }

            response.getOrNull()?.let {
                // A non-success reply is wrapped in HttpException; a failed write deletes the
                // partial file so the exists check never opens it.
                if (!it.isSuccessful) {
                    onUI { resolveNetworkError(HttpException(it)) }
                } else {
                    // The file must be fully written before it is opened
                    if (it.body()!!.writeToFile(cacheFile)) onUI { openFromFile(cacheFile) }
                    else { cacheFile.delete(); onUI { resolveNetworkError(IOException("Could not write ${cacheFile.name}")) } }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the resource under the key it was read from, so setPdfResource also restores
        // isPath.
        if (isPath) {
            outState.putString(EXTRA_PDF_PATH, pdfResource)
        } else {
            outState.putString(EXTRA_PDF_URL, pdfResource)
        }
    }

    override fun onDestroy() {
        binding.pdfViewer.recycle()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PDF_PATH = "pdf_path"
        const val EXTRA_PDF_URL = "pdf_url"
        private const val PDF_CACHE_DIR = "pdf"
    }
}

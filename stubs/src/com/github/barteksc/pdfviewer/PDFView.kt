// Replacement for android-pdf-viewer's com.github.barteksc.pdfviewer.PDFView (not served here): the
// framework PdfRenderer draws every page at the view's width into a vertically scrolling column.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val bitmaps = ArrayList<Bitmap>()

    init {
        addView(ScrollView(context).apply { addView(pages) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun fromFile(file: File) = Configurator(file)

    /** Drops the rendered pages. */
    fun recycle() {
        pages.removeAllViews()
        bitmaps.forEach { it.recycle() }
        bitmaps.clear()
    }

    /** Runs once the view is attached and laid out. */
    private fun render(file: File, onLoad: OnLoadCompleteListener?, onError: OnErrorListener?) {
        val pageCount = try {
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                val width = if (width > 0) width else resources.displayMetrics.widthPixels
                // Every page is rendered up front into one full-width bitmap, without zoom, unlike
                // android-pdf-viewer, which renders only visible parts on demand.
                for (index in 0 until renderer.pageCount) {
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmaps.add(bitmap)
                        pages.addView(ImageView(context).apply {
                            adjustViewBounds = true
                            setImageBitmap(bitmap)
                        })
                    }
                }
                renderer.pageCount
            }
        } catch (t: Throwable) {
            recycle()
            onError?.onError(t)
            return
        }
        onLoad?.loadComplete(pageCount)
    }

    inner class Configurator internal constructor(private val file: File) {
        private var onLoad: OnLoadCompleteListener? = null
        private var onError: OnErrorListener? = null

        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoad = listener }

        fun onError(listener: OnErrorListener) = apply { onError = listener }

        fun load() {
            recycle()
            // Loading and rendering run on the UI thread in this posted call, unlike
            // android-pdf-viewer, which decodes on a background thread.
            post { render(file, onLoad, onError) }
        }
    }
}

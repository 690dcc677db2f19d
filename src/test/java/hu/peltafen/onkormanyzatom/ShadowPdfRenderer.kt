package hu.peltafen.onkormanyzatom

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The host's PdfRenderer: the framework's one needs the native pdfium library, which Robolectric
 * lacks, so PDFBox reads the document and draws its pages. Tests that show a PDF name both shadows
 * in their @Config.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer
    internal lateinit var document: PDDocument

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        document = input.use { PDDocument.load(FileInputStream(it.fileDescriptor).readBytes()) }
    }

    @Implementation
    fun getPageCount() = document.numberOfPages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.java, index)
    )

    @Implementation
    fun close() = document.close()

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var document: PDDocument
        private var index = 0

        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) {
            document = Shadow.extract<ShadowPdfRenderer>(renderer).document
            this.index = index
        }

        @Implementation
        fun getIndex() = index

        /** In points, as the framework gives it. */
        @Implementation
        fun getWidth() = document.getPage(index).mediaBox.width.toInt()

        @Implementation
        fun getHeight() = document.getPage(index).mediaBox.height.toInt()

        /** The whole page scaled to the bitmap's width (clip and transform are not used by the app). */
        @Implementation
        fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
            val image = PDFRenderer(document).renderImage(index, bitmap.width / document.getPage(index).mediaBox.width)
            val w = minOf(image.width, bitmap.width)
            val h = minOf(image.height, bitmap.height)
            bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h)
        }

        @Implementation
        fun close() {}
    }
}

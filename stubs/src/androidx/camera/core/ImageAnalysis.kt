// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (CameraX is not served here): while
// bound with an analyzer it hands the image file that "camera.image" names to the analyzer as a
// frame; the next frame follows 300 ms after the analyzer closes the previous one.
package androidx.camera.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class ImageAnalysis private constructor() : UseCase() {

    private val handler = Handler(Looper.getMainLooper())
    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    private var frameInFlight = false

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
        deliverFrame()
    }

    fun clearAnalyzer() {
        analyzer = null
    }

    override fun onBound() = deliverFrame()

    private fun deliverFrame() {
        val executor = executor ?: return
        val analyzer = analyzer ?: return
        if (!isBound || frameInFlight) return
        val bitmap = CameraImageSource.bitmap() ?: return
        frameInFlight = true
        val frame = BitmapImageProxy(bitmap) {
            handler.postDelayed({
                frameInFlight = false
                deliverFrame()
            }, FRAME_DELAY_MS)
        }
        executor.execute { analyzer.analyze(frame) }
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        fun build() = ImageAnalysis()
    }

    private companion object {
        const val FRAME_DELAY_MS = 300L
    }
}

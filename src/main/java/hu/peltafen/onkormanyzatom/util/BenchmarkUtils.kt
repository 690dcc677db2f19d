/*
 * Times a short device benchmark and checks the timings against fixed nanosecond limits. It runs
 * 1000 SHA-256 hashes, draws 10,000 points one at a time, then draws 10,000 points in one batched
 * call on an offscreen bitmap. startBenchmark launches on the main dispatcher and runs the hashing
 * loop inside onIO. It draws in the coroutine itself, logs line by line in debug builds and
 * finally passes a BenchmarkResult to the callback. isPremium on that result applies the limits.
 * isHighPerformingDevice is a separate check based on the low-RAM flag, memory class and core
 * count.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import androidx.core.content.getSystemService
import hu.peltafen.onkormanyzatom.BuildConfig
import java.security.MessageDigest
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val GPU_LIMIT_MULTIPLIER = 2.0
private const val CPU_LIMIT_MULTIPLIER = 1.0

/**
 * With the 2.0 multiplier, the looped drawing may take up to 100 ms, the batched drawing up to 1
 * ms and the hashing up to 1 s.
 */
const val DRAWING_PREMIUM_LIMIT = (50 * 1e6).toLong()
const val BATCHED_DRAWING_PREMIUM_LIMIT = (500 * 1e3).toLong()
const val HASHING_PREMIUM_LIMIT = (1e9).toLong()

@Suppress("DEPRECATION")
fun isHighPerformingDevice(context: Context) = context.getSystemService<ActivityManager>()?.run {
    isLowRamDevice().not() && memoryClass >= 128 &&
        Runtime.getRuntime().availableProcessors() >= 4
} == true

private fun String.hash(): String? = runCatching {
    // Each digest byte becomes two lowercase hex digits, giving 64 characters; any failure yields
    // null instead of a throw.
    MessageDigest.getInstance("SHA-256").digest(this.toByteArray()).fold("") { s, it ->
        s + "%02x".format(it)
    }
}.getOrNull()

fun startBenchmark(width: Int = 1024, height: Int = 1024, result: (BenchmarkResult) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        val log = StringBuilder()
        log += "Measuring SHA-256 hashing: "

        // Hash the constant string here
        val hashingTime = onIO {
            val start = System.nanoTime()

            repeat(1000) {
                "SPEED_MEASURING".hash()
            }

            System.nanoTime() - start
        }

        log += "$hashingTime ns\n"

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Color.BLACK)

        log += "Measuring looped random drawing: "

        // Draw random points looped
        val start = System.nanoTime()
        // Each point is a separate drawPoint call, to set per-call overhead against the single
        // batched call below.
        repeat(10_000) {
            canvas.drawPoint(
                Random.nextInt(width).toFloat(),
                Random.nextInt(height).toFloat(),
                paint
            )
        }
        val drawingTime = System.nanoTime() - start
        log += "$drawingTime ns\n"
        log += "Measuring batched random drawing: "

        // Draw random points while batching them in one call
        val points = FloatArray(20_000) {
            Random.nextInt(if (it % 2 == 0) width else height).toFloat()
        }

        val start1 = System.nanoTime()
        canvas.drawPoints(points, paint)
        val batchedDrawingTime = System.nanoTime() - start1
        log += "$batchedDrawingTime ns"

        // The bitmap is used only for timing, so its pixel memory is released before the result is
        // delivered.
        bitmap.recycle()

        if (BuildConfig.DEBUG) {
            val tag = "Measure"
            log.toString().split("\n").forEach {
                Log.d(tag, it)
            }
        }

        result(BenchmarkResult(hashingTime, drawingTime, batchedDrawingTime))
    }
}

/**
 * Timings in nanoseconds. Premium needs every timing within its limit, the drawing limits
 * stretched by GPU_LIMIT_MULTIPLIER and the hashing limit by CPU_LIMIT_MULTIPLIER.
 */
data class BenchmarkResult(val hashingTime: Long, val drawingTime: Long, val batchedDrawingTime: Long) {
    val isPremium: Boolean
        get() = hashingTime <= HASHING_PREMIUM_LIMIT * CPU_LIMIT_MULTIPLIER &&
            drawingTime <= DRAWING_PREMIUM_LIMIT * GPU_LIMIT_MULTIPLIER &&
            batchedDrawingTime <= BATCHED_DRAWING_PREMIUM_LIMIT * GPU_LIMIT_MULTIPLIER
}

operator fun StringBuilder.plusAssign(text: CharSequence) {
    append(text)
}

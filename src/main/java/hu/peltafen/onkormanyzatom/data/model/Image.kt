/*
 * Parcelable image record whose derived properties give its aspect ratio, a width:height label and
 * a background color int. Equality and hash code use only id, so copies that differ in other
 * fields still match in sets and maps.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.graphics.Color
import android.os.Parcelable
import hu.peltafen.onkormanyzatom.BuildConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    val id: Long,
    val width: Int,
    val height: Int,
    val url: String,
    val thumbnail: String,
    val date: Long,
    private val dominantColor: String?,
    val rightsHolder: String?
) : Parcelable {

    /**
     * For 1920 by 1080 this gives about 1.78. A zero height yields Infinity, or NaN when width is
     * also zero, instead of throwing, because the division is in Float.
     */
    val aspectRatio: Float
        get() = width.toFloat() / height.toFloat()

    val aspectRatioText: String
        get() = "$width:$height"

    val parseBgColor: Int
        get() {
            return try {
                Color.parseColor(
                    if (!dominantColor.isNullOrEmpty()) {
                        // Short "#RGB" values are not parsed; they fall back to the default color
                        if (dominantColor.length == 4) defaultColor else dominantColor
                    } else {
                        defaultColor
                    }
                )
            } catch (ex: Throwable) {
                // If parsing dominantColor fails, the result falls back to the build flavor's
                // default color.
                Color.parseColor(defaultColor)
            }
        }

    private val defaultColor
        get() = when (BuildConfig.FLAVOR) {
            "pilisvorosvar" -> "#FFFDD5"
            else -> "#D6D6D6"
        }

    override fun equals(other: Any?): Boolean {
        return other is Image && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

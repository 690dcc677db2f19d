/*
 * Builds bitmaps and drawables for the UI and map markers, mostly by creating an ARGB_8888 bitmap
 * and drawing resources onto it with applyCanvas. Sizes come from dimension resources or the
 * source bitmaps, and colours from colour resources or the article category. The Paint factory and
 * scaleCentered are small building blocks used by the composing functions.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.drawable.toBitmap

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider

/**
 * Null arguments leave the Paint default style and stroke width untouched.
 */
fun Paint(color: Int, style: Paint.Style? = null, strokeWidth: Float? = null): Paint {
    return Paint().apply {
        this.color = color
        if (style != null) this.style = style
        if (strokeWidth != null) this.strokeWidth = strokeWidth
    }
}

/**
 * Example: a 100x80 bitmap at scale 0.5 gives size 50x40 around center (50,40), so
 * Rect(25,20,75,60). Integer division can drop a pixel on odd sizes.
 */
fun Bitmap.scaleCentered(scale: Float): Rect {
    val scaledSize = Point((width * scale).toInt(), (height * scale).toInt())
    val center = Point(width / 2, height / 2)
    return Rect(
        center.x - scaledSize.x / 2,
        center.y - scaledSize.y / 2,
        center.x + scaledSize.x / 2,
        center.y + scaledSize.y / 2
    )
}

fun createDashboardBackground(
    context: Context,
    size: Size,
    startCenter: Point,
    startSize: Float,
    startOffsetDistance: Int =
        context.resources.getDimensionPixelSize(R.dimen.dashboard_bg_circle_start_offset),
    exp: Float = 1.5f
): Bitmap {
    // The bitmap is first filled with the dashboard background colour, and a stroke paint is
    // prepared from the circle colour and stroke-width dimension.
    return Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).applyCanvas {
        drawColor(ContextCompat.getColor(context, R.color.dashboard_bg_color))
        val paint = Paint(
            ContextCompat.getColor(context, R.color.dashboard_circle_color),
            Paint.Style.STROKE,
            context.resources.getDimensionPixelSize(R.dimen.dashboard_bg_cicle_stroke_width)
                .toFloat()
        )
        val start = PointF(startCenter)
    }
}

/**
 * Returns the part of source's background drawable that lies under target, or null when there is
 * nothing to crop.
 */
fun cropPartBg(source: View, target: View): Bitmap? {
    val sourceRect = source.getGlobalVisibleRect()
    val targetRect = target.getGlobalVisibleRect()
    // Moves target's screen rectangle into source-relative coordinates, e.g. source at (0,100) and
    // target (20,150,120,200) give (20,50,120,100).
    targetRect.offset(-sourceRect.left, -sourceRect.top)
    // Rejects targets that start left of or above the source, or have no visible area.
    if (targetRect.left < 0 || targetRect.top < 0 || targetRect.width() <= 0 || targetRect.height() <= 0) return null
    return source.background.let { d ->
        if (d.bounds.width() <= 0 || d.bounds.height() <= 0) return@let null
        // Renders the background at its own bounds size, so the crop coordinates are applied to
        // that bitmap.
        val fullBg = d.toBitmap(d.bounds.width(), d.bounds.height())
        Bitmap.createBitmap(
            fullBg,
            targetRect.left,
            targetRect.top,
            targetRect.width(),
            targetRect.height()
        )
    }
}

/**
 * Draws the category icon at half size, centered on a primary circle of the icon's size. Returns
 * null when either the icon or the circle drawable is unavailable.
 */
fun createCityCardCategoryBitmap(context: Context, cityCard: CityCard): Bitmap? {
    return ImageProvider.getCityCardCategoryBmp(context, cityCard.categoryId)?.let { icon ->
        ContextCompat.getDrawable(context, R.drawable.true_circle_primary)
            ?.toBitmap(icon.width, icon.height, icon.config)
            ?.let { bg ->
                Bitmap.createBitmap(icon.width, icon.height, icon.config!!).applyCanvas {
                    drawBitmap(bg, 0f, 0f, null)
                    val iconSize = 0.5f
                    drawBitmap(icon, null, icon.scaleCentered(iconSize), null)
                }.also {
                    // The icon returned by ImageProvider is recycled here along with the
                    // background.
                    icon.recycle()
                    bg.recycle()
                }
            }
    }
}

/**
 * Renders the vector resource into a fixed 90x90 pixel bitmap. If the drawable is not found, the
 * marker bitmap stays blank.
 */
fun vectorToBitmap(context: Context, id: Int): BitmapDescriptor {
    val vectorDrawable = ResourcesCompat.getDrawable(context.resources, id, null)
    val bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    vectorDrawable?.setBounds(0, 0, canvas.width, canvas.height)
    vectorDrawable?.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * ALL gets the reversed gradient circle. Other categories get a circle filled with their
 * background colour and the filter icon tinted with their text colour.
 */
fun createCategoryDrawable(context: Context, category: Article.Category): Drawable? {
    val isAll = category == Article.Category.ALL
    return ContextCompat.getDrawable(context, R.drawable.ic_filter)?.let { iconDrawable ->
        val size = context.resources.getDimensionPixelSize(R.dimen.toolbar_extra_icon_size)
        val radius = size/2f
        return@let BitmapDrawable(
            context.resources, Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).applyCanvas {
                if (isAll) {
                    ContextCompat.getDrawable(context, R.drawable.gradient_main_reverse_circle)
                        ?.toBitmap(size, size)?.let { bg ->
                            drawBitmap(bg, 0f, 0f, null)
                        }
                } else {
                    drawCircle(radius, radius, radius, Paint(category.parseBackgroundColor(), Paint.Style.FILL))
                    // mutate keeps the tint from spreading to other drawables that share the same
                    // constant state.
                    iconDrawable.mutate().setTint(category.parseTextColor())
                }
                // Icon is half the size and offset by a quarter, e.g. size 48 gives radius 24 and
                // a 24x24 icon at (12,12).
                drawBitmap(iconDrawable.toBitmap(radius.toInt(), radius.toInt()), radius/2f, radius/2f, null)
            }
        )
    }
}

/*
 * Works out where category and education-trail images are stored inside the app's private files
 * directory, and loads category icons from there. A category image is found as "<id>.png" in the
 * city card directory. The favorite category's drawable comes from a bundled resource instead. The
 * loaders return null when the file is missing or cannot be decoded.
 */
package hu.peltafen.onkormanyzatom.data.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory

import java.io.File

object ImageProvider {
    private const val DIR_NAME = "city_card_images"
    private const val EDUCATION_TRAIL_DIR_NAME = "education_trail_images"

    fun getParentDir(context: Context): File {
        return File(context.filesDir, DIR_NAME)
    }

    fun getEducationTrailParentDir(context: Context): File {
        return File(context.filesDir, EDUCATION_TRAIL_DIR_NAME)
    }

    fun getCityCardCategoryDrawable(context: Context, category: CityCardCategory): Drawable? {
        return getCityCardCategoryDrawable(context, category.id)
    }

    /**
     * Only the favorite id skips the disk. Any other id gives null when "<id>.png" does not exist,
     * for example id 7 with no "7.png".
     */
    fun getCityCardCategoryDrawable(context: Context, categoryId: Long): Drawable? {
        if (categoryId == CityCardCategory.TYPE_FAVORITE.id) return ContextCompat.getDrawable(context, R.drawable.ic_city_card_category_favorite)

        return File(getParentDir(context), "$categoryId.png").takeIf { it.exists() }?.let {
            BitmapDrawable.createFromPath(it.absolutePath)
        }
    }

    /**
     * Reads only from the city card directory. The decoded image is stretched to exactly 100×100
     * without filtering, so the aspect ratio is not kept.
     */
    fun getCityCardCategoryBmp(context: Context, categoryId: Long): Bitmap? {
        return File(getParentDir(context), "$categoryId.png").takeIf { it.exists() }?.let {
            // This "return null" leaves the whole function when decoding fails, not just the let
            // block.
            val originalBitmap = BitmapFactory.decodeFile(it.path, BitmapFactory.Options()) ?: return null

            Bitmap.createScaledBitmap(originalBitmap, 100, 100, false)
        }
    }

    fun getCityCardCategoryBmp(context: Context, category: CityCardCategory): Bitmap? {
        return getCityCardCategoryBmp(context, category.id)
    }
}

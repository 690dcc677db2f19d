/*
 * Binding adapter that sets a PHImageView's placeholder, scale and alpha together; null arguments
 * leave the matching property unchanged, and non-null ones pass through the checking setters.
 */
@file:JvmName("PHImageViewKt")

package hu.peltafen.onkormanyzatom.view.custom

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter

@BindingAdapter(
    "app:placeholder",
    "app:placeholderSizeScale",
    "app:placeholderAlpha"
)
fun PHImageView.setPlaceholderBinding(
    drawable: Drawable?,
    scale: Float?,
    alpha: Float?
) {
    if (drawable != null) placeholder = drawable
    if (scale != null) placeholderScale = scale
    if (alpha != null) placeholderAlpha = alpha
}

/*
 * Data-binding adapters: bind:load passes a value on for loading, or restores the placeholder
 * state on null or empty input, and bind:placeholder swaps the placeholder icon.
 */
@file:JvmName("PlaceholderImageViewKt")

package hu.peltafen.onkormanyzatom.view.custom

import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.databinding.BindingAdapter

import hu.peltafen.onkormanyzatom.util.load

@BindingAdapter("bind:load")
fun PlaceholderImageView.load(url: String?) {
    if (url.isNullOrEmpty()) {
        reset()
    } else {
        load(url)
    }
}

@BindingAdapter("bind:load")
fun PlaceholderImageView.load(uri: Uri?) {
    if (uri != null) {
        load(uri)
    } else {
        reset()
    }
}

/**
 * A null drawable keeps the current icon, by default the ic_placeholder resource.
 */
@BindingAdapter("bind:placeholder")
fun PlaceholderImageView.setPlaceholderDrawable(placeholder: Drawable?) {
    if (placeholder != null) {
        this.placeholder.setImageDrawable(placeholder)
    }
}

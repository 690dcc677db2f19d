/*
 * Data-binding adapter for app:text; a null value keeps the current text.
 */
@file:JvmName("CheckTextViewKt")

package hu.peltafen.onkormanyzatom.view.custom.check_view

import androidx.databinding.BindingAdapter

@BindingAdapter("app:text")
fun CheckTextView.setTextBinding(t: String?) {
    t?.let { text = it }
}

/*
 * Data-binding adapter that lets layouts set the tile's text through the app:text attribute.
 */
@file:JvmName("CheckQuestionnaireViewKt")

package hu.peltafen.onkormanyzatom.view.custom.check_view

import androidx.databinding.BindingAdapter

@BindingAdapter("app:text")
fun CheckQuestionnaireView.setTextBinding(t: String?) {
    // A null value leaves the current text as it is instead of clearing it.
    t?.let { text = t }
}

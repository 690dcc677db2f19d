/*
 * Binding adapter for android:loading; a null value leaves the button's state unchanged.
 */
@file:JvmName("ProgressButtonKt")

package hu.peltafen.onkormanyzatom.view.custom

import androidx.databinding.BindingAdapter

@BindingAdapter("android:loading")
fun ProgressButton.setLoadingBinding(b: Boolean?) {
    b?.let { this.setLoading(it) }
}

/*
 * Data-binding adapters that expose the checked state for two-way binding and forward check
 * changes to bound callbacks.
 */
@file:JvmName("CheckViewKt")

package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("bind:onCheckChanged")
fun CheckView.setOnCheckChangedListenerBinding(l: ((View, Boolean) -> Unit)?) {
    // Each call adds another listener without removing earlier ones.
    l?.let { addListener(it) }
}

@BindingAdapter("bind:checkedStateAttrChanged")
fun CheckView.setCheckedListenerBinding(listener: InverseBindingListener) {
    addListener { _, _ ->
        listener.onChange()
    }
}

@BindingAdapter("bind:checkedState")
fun CheckView.setCheckedBinding(s: Boolean?) {
    // The setter ignores an unchanged value, so writing the state back does not notify the inverse
    // listener again.
    s?.let { checked = it }
}

@InverseBindingAdapter(attribute = "bind:checkedState", event = "bind:checkedStateAttrChanged")
fun CheckView.getCheckedBinding(): Boolean {
    return checked
}

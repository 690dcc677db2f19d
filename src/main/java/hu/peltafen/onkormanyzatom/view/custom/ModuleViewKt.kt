/*
 * Data binding adapters that copy layout attributes onto ModuleView properties; bind:module is
 * overloaded for MenuModule and Module, and the bound value's type picks the target property.
 */
@file:JvmName("ModuleViewKt")

package hu.peltafen.onkormanyzatom.view.custom

import androidx.databinding.BindingAdapter
import hu.peltafen.onkormanyzatom.data.model.MenuModule

@BindingAdapter("bind:module")
fun ModuleView.setMenuItemBinding(
    menuItem: MenuModule?
) {
    module = menuItem
}

@BindingAdapter("bind:module")
fun ModuleView.setMenuItemBinding(
    menuItem: hu.peltafen.onkormanyzatom.data.model.Module?
) {
    moduleV2 = menuItem
}

@BindingAdapter("bind:OnModuleClick")
fun ModuleView.setOnModuleClickListenerBinding(
    listener: ModuleView.ModuleOnClickListener?
) {
    onModuleClickListener = listener
}

@BindingAdapter("bind:selectionEnabled")
fun ModuleView.setSelectionEnabledBinding(
    enabled: Boolean?
) {
    // A null binding value leaves the current selection setting untouched.
    if (enabled != null) {
        isSelectionEnabled = enabled
    }
}

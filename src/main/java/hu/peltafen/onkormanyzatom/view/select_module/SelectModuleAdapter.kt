/*
 * Shows MenuModule items as selectable rows, binding each item into a list_item_select_module
 * layout whose ModuleView reports clicks back to this adapter. Items arrive through ListAdapter's
 * list submission and are diffed by ModuleItemCallback. On each bind, a row is enabled only when
 * modules allows that item and it is not already in pinned. The adapter is every row's click
 * listener and forwards only the MenuModule to listener.
 */
package hu.peltafen.onkormanyzatom.view.select_module

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.data.model.Module
import hu.peltafen.onkormanyzatom.databinding.ListItemSelectModuleBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.view.custom.ModuleView

class SelectModuleAdapter(
    private val modules: Modules,
    private val pinned: List<MenuModule?>,
    private val listener: OnItemClickListener<MenuModule>
) : ListAdapter<MenuModule, SelectModuleAdapter.ModuleViewHolder>(
    ModuleItemCallback()
), ModuleView.ModuleOnClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        val binding: ListItemSelectModuleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_select_module,
            parent, false
        )
        return ModuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        val module: MenuModule = getItem(position)
        holder.bind(module)
        // Every row shares this adapter as its listener, so onModuleClick handles clicks from all
        // positions.
        holder.binding.module.onModuleClickListener = this
        // Pinned modules cannot be selected again
        holder.binding.module.isEnabled = modules.isModuleEnabled(module) && !pinned.contains(module)
    }

    /**
     * The clicked view and appModule are ignored; only the MenuModule reaches listener.
     */
    override fun onModuleClick(view: ModuleView, module: MenuModule, appModule: Module?) {
        listener.onItemClick(module)
    }

    class ModuleViewHolder(val binding: ListItemSelectModuleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(module: MenuModule) {
            binding.setVariable(BR.module, module)
        }
    }

    /**
     * Both checks use reference identity. An equal but newly created MenuModule counts as a
     * different item, so DiffUtil removes and re-inserts its row instead of rebinding it in place.
     */
    private class ModuleItemCallback : DiffUtil.ItemCallback<MenuModule>() {
        override fun areItemsTheSame(oldItem: MenuModule, newItem: MenuModule): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: MenuModule, newItem: MenuModule): Boolean {
            return oldItem === newItem
        }
    }
}

/*
 * Shows pinned MenuModule tiles and works like the dashboard adapter: refreshModules replaces the
 * data list, clear empties it, and each bound position's binding is kept so that isInSelectMode
 * and clearSelection can reach every stored tile. onBindViewHolder gives each tile a
 * ModuleOnClickImpl built with its position. That forwarder passes plain taps on without the
 * Module argument and passes select-mode taps on with the position.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Module
import hu.peltafen.onkormanyzatom.databinding.ListItemPinnedModuleBinding
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.notifyReload
import hu.peltafen.onkormanyzatom.view.custom.ModuleView

class PinnedModulesAdapter(private val listener: PinnedModuleOnClickListener) :
    RecyclerView.Adapter<PinnedModulesAdapter.ModuleViewHolder>() {

    /**
     * Keyed by position and filled only in onBindViewHolder, so rows that were never bound are not
     * seen by isInSelectMode or clearSelection.
     */
    private val moduleViews = HashMap<Int, ListItemPinnedModuleBinding>()
    private val modules = ArrayList<MenuModule>()

    fun clear() {
        val size = modules.size
        moduleViews.clear()
        modules.clear()
        // The size taken before clearing is what tells the RecyclerView how many rows disappeared.
        notifyItemRangeRemoved(0, size)
    }

    fun refreshModules(list: List<MenuModule>) {
        // The previous size is taken before the list is replaced, because notifyReload needs it.
        val itemCount = this.modules.size
        this.modules.clear()
        this.modules.addAll(list)
        notifyReload(itemCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleViewHolder {
        val binding = DataBindingUtil.inflate<ListItemPinnedModuleBinding>(
            parent.getInflater(),
            R.layout.list_item_pinned_module,
            parent,
            false
        )
        return ModuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        moduleViews[position] = holder.binding

        holder.binding.moduleView.onModuleClickListener = ModuleOnClickImpl(position, listener)
        holder.bind(modules[position])
    }

    override fun getItemCount(): Int = modules.size

    /**
     * True as soon as one stored tile is in select mode; false when nothing has been bound.
     */
    fun isInSelectMode(): Boolean = moduleViews.values.any { it.moduleView.isInSelectMode }

    fun clearSelection() {
        moduleViews.values.forEach { it.moduleView.clearSelection() }
    }

    class ModuleViewHolder(val binding: ListItemPinnedModuleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(module: MenuModule) {
            binding.module = module
        }
    }

    /**
     * Captures the adapter position at bind time, since ModuleView's select callback carries only
     * the view.
     */
    private class ModuleOnClickImpl(
        private val position: Int,
        private val listener: PinnedModuleOnClickListener
    ) : ModuleView.ModuleOnClickListener {

        /**
         * The moduleV2 argument is dropped, because PinnedModuleOnClickListener takes only the
         * view and the MenuModule.
         */
        override fun onModuleClick(view: ModuleView, module: MenuModule, moduleV2: Module?) {
            listener.onModuleClick(view, module)
        }

        override fun onSelectModuleClick(view: ModuleView) {
            listener.onSelectModuleClick(position, view)
        }
    }

    interface PinnedModuleOnClickListener {
        fun onModuleClick(view: ModuleView, module: MenuModule)

        fun onSelectModuleClick(position: Int, view: ModuleView?)
    }
}

/*
 * Shows dashboard Module tiles and keeps the row binding for each bound position, so it can ask
 * the tiles about select mode or reset their selection. Callers replace the data with
 * refreshModules or drop it with clear. onBindViewHolder stores the binding, attaches a click
 * forwarder that knows the tile's position and lets ModuleViewHolder.bind set the tile's shape and
 * spacing. Plain taps and select-mode taps reach the outer listener through ModuleOnClickImpl,
 * which adds the position to select taps.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Module
import hu.peltafen.onkormanyzatom.databinding.ListItemDashboardBinding
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.notifyReload
import hu.peltafen.onkormanyzatom.view.custom.ModuleView

class ModulesAdapter(private val listener: ModuleOnClickListener) :
    RecyclerView.Adapter<ModulesAdapter.ModuleViewHolder>() {

    /**
     * Keyed by adapter position. A rebind of the same position replaces the stored binding, and
     * clear empties the map.
     */
    private val moduleViews = HashMap<Int, ListItemDashboardBinding>()
    private val modules = ArrayList<Module>()

    fun clear() {
        // The count is read before clearing, because modules.size is zero afterwards and
        // notifyItemRangeRemoved needs the old number.
        val size = modules.size
        moduleViews.clear()
        modules.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun refreshModules(list: List<Module>) {
        // The old count is kept before the swap and handed to notifyReload together with the new
        // contents.
        val itemCount = this.modules.size
        this.modules.clear()
        this.modules.addAll(list)
        notifyReload(itemCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleViewHolder {
        val binding = DataBindingUtil.inflate<ListItemDashboardBinding>(
            parent.getInflater(),
            R.layout.list_item_dashboard,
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
     * True as soon as one stored tile is in select mode; false when no row has been bound yet.
     */
    fun isInSelectMode(): Boolean = moduleViews.values.any { it.moduleView.isInSelectMode }

    fun clearSelection() {
        moduleViews.values.forEach { it.moduleView.clearSelection() }
    }

    class ModuleViewHolder(val binding: ListItemDashboardBinding) : RecyclerView.ViewHolder(binding.root) {
        val density = binding.root.context.resources.displayMetrics.densityDpi

        fun bind(module: Module) {
            binding.module = module

            // Tiles get a density-based ratio in every flavor except dodor, which keeps the ratio
            // from the layout.
            if (BuildConfig.FLAVOR != "dodor") {
                ConstraintSet().let {
                    it.clone(binding.root as ConstraintLayout)

                    // For example, densityDpi 420 is below DENSITY_XXHIGH (480) but above
                    // DENSITY_XHIGH (320), so the tile gets 9:7. A density of 480 or more gives
                    // 9:6, and 320 or less gives 1:1.
                    when {
                        density >= DisplayMetrics.DENSITY_XXHIGH -> {
                            it.setDimensionRatio(binding.moduleView.id, "9:6")
                        }
                        density > DisplayMetrics.DENSITY_XHIGH -> {
                            it.setDimensionRatio(binding.moduleView.id, "9:7")
                        }
                        else -> {
                            it.setDimensionRatio(binding.moduleView.id, "1:1")
                        }
                    }

                    it.applyTo(binding.root as ConstraintLayout)
                }
            }

            // module is assigned at the top of bind, so the non-null assertion holds. The else
            // branch sets the margin back to 0 because a recycled holder would otherwise keep the
            // 16 dp margin from an earlier item at position 1 or 2.
            if (binding.module!!.position in 1..2) {
                binding.moduleView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_16)
                }
            } else {
                binding.moduleView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = 0
                }
            }
        }
    }

    /**
     * Holds the position captured at bind time, so select-mode taps can report which tile was
     * used; plain taps pass through unchanged.
     */
    private class ModuleOnClickImpl(
        private val position: Int,
        private val listener: ModuleOnClickListener
    ) : ModuleView.ModuleOnClickListener {

        override fun onModuleClick(view: ModuleView, module: MenuModule, moduleV2: Module?) {
            listener.onModuleClick(view, module, moduleV2)
        }

        override fun onSelectModuleClick(view: ModuleView) {
            listener.onSelectModuleClick(position, view)
        }
    }

    interface ModuleOnClickListener {
        fun onModuleClick(view: ModuleView, module: MenuModule, moduleV2: Module?)

        fun onSelectModuleClick(position: Int, view: ModuleView?)
    }
}

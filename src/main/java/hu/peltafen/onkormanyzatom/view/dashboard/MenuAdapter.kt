/*
 * Shows MenuModule rows and decides, per row, whether a tap opens the module or is refused.
 * onBindViewHolder gives each row its module and an enabled flag from modules.isModuleEnabled, and
 * sets the adapter itself as the row's click listener. Taps come back through onModuleClick, which
 * checks modules.isModuleEnabled again and then either forwards the module to listener or plays
 * the disabled-module feedback.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Module
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.databinding.ListItemModuleBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.util.shake
import hu.peltafen.onkormanyzatom.util.vibrateDevice
import hu.peltafen.onkormanyzatom.view.custom.ModuleView

class MenuAdapter(
    val modules: Modules,
    val listener: OnItemClickListener<MenuModule>
) : ListAdapter<MenuModule, MenuAdapter.MenuHolder>(MenuAdapter.MenuItemCallback()), ModuleView.ModuleOnClickListener {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuHolder {
        val binding = DataBindingUtil.inflate<ListItemModuleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_module,
            parent,
            false
        )
        return MenuHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The adapter is set as the listener on every bind, so a recycled row always sends its
        // taps back to this adapter.
        holder.binding.moduleView.onModuleClickListener = this
        // The binding variable and the view's own isEnabled get the same value, so the layout's
        // look and the view state agree.
        holder.binding.enabled = modules.isModuleEnabled(item)
        holder.binding.moduleView.isEnabled= modules.isModuleEnabled(item)
    }

    override fun onModuleClick(view: ModuleView, module: MenuModule, moduleV2: Module?) {
        // The check runs again at click time, so it uses the modules state at the moment of the
        // tap, not at bind time.
        if (modules.isModuleEnabled(module)) {
            listener.onItemClick(module)
        } else {
            notifyDisabledModule(view)
        }
    }

    /**
     * Gives three cues for a refused tap: a short toast, a device vibration and a shake of the
     * tapped view's parent.
     */
    private fun notifyDisabledModule(view: View) {
        Toast.makeText(view.context, R.string.main_module_disabled, Toast.LENGTH_SHORT).show()
        view.context.vibrateDevice()
        (view.parent as View).shake()
    }

    /**
     * Both checks compare by reference. If a submitted list holds items that are equal but are new
     * instances, every item counts as changed and every row is rebound.
     */
    private class MenuItemCallback : DiffUtil.ItemCallback<MenuModule>() {
        override fun areItemsTheSame(oldItem: MenuModule, newItem: MenuModule): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: MenuModule, newItem: MenuModule): Boolean {
            return oldItem === newItem
        }
    }

    class MenuHolder(val binding: ListItemModuleBinding) : RecyclerView.ViewHolder(binding.root) {
        val translationX = SpringAnimation(itemView, SpringAnimation.TRANSLATION_X, 0F)

        fun bind(module: MenuModule) {
            binding.module = module
        }
    }
}

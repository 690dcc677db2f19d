/*
 * Shows a list of UtilityMain items in a RecyclerView and diffs each submitted list with
 * UtilityMainDiffCallback. Each row is inflated through data binding and given its item. It also
 * gets a click listener that passes the bound item to the OnItemClickListener given to the
 * constructor, and the row at the end of the list hides its bottom separator.
 */
package hu.peltafen.onkormanyzatom.view.utility.main

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.UtilityMain
import hu.peltafen.onkormanyzatom.databinding.ListItemUtilityMainBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class UtilityMainAdapter(
    val listener: OnItemClickListener<UtilityMain>
): ListAdapter<UtilityMain, UtilityMainAdapter.UtilityMainViewHolder>(UtilityMainDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UtilityMainViewHolder {
        val binding: ListItemUtilityMainBinding = DataBindingUtil.inflate(
            parent.getInflater(),
            R.layout.list_item_utility_main,
            parent,
            false
        )
        return UtilityMainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UtilityMainViewHolder, position: Int) {
        val item = getItem(position)
        // The lambda captures the item bound at this position, so a recycled view reports the item
        // from its latest bind.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        // With three items, itemCount - 1 is 2, so only the row at position 2 gets bottomLine
        // hidden.
        holder.bind(item, position == itemCount - 1)
    }

    class UtilityMainViewHolder(val binding: ListItemUtilityMainBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(utilityMain: UtilityMain, isLast: Boolean) {
            binding.utilityMain = utilityMain
            // The last row has no separator line
            binding.bottomLine.isVisible = !isLast
        }
    }

    class UtilityMainDiffCallback: DiffUtil.ItemCallback<UtilityMain>() {
        override fun areItemsTheSame(oldItem: UtilityMain, newItem: UtilityMain): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: UtilityMain, newItem: UtilityMain): Boolean {
            // Returns true only when the items are equal and their id, iconURL and title also
            // match.
            return oldItem == newItem &&
                    oldItem.id == newItem.id &&
                    oldItem.iconURL == newItem.iconURL &&
                    oldItem.title == newItem.title
        }
    }
}

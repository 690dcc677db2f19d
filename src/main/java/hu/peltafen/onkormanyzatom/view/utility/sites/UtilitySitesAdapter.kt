/*
 * Binds a list of UtilitySites rows for a RecyclerView and reports row taps to the given listener.
 * onCreateViewHolder inflates a data-binding item layout without attaching it to the parent.
 * onBindViewHolder sets a click handler for the item at that position, then binds the item and
 * hides its separator if it is the last row. The diff callback decides which rows changed when a
 * new list is submitted.
 */
package hu.peltafen.onkormanyzatom.view.utility.sites

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.UtilitySites
import hu.peltafen.onkormanyzatom.databinding.ListItemUtilitySiteBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class UtilitySitesAdapter(val listener: OnItemClickListener<UtilitySites>) :
    ListAdapter<UtilitySites, UtilitySitesAdapter.UtilitySitesViewHolder>
        (UtilitySitesDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UtilitySitesViewHolder {
        val binding: ListItemUtilitySiteBinding =
            DataBindingUtil.inflate(
                parent.getInflater(),
                R.layout.list_item_utility_site,
                parent,
                false
            )

        return UtilitySitesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UtilitySitesViewHolder, position: Int) {
        val item = getItem(position)

        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }

        // isLast is true only for the final position; with 3 items, only position 2 hides its
        // bottom line.
        holder.bind(
            item,
            position == itemCount - 1
        )
    }

    class UtilitySitesViewHolder(val binding: ListItemUtilitySiteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(utilitySite: UtilitySites, isLast: Boolean) {
            binding.utilitySite = utilitySite

            // The separator shows between rows but not after the last one.
            binding.bottomLine.visibility = if (!isLast) View.VISIBLE else View.GONE
        }
    }

    class UtilitySitesDiffCallback : DiffUtil.ItemCallback<UtilitySites>() {
        /**
         * Rows count as the same item only when UtilitySites equals holds for them.
         */
        override fun areItemsTheSame(oldItem: UtilitySites, newItem: UtilitySites): Boolean =
            oldItem == newItem

        /**
         * Returns true only when equals holds and id, iconURL and title also match.
         */
        override fun areContentsTheSame(oldItem: UtilitySites, newItem: UtilitySites): Boolean =
            oldItem == newItem
                    && oldItem.id == newItem.id
                    && oldItem.iconURL == newItem.iconURL
                    && oldItem.title == newItem.title

    }
}

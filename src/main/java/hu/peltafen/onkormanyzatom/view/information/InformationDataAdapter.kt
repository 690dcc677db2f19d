/*
 * Binds a list of InformationData items to list_item_information rows and forwards row taps to a
 * listener. As a ListAdapter, it takes whole lists through submitList and lets the diff callback
 * decide which rows change. Each bind stores the item in the row's binding and attaches a click
 * handler for that item.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.InformationData
import hu.peltafen.onkormanyzatom.databinding.ListItemInformationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener

class InformationDataAdapter<I: InformationData>(val listener: OnItemClickListener<I>)
    : ListAdapter<I, InformationDataAdapter.InformationViewHolder<I>>(InformationDiffUtil()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InformationViewHolder<I> {
        return LayoutInflater.from(parent.context)
            .run {  DataBindingUtil.inflate<ListItemInformationBinding>(this, R.layout.list_item_information, parent, false) }
            .run { InformationViewHolder(this) }
    }

    override fun onBindViewHolder(holder: InformationViewHolder<I>, position: Int) {
        val information = getItem(position)
        // The handler is set again on every bind, so a recycled row reports the item it now shows
        // and not an earlier one.
        holder.itemView.setOnClickListener { listener.onItemClick(information) }
        holder.bind(information)
    }

    class InformationViewHolder<I: InformationData>(val binding: ListItemInformationBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(information: I) {
            binding.information = information
        }
    }

    private class InformationDiffUtil<I: InformationData> : DiffUtil.ItemCallback<I>() {
        /**
         * Identity is full equality, so any change to an item makes DiffUtil treat it as a removed
         * old item plus an inserted new one.
         */
        override fun areItemsTheSame(
            oldItem: I,
            newItem: I
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: I,
            newItem: I
        ): Boolean = oldItem.equals(newItem) && oldItem.title == newItem.title

    }
}

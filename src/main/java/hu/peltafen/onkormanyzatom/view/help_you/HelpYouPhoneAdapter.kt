/*
 * Shows HelpYouPhone items in a RecyclerView, one row per item, inflated from the
 * list_item_help_you_call data-binding layout. New lists go through ListAdapter, which uses
 * PhoneDiffUtil to decide which rows change. Binding stores the item in the row's binding and sets
 * a click handler that passes the clicked item to listener.
 */
package hu.peltafen.onkormanyzatom.view.help_you

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.HelpYouPhone
import hu.peltafen.onkormanyzatom.databinding.ListItemHelpYouCallBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener

class HelpYouPhoneAdapter(
    var listener: OnItemClickListener<HelpYouPhone>
) : ListAdapter<HelpYouPhone, HelpYouPhoneAdapter.PhoneViewHolder>(PhoneDiffUtil()) {

    class PhoneViewHolder(
        val binding: ListItemHelpYouCallBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(phone: HelpYouPhone) {
            binding.phone = phone
        }
    }

    class PhoneDiffUtil : DiffUtil.ItemCallback<HelpYouPhone>() {
        override fun areItemsTheSame(oldItem: HelpYouPhone, newItem: HelpYouPhone): Boolean {
            // Two entries count as the same row only when they are equal by ==, so a change that
            // breaks equality is handled as a removal plus an insertion, not an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HelpYouPhone, newItem: HelpYouPhone): Boolean {
            return oldItem == newItem && oldItem.name == newItem.name && oldItem.phone == newItem.phone
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val binding = DataBindingUtil.inflate<ListItemHelpYouCallBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_help_you_call,
            parent,
            false
        )
        return PhoneViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.binding.root.setOnClickListener {
            // The position is read at click time because the one bound earlier can be stale after
            // list changes; NO_POSITION means the holder has no adapter position, so the click is
            // dropped.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                listener.onItemClick(getItem(current))
            }
        }
    }


}

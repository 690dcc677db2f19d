/*
 * Shows HelpYouURL items in a RecyclerView, one row per item, inflated from the
 * list_item_help_you_url data-binding layout. ListAdapter compares each new list with the previous
 * one through UrlDiffUtil. Binding puts the item into the row's binding and sets a click handler
 * that reports both the position and the item to listener.
 */
package hu.peltafen.onkormanyzatom.view.help_you

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.HelpYouURL
import hu.peltafen.onkormanyzatom.databinding.ListItemHelpYouUrlBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener

class HelpYouUrlAdapter(
    var listener: OnItemPositionClickListener<HelpYouURL>
) : ListAdapter<HelpYouURL, HelpYouUrlAdapter.UrlViewHolder>(UrlDiffUtil()) {

    class UrlViewHolder(
        val binding: ListItemHelpYouUrlBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(url: HelpYouURL) {
            binding.url = url
        }
    }

    class UrlDiffUtil : DiffUtil.ItemCallback<HelpYouURL>() {
        override fun areItemsTheSame(oldItem: HelpYouURL, newItem: HelpYouURL): Boolean {
            // Rows are matched by == on the whole item, so an entry that stops being equal is
            // removed and reinserted rather than updated.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HelpYouURL, newItem: HelpYouURL): Boolean {
            // Contents count as unchanged only when the items are equal and name, url and imageUrl
            // all match; otherwise the row is rebound.
            return oldItem == newItem
                    && oldItem.name == newItem.name
                    && oldItem.url == newItem.url
                    && oldItem.imageUrl == newItem.imageUrl
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrlViewHolder {
        val binding = DataBindingUtil.inflate<ListItemHelpYouUrlBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_help_you_url,
            parent,
            false
        )
        return UrlViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UrlViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The current position is looked up at click time and passed along with its item.
        holder.binding.root.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the holder has no adapter position, for example while its item is
            // being removed, so the click is ignored and getItem is never called with an invalid
            // index.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onItemClick(currentPosition, getItem(currentPosition))
        }
    }


}

/*
 * Feeds utility notifications to a RecyclerView through a ListAdapter, which diffs each submitted
 * list against the previous one using the nested callback. Each row is inflated from a
 * data-binding layout. The row's item is handed to its binding, and a tap on the row is forwarded
 * to the listener given to the constructor.
 */
package hu.peltafen.onkormanyzatom.view.utility_notifications

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.UtilityNotification
import hu.peltafen.onkormanyzatom.databinding.ListItemUtilityNotificationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class UtilityNotificationsAdapter(
    val listener: OnItemClickListener<UtilityNotification>
) : ListAdapter<UtilityNotification, UtilityNotificationsAdapter.UtilityMainViewHolder>(UtilityNotificationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UtilityMainViewHolder {
        return UtilityMainViewHolder(DataBindingUtil.inflate(
            parent.getInflater(),
            R.layout.list_item_utility_notification,
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: UtilityMainViewHolder, position: Int) {
        val item = getItem(position)
        // Set on every bind, not in onCreateViewHolder, so a recycled holder reports the item now
        // at its position rather than the one it first showed.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }

        holder.bind(item)
    }

    class UtilityMainViewHolder(val binding: ListItemUtilityNotificationBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(utility: UtilityNotification) {
            binding.utility = utility
        }
    }

    class UtilityNotificationDiffCallback : DiffUtil.ItemCallback<UtilityNotification>() {

        /**
         * Identity is whole-object equality, so an item whose equals result changes is diffed as a
         * removal plus an insertion, not an in-place update.
         */
        override fun areItemsTheSame(oldItem: UtilityNotification, newItem: UtilityNotification) = oldItem == newItem

        /**
         * Only reached when areItemsTheSame is true; any differing listed field makes the row
         * rebind.
         */
        override fun areContentsTheSame(
            oldItem: UtilityNotification,
            newItem: UtilityNotification
        ) =
            (oldItem == newItem) &&
                    oldItem.id == newItem.id &&
                    oldItem.title == newItem.title &&
                    oldItem.organizationName == newItem.organizationName &&
                    oldItem.organizationIconURL == newItem.organizationIconURL &&
                    oldItem.startDate == newItem.startDate &&
                    oldItem.endDate == newItem.endDate &&
                    oldItem.categoryName == newItem.categoryName &&
                    oldItem.interesting == newItem.interesting
    }
}

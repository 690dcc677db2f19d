/*
 * Shows Notification items in a RecyclerView, inflating each row from a data-binding layout and
 * binding it by setting the layout's notification variable. Row clicks go to the mutable listener,
 * along with the item that sits at that row's position when the click happens. List updates go
 * through ListAdapter, which compares the old and new lists using NotificationDiffUtil.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.databinding.ListItemNotificationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.addRipple

class NotificationsAdapter(var listener: OnItemClickListener<Notification>): ListAdapter<Notification, NotificationsAdapter.NotificationViewHolder>(
    NotificationDiffUtil()) {

    class NotificationViewHolder(val binding: ListItemNotificationBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(notification: Notification) {
            binding.notification = notification
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = DataBindingUtil.inflate<ListItemNotificationBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_notification,
            parent,
            false
        )
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.binding.notificationRoot.setOnClickListener {
            // The position is read at click time, not taken from bind time, because rows can move
            // after binding. NO_POSITION, for example while a row is being removed, makes the
            // click do nothing.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                listener.onItemClick(getItem(current))
            }
        }
        holder.binding.notificationRoot.addRipple()
    }

    class NotificationDiffUtil: DiffUtil.ItemCallback<Notification>(){
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            // Two items match only when equals holds. Any difference that equals detects makes
            // DiffUtil treat the pair as a removal plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            // The field checks come after the equals test, so they can only narrow the result
            // further. They add comparisons of detail.type and detail.id.
            return oldItem == newItem &&
                    oldItem.id == newItem.id &&
                    oldItem.sent == newItem.sent &&
                    oldItem.image == newItem.image &&
                    oldItem.message == newItem.message &&
                    oldItem.title == newItem.title &&
                    oldItem.viewed == newItem.viewed &&
                    oldItem.detail.type == newItem.detail.type &&
                    oldItem.detail.id == newItem.detail.id
        }
    }
}

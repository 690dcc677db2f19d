/*
 * Shows Notification items in a RecyclerView, inflating one data-bound row per item and sending
 * row taps and close taps to the given listener. ListAdapter compares each submitted list with
 * NotiDiffUtil, so only rows that changed are bound again. Items with id -1 get white title and
 * message backgrounds, and all other items get transparent ones.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.databinding.ListItemNotiBinding
import hu.peltafen.onkormanyzatom.util.NotiClickListener
import hu.peltafen.onkormanyzatom.util.getContext

class DashboardNotificationAdapter(val listener: NotiClickListener<Notification>) :
        ListAdapter<Notification, DashboardNotificationAdapter.NotificationViewHolder>(NotiDiffUtil()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
    val binding: ListItemNotiBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_noti, parent, false)
    return NotificationViewHolder(binding)
  }

  override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
    val noti = getItem(position)
    holder.bind(noti)
    // Both click listeners capture the item at bind time and are set again on every bind, so a
    // recycled holder reports its current item.
    holder.binding.notificationRoot.setOnClickListener { listener.onClick(noti) }
    holder.binding.close.setOnClickListener { listener.onRemoveClick(noti) }
  }

  class NotificationViewHolder(val binding: ListItemNotiBinding) : RecyclerView.ViewHolder(binding.root) {
    val translationX = SpringAnimation(itemView, SpringAnimation.TRANSLATION_X, 0f)

    fun bind(notification: Notification) {
      binding.notification = notification

      // Each branch sets the color, so a recycled row that last showed an id -1 item does not keep
      // its white background.
      if (notification.id == -1L) {
        binding.title.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
      } else {
        binding.title.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent))
      }

      if (notification.id == -1L) {
        binding.message.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
      } else {
        binding.message.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent))
      }
    }
  }

  class NotiDiffUtil : DiffUtil.ItemCallback<Notification>() {
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
      // Items match only when equals holds for the whole object, not just when their ids match.
      return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
      // This begins with the same equals check, so the field checks after it can only narrow the
      // result further.
      return oldItem == newItem && oldItem.id == newItem.id &&
          oldItem.image == newItem.image && oldItem.message == newItem.message &&
          oldItem.title == newItem.title && oldItem.viewed == newItem.viewed &&
          oldItem.detail.id == newItem.detail.id && oldItem.detail.type == newItem.detail.type
    }
  }
}

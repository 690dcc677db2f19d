/*
 * Shows an adventure's route points in a RecyclerView, and DiffUtil works out the changes when a
 * new list is submitted. Each row is inflated through data binding and gets its Point as the
 * binding variable. A tap on a row passes that Point to the supplied listener. The holder styles
 * the name by completion and shows or hides the top and bottom connector icons by comparing the
 * point's sequence with the list size, so it expects sequences to run from 1 up to the item count.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.databinding.ListItemPointBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.RalewayBoldSpan
import hu.peltafen.onkormanyzatom.util.RalewayMediumSpan
import hu.peltafen.onkormanyzatom.util.append
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.getInflater

class AdventurePointsAdapter(
    private val listener: OnItemClickListener<Point>
) : ListAdapter<Point, AdventurePointsAdapter.PointViewHolder>(
    PointDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        val binding = DataBindingUtil.inflate<ListItemPointBinding>(
            parent.getInflater(),
            R.layout.list_item_point,
            parent,
            false
        )
        return PointViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        val pointItem = getItem(position)
        // The click handler is replaced on every bind and captures the Point bound at that moment,
        // so a recycled row reports its current point.
        holder.itemView.setOnClickListener {
            listener.onItemClick(
                pointItem
            )
        }
        holder.bind(pointItem, itemCount)
    }

    class PointViewHolder(private val binding: ListItemPointBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(point: Point, itemCount: Int) {
            binding.point = point
            // Completed points are shown in bold, pending ones in medium weight
            binding.pointName.text = if (point.name.isNullOrEmpty()) "" else buildSpannedString {
                append(
                    point.name,
                    if (point.completed) RalewayBoldSpan(context) else RalewayMediumSpan(context)
                )
            }

            // The connector icons are hidden at the ends of the route
            if (point.sequence == 1) {
                binding.taskIconTop.visibility = View.GONE
                binding.taskIconBottom.visibility = View.VISIBLE
                // A lone point is both first and last, so neither connector shows.
                if (itemCount == 1) {
                    binding.taskIconBottom.visibility = View.GONE
                }
            } else {
                // A point is last when its sequence equals the list size; for example, with 3
                // points, sequence 2 shows both icons and sequence 3 shows only the top one.
                if (itemCount == point.sequence) {
                    binding.taskIconTop.visibility = View.VISIBLE
                    binding.taskIconBottom.visibility = View.GONE
                } else {
                    binding.taskIconTop.visibility = View.VISIBLE
                    binding.taskIconBottom.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Two entries count as the same item when they are equal by ==. Their contents are then
     * compared on id, name, sequence, completed flag and coordinates, and any difference triggers
     * a rebind.
     */
    class PointDiffCallback : DiffUtil.ItemCallback<Point>() {
        override fun areItemsTheSame(oldItem: Point, newItem: Point): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Point, newItem: Point): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.sequence == newItem.sequence &&
                    oldItem.completed == newItem.completed &&
                    oldItem.latitude == newItem.latitude &&
                    oldItem.longitude == newItem.longitude
        }
    }

}

/*
 * Lists Problem items as cards, letting ListAdapter diff submitted lists with ProblemDiffUtil and
 * passing each tapped item to the listener. getItemViewType returns the layout id, which
 * onCreateViewHolder then inflates as the layout, so every row uses the same layout.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getContext

class ProblemsAdapter(
    val listener: OnItemClickListener<Problem>
) : ListAdapter<Problem, ProblemsAdapter.ProblemViewHolder>(ProblemDiffUtil()) {

    class ProblemViewHolder(
        val binding: ListItemProblemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once per holder on its first bind and used in pixels as the card's corner
         * radius.
         */
        val dp8 by lazy { getContext().resources
            .getDimensionPixelSize(R.dimen.select_view_padding) }

        fun bind(problem: Problem) {
            binding.problem = problem
            binding.card.radius = dp8.toFloat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemViewHolder {
        // viewType is the layout resource id from getItemViewType.
        val binding = DataBindingUtil.inflate<ListItemProblemBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return ProblemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProblemViewHolder, position: Int) {
        val item = getItem(position)

        // The listener captures the item at bind time; rebinding the holder replaces it with the
        // new item.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int = R.layout.list_item_problem

    class ProblemDiffUtil : DiffUtil.ItemCallback<Problem>() {

        /**
         * Items are matched by equals, not an id, so an item whose equals changes is treated as
         * removed and inserted rather than updated.
         */
        override fun areItemsTheSame(oldItem: Problem, newItem: Problem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Problem, newItem: Problem): Boolean {
            // statusLog is compared only by size: two logs with 3 entries each count as the same
            // contents even if entries differ.
            return oldItem == newItem &&
                    oldItem.userId == newItem.userId &&
                    oldItem.userName == newItem.userName &&
                    oldItem.sendDate == newItem.sendDate &&
                    oldItem.title == newItem.title &&
                    oldItem.description == newItem.description &&
                    oldItem.solved == newItem.solved &&
                    oldItem.city == newItem.city &&
                    oldItem.street == newItem.street &&
                    oldItem.image == newItem.image &&
                    oldItem.thumbnail == newItem.thumbnail &&
                    oldItem.categoryId == newItem.categoryId &&
                    oldItem.sendType == newItem.sendType &&
                    oldItem.lat == newItem.lat &&
                    oldItem.lng == newItem.lng &&
                    oldItem.address == newItem.address &&
                    oldItem.connectedUserCount == newItem.connectedUserCount &&
                    oldItem.statusLog?.size == newItem.statusLog?.size
        }
    }
}

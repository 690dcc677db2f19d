/*
 * Lists ProblemStatus entries, choosing between two row layouts by hasImage. The layout resource
 * id itself is the view type, so onCreateViewHolder inflates it directly. A single holder class
 * binds either layout through the shared status variable. Only image rows pass their entry to
 * listener when clicked.
 */
package hu.peltafen.onkormanyzatom.view.problem_detail

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.ProblemStatus
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class StatusLogAdapter(val listener: OnItemClickListener<ProblemStatus>) :
    ListAdapter<ProblemStatus, StatusLogAdapter.StatusLogHolder>(StatusLogDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StatusLogHolder(DataBindingUtil.inflate(parent.getInflater(), viewType, parent, false))

    override fun onBindViewHolder(holder: StatusLogHolder, position: Int) {
        val status = getItem(position)

        holder.bind(status)
        // Holders are reused only within their view type, so a plain row never ends up carrying an
        // image row's click listener.
        if (getItemViewType(position) == R.layout.list_item_status_log_image) {
            holder.itemView.setOnClickListener { listener.onItemClick(status) }
        }
    }

    /**
     * For example, an entry with hasImage true gets list_item_status_log_image, and any other
     * entry gets list_item_status_log.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position).hasImage) R.layout.list_item_status_log_image else R.layout.list_item_status_log

    class StatusLogHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(log: ProblemStatus) {
            // Data binding variable id of the status log item layouts
            binding.setVariable(BR.status, log)
        }
    }

    private class StatusLogDiffUtil : DiffUtil.ItemCallback<ProblemStatus>() {
        /**
         * Identity is full equality, so an entry whose fields change counts as a different item
         * rather than an updated one.
         */
        override fun areItemsTheSame(oldItem: ProblemStatus, newItem: ProblemStatus) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ProblemStatus, newItem: ProblemStatus) =
            oldItem == newItem && oldItem.statusId == newItem.statusId && oldItem.displayStatus == newItem.displayStatus && oldItem.description == newItem.description && oldItem.date == newItem.date
    }
}

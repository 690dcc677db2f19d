/*
 * Displays a list of LunchPayment items in a RecyclerView and reports each row's click to a
 * listener supplied by the host. ListAdapter diffs each submitted list using LunchDiffUtil.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder passes the item at a given
 * position to the holder's bind.
 */
package hu.peltafen.onkormanyzatom.view.lunch_deposit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.LunchPayment
import hu.peltafen.onkormanyzatom.databinding.ListItemLunchDepoBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener

class LunchAdapter(
    val listener: OnItemClickListener<LunchPayment>
) : ListAdapter<LunchPayment, LunchAdapter.LunchPaymentViewHolder>(LunchDiffUtil()) {

    class LunchPaymentViewHolder(
        val binding: ListItemLunchDepoBinding,
        val listener: OnItemClickListener<LunchPayment>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every rebind, so a recycled holder gets a new click listener that captures its
         * current item and replaces the one set for its previous item.
         */
        fun bind(lunch: LunchPayment) {
            binding.lunch = lunch
            binding.lunchRoot.setOnClickListener {
                listener.onItemClick(lunch)
            }
        }

    }

    class LunchDiffUtil : DiffUtil.ItemCallback<LunchPayment>() {
        /**
         * Rows count as the same entry only when the two items are equal by LunchPayment's equals.
         */
        override fun areItemsTheSame(oldItem: LunchPayment, newItem: LunchPayment): Boolean {
            return oldItem == newItem
        }

        /**
         * A difference in name or url counts as a content change, which makes DiffUtil rebind that
         * row.
         */
        override fun areContentsTheSame(oldItem: LunchPayment, newItem: LunchPayment): Boolean {
            return oldItem == newItem && oldItem.name == newItem.name && oldItem.url == newItem.url
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            LunchPaymentViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself. Parent is still
        // passed so the layout params of the row's root are resolved.
        val binding = DataBindingUtil.inflate<ListItemLunchDepoBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_lunch_depo,
            parent,
            false
        )
        // Every holder gets the adapter's single listener, so all rows report clicks to the same
        // receiver.
        return LunchPaymentViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: LunchPaymentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

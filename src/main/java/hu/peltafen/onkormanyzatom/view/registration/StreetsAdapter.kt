/*
 * Shows a list of streets in a RecyclerView, one row per Street with its name, and passes a tapped
 * row's Street to the listener given to the constructor. ListAdapter works out row changes by
 * diffing with StreetsDiffUtil, and StreetHolder fills each row.
 */
package hu.peltafen.onkormanyzatom.view.registration

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Street
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class StreetsAdapter(val listener: OnItemClickListener<Street>) :
    ListAdapter<Street, StreetsAdapter.StreetHolder>(StreetsDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreetHolder {
        return StreetHolder(
            parent.getInflater().inflate(R.layout.list_item_street, parent, false)
        )
    }

    override fun onBindViewHolder(holder: StreetHolder, position: Int) {
        val item = getItem(position)
        // The click handler is set again on every bind, so it captures the Street now at this
        // position rather than one from a recycled row.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.bind(item)
    }

    class StreetHolder(root: View) : RecyclerView.ViewHolder(root) {
        /**
         * Throws when the holder is created if list_item_street has no view with the id street.
         */
        val streetName: TextView = root.findViewById<TextView>(R.id.street)!!
        fun bind(street: Street) {
            streetName.text = street.name
        }
    }

    private class StreetsDiffUtil : DiffUtil.ItemCallback<Street>() {
        override fun areItemsTheSame(oldItem: Street, newItem: Street): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Street, newItem: Street): Boolean {
            return oldItem == newItem && oldItem.name == newItem.name
        }
    }
}

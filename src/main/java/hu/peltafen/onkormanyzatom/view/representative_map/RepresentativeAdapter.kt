/*
 * Lists representatives in a RecyclerView, each row drawn through the list_item_representative
 * data binding layout, and passes a tapped Representative to the listener. CityCardCallback drives
 * ListAdapter's diffing, and RepresentativeViewHolder only hands the item to the binding, which
 * fills the views.
 */
package hu.peltafen.onkormanyzatom.view.representative_map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Representative
import hu.peltafen.onkormanyzatom.databinding.ListItemRepresentativeBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener

class RepresentativeAdapter(val listener: OnItemClickListener<Representative>) :
    ListAdapter<Representative, RepresentativeAdapter.RepresentativeViewHolder>(
        CityCardCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepresentativeViewHolder {
        // After inflating, clipChildren is turned off on the root if it is a ViewGroup, so its
        // children may draw past its bounds; a root of any other type is left as it is.
        val binding: ListItemRepresentativeBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_representative,
                parent,
                false
            )

        (binding.root as? ViewGroup)?.clipChildren = false

        return RepresentativeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RepresentativeViewHolder, position: Int) {
        val item = getItem(position)
        // Set on each bind so the click reports the item bound now, not one left from a recycled
        // row.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.bind(item)
    }

    class RepresentativeViewHolder(val binding: ListItemRepresentativeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = itemView.context

        fun bind(representative: Representative) {
            binding.item = representative
        }
    }

    class CityCardCallback : DiffUtil.ItemCallback<Representative>() {
        override fun areItemsTheSame(
            oldItem: Representative,
            newItem: Representative
        ): Boolean {
            // Rows count as the same item only when the two objects are equal by equals.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Representative,
            newItem: Representative
        ): Boolean {
            // Contents match only when equals holds and every listed field matches too, so a
            // change in any of them makes the row bind again.
            return oldItem == newItem && oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.email == newItem.email
                    && oldItem.membership == newItem.membership && oldItem.description == newItem.description && oldItem.imageUrl == newItem.imageUrl
                    && oldItem.district == newItem.district
        }

    }
}

/*
 * Shows gallery categories as a list in which the one whose id equals selectedCategory is drawn
 * pressed. onBindViewHolder binds each row and attaches a click handler that first reports the
 * category to the listener, then moves the selection to its id and redraws only the old and new
 * rows. It finds those rows by looking up their positions in currentList. GalleryDiffUtil lets
 * submitList work out row changes by comparing Gallery values.
 */
package hu.peltafen.onkormanyzatom.view.gallery_category_filter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Gallery
import hu.peltafen.onkormanyzatom.databinding.ListItemGalleryCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

class GalleryCategoryAdapter(
    var selectedCategory: Long,
    val listener: OnItemClickListener<Gallery>
) : ListAdapter<Gallery, RecyclerView.ViewHolder>(GalleryDiffUtil()) {

    /**
     * Every row uses the same layout, and its resource id doubles as the view type, which
     * onCreateViewHolder passes straight to the inflater.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.list_item_gallery_category
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryViewHolder(DataBindingUtil.inflate(parent.inflater, viewType, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = getItem(position)

        if (holder is GalleryViewHolder) {
            holder.bind(category, category.id == selectedCategory)
        }

        // The handler is set again on each bind and captures that row's category, so a recycled
        // view always reports the item it currently shows.
        holder.itemView.setOnClickListener {
            listener.onItemClick(category)
            // The old id is kept before it is overwritten so its row can be redrawn unpressed. For
            // example, moving from id 5 to id 8 refreshes the rows holding 5 and 8, and any id not
            // found in the list gives -1 and is skipped.
            val selected = selectedCategory
            selectedCategory = category.id
            // selectedCategory holds a category id, so look up the list positions to refresh
            val oldPosition = currentList.indexOfFirst { it.id == selected }
            if (oldPosition != -1) notifyItemChanged(oldPosition)
            val newPosition = currentList.indexOfFirst { it.id == selectedCategory }
            if (newPosition != -1) notifyItemChanged(newPosition)
        }
    }

    class GalleryViewHolder(val binding: ListItemGalleryCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Gallery, isSelected: Boolean) {
            // The pressed state serves as the highlight for the selected row.
            binding.category.isPressed = isSelected
            binding.setCategory(category)
        }

    }

    private class GalleryDiffUtil : DiffUtil.ItemCallback<Gallery>() {
        /**
         * Rows are matched by full equality, and contents are compared by equality plus id and
         * name.
         */
        override fun areItemsTheSame(oldItem: Gallery, newItem: Gallery): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Gallery, newItem: Gallery): Boolean =
            oldItem == newItem && oldItem.id == newItem.id && oldItem.name == newItem.name
    }

}

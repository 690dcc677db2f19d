/*
 * Lists city card categories as tiles and keeps one of them marked as selected. The selection is
 * kept as a category id in selectedId, while selected caches that category's adapter position,
 * learned when the category is bound. A click replaces the id and notifies the old and new
 * positions, so the highlight moves. CategoryHolder draws each tile, and the diff callback
 * compares categories by equality.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_filter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class SmartMapCategoryAdapter(var selectedId: Long, val listener: OnItemClickListener<Any>) :
        ListAdapter<CityCardCategory, SmartMapCategoryAdapter.CategoryHolder>(CityCardCategoryDiffUtil()) {

    /**
     * Starts at 0 and changes only in onBindViewHolder, so it holds the right position only after
     * the selected item has been bound.
     */
    var selected: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = DataBindingUtil.inflate<ListItemCityCardCategoryBinding>(
                parent.getInflater(),
                R.layout.list_item_city_card_category,
                parent,
                false
        )
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = getItem(position)
        // Example: the tile at position 2 is selected and the user taps position 5. selectedId
        // becomes item 5's id and positions 2 and 5 are redrawn. Item 2 binds as unselected, and
        // item 5 binds as selected and sets selected to 5. The listener is called after the
        // notifications.
        holder.itemView.setOnClickListener {
            selectedId = item.id
            notifyItemChanged(selected)
            notifyItemChanged(position)
            listener.onItemClick(item)
        }
        if (item.id == selectedId) {
            selected = position
        }
        holder.bind(item, item.id == selectedId)
    }

    class CategoryHolder(val binding: ListItemCityCardCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Corner radius in pixels, read once per holder from the select_view_padding dimension.
         */
        val dp8 by lazy {
            itemView.context.resources.getDimensionPixelSize(R.dimen.select_view_padding)
        }

        fun bind(category: CityCardCategory, selected: Boolean) {
            binding.card.setRadius(dp8.toFloat())
            binding.selected = selected
            binding.category = category
            // The "all" category hides its image. Both it and the favorite category take their
            // label from a string resource instead of the category name.
            binding.image.visibility = if (category == CityCardCategory.TYPE_ALL) View.GONE else View.VISIBLE
            if (category == CityCardCategory.TYPE_ALL) {
                binding.name.setText(R.string.smart_map_city_card_show_all)
            } else if (category == CityCardCategory.TYPE_FAVORITE) {
                binding.name.setText(R.string.smart_map_city_card_favorite)
            } else {
                binding.name.text = category.name
            }
        }
    }

    private class CityCardCategoryDiffUtil : DiffUtil.ItemCallback<CityCardCategory>() {

        override fun areItemsTheSame(oldItem: CityCardCategory, newItem: CityCardCategory): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CityCardCategory, newItem: CityCardCategory): Boolean {
            return oldItem == newItem &&
                    oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.image == newItem.image &&
                    oldItem.imagePin == newItem.imagePin
        }

    }
}

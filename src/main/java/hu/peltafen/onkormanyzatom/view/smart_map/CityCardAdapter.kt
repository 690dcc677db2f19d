/*
 * Shows CityCard items in a RecyclerView as data-bound cards. ListAdapter diffs each submitted
 * list with CityCardCallback, then creates or rebinds only the rows that changed. Each bind styles
 * the card from its category, and a click on a row passes its CityCard to the listener given at
 * construction.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.custom.setPlaceholderDrawable

class CityCardAdapter(
    val listener: OnItemClickListener<Any>
) : ListAdapter<CityCard, CityCardAdapter.CityCardViewHolder>(CityCardCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityCardViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = DataBindingUtil.inflate<ListItemCityCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_city_card, parent, false
        )
        // Let the card's shadow draw outside the item bounds
        binding.root.run {
            // Only a ViewGroup root has clipChildren; any other root view is left as it is.
            if (this is ViewGroup) this.clipChildren = false
        }
        return CityCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityCardViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is set again on every bind so the lambda captures the item now at this
        // position, not the one a recycled holder showed before.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.bind(item)
    }

    class CityCardViewHolder(
        val binding: ListItemCityCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = itemView.context
        /**
         * Pixel size of the select_view_padding dimension, read on the first bind and reused by
         * every later bind of this holder.
         */
        val dp8: Int by lazy {
            this.context.resources.getDimensionPixelSize(R.dimen.select_view_padding)
        }

        fun bind(cityCard: CityCard) {
            binding.cardView.radius = dp8.toFloat()
            binding.image.setPlaceholderDrawable(
                ImageProvider.getCityCardCategoryDrawable(itemView.context, cityCard.categoryId)
            )
            binding.card = cityCard
            binding.categoryImage =
                ImageProvider.getCityCardCategoryDrawable(context, cityCard.categoryId)
        }
    }

    class CityCardCallback : DiffUtil.ItemCallback<CityCard>() {

        override fun areItemsTheSame(oldItem: CityCard, newItem: CityCard): Boolean {
            // Row identity rests on CityCard equality, so its equals decides whether DiffUtil sees
            // one row or a removal plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CityCard, newItem: CityCard): Boolean {
            // Asked only for pairs that areItemsTheSame matched; false makes the adapter rebind
            // that row.
            return oldItem == newItem &&
                oldItem.title == newItem.title &&
                oldItem.cardOwnerName == newItem.cardOwnerName &&
                oldItem.categoryId == newItem.categoryId &&
                oldItem.categoryName == newItem.categoryName &&
                oldItem.thumbnail == newItem.thumbnail &&
                oldItem.image == newItem.image &&
                oldItem.userContributed == newItem.userContributed &&
                oldItem.distance == newItem.distance
        }
    }
}

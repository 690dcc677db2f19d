/*
 * Shows gallery images in a list adapter whose view type is itself a layout resource id, so
 * onCreateViewHolder inflates whichever layout getItemViewType picks for a position. Each holder
 * sets the Image as a data binding variable, rounds the card corners and loads the thumbnail with
 * Picasso once the image view has been laid out and its size is known. Recycling a holder resets
 * its image view. Clicks go to the supplied listener with the holder's current adapter position.
 * DiffUtil matches items by equality and compares contents by size, URLs and date.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.findViewById
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView

class GalleriesAdapter(
    val listener: OnItemPositionClickListener<Image>
) : ListAdapter<Image, GalleriesAdapter.ImageViewHolder>(ImageItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The viewType is the layout id returned by getItemViewType, so it is passed straight to
        // the inflater.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            parent.getInflater(),
            viewType,
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)
        // The position is read through bindingAdapterPosition when the click happens, so it stays
        // current after items move, while the item is the one captured at bind time.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition, item) }
        holder.bind(item)
    }

    override fun onViewRecycled(holder: ImageViewHolder) {
        // The image view is reset before the holder is handed back for reuse with another item.
        holder.reset()
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        // Positions repeat in groups of four: remainders 0 and 3 use the square layout and 1 and 2
        // use the other one, so position 6 gives 6 % 4 = 2 and the second layout.
        return when (position % 4) {
            0, 3 -> R.layout.list_item_gallery_1_1
            else -> R.layout.list_item_gallery_1_175
        }
    }

    class ImageViewHolder(
        val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val image = binding.findViewById<PlaceholderImageView>(R.id.image)
        /**
         * Looked up once per holder, on the first bind.
         */
        val dp16 by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_16) }

        fun bind(image: Image) {
            // Data binding variable id of the image
            binding.setVariable(BR.image, image)
            binding.findViewById<CardView>(R.id.image_container)?.radius =
                dp16.toFloat()
            // Load the thumbnail once the view size is known, cropped to the inner area
            this.image.doOnLayout {
                // The target size is the laid-out size minus twice the left and top padding, so a
                // 300px-wide view with 16px padding loads at 268px wide. The view is cast to
                // Picasso's Target, so PlaceholderImageView has to implement it.
                Picasso.get().load(image.thumbnail)
                    .resize(it.width - it.paddingLeft * 2, it.height - it.paddingTop * 2)
                    .centerCrop()
                    .into(it as Target)
            }
        }

        fun reset() {
            image.reset()
        }
    }

    private class ImageItemCallback : DiffUtil.ItemCallback<Image>() {
        override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
            // Items match only when equal; areContentsTheSame then checks the listed fields one by
            // one.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
            return oldItem.width == newItem.width
                    && oldItem.height == newItem.height
                    && oldItem.url == newItem.url
                    && oldItem.thumbnail == newItem.thumbnail
                    && oldItem.date == newItem.date
        }
    }
}

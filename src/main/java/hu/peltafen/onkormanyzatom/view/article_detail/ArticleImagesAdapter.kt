/*
 * Adapts a list of image URL strings to cards of a fixed pixel width given by the caller, each
 * bound to its URL through data binding. ListAdapter diffs submitted lists with ImageDiffUtil. A
 * tap on a card reports the adapter position and the URL to the listener.
 */
package hu.peltafen.onkormanyzatom.view.article_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleImageBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.getContext

class ArticleImagesAdapter(
    val width: Int,
    val listener: OnItemPositionClickListener<String>
) : ListAdapter<String, ArticleImagesAdapter.ImageViewHolder>(ImageDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: ListItemArticleImageBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_article_image, parent, false
            )
        // Replaces the inflated layout's params so each card is exactly width pixels wide and
        // fills the parent's height. For example, width 300 gives 300-pixel cards whatever the
        // layout file declares.
        binding.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The URL for this slot. The click lambda captures both it and the position as they are at
        // this bind.
        val currentList = getItem(position)
        holder.itemView.setOnClickListener {
            listener.onItemClick(position, currentList)
        }
        holder.bind(currentList

        )
    }

    /**
     * Strings carry no separate identity, so both item identity and content compare by string
     * equality. A changed URL is therefore diffed as a removal plus an insertion, not as an
     * in-place change.
     */
    private class ImageDiffUtil : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            areItemsTheSame(oldItem, newItem)
    }

    class ImageViewHolder(val binding: ListItemArticleImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Corner radius in pixels from the select_view_padding dimension. It is resolved once per
         * holder, on the first bind, and reused afterwards.
         */
        val dp8: Int by lazy { getContext().resources.getDimensionPixelSize(R.dimen.select_view_padding) }
        fun bind(url: String) {
            binding.url = url

            binding.card.setRadius(dp8.toFloat())
        }
    }
}

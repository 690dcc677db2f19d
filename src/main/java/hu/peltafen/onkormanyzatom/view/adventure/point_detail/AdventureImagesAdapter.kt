/*
 * Shows a list of image URLs as cards and reports taps on them. Every item gets the fixed pixel
 * width passed in and the parent's height. When an item is bound, the holder checks parentDir for
 * a file named after the URL's last path segment. It loads that local file if it exists and the
 * remote URL otherwise. Each tap sends the item's position and URL to the listener.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleImageBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.context
import java.io.File

class AdventureImagesAdapter(
    val parentDir: File,
    val width: Int,
    val listener: OnItemPositionClickListener<String>
) : ListAdapter<String, AdventureImagesAdapter.ImageViewHolder>(ImageDiffUtil()) {

    class ImageViewHolder(
        val binding: ListItemArticleImageBinding,
        val parentDir: File
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once per holder, on first bind, from the holder view's context; used as the
         * card corner radius.
         */
        val dp8 by lazy {
            context.resources.getDimensionPixelSize(R.dimen.select_view_padding)
        }

        fun bind(url: String) {
            binding.apply {
                card.radius = dp8.toFloat()

                // Prefer a locally cached copy named after the last URL segment
                val file = File(parentDir, url.substringAfterLast("/"))

                if (file.exists()) {
                    this.url = file.absolutePath
                } else {
                    this.url = url
                }
            }
        }
    }

    private class ImageDiffUtil : DiffUtil.ItemCallback<String>() {
        /**
         * URLs are compared by value, so two equal strings count as the same item with the same
         * contents.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = DataBindingUtil.inflate<ListItemArticleImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_article_image,
            parent,
            false
        )

        // Replaces the inflated layout params so every card has the width given to the adapter,
        // whatever the layout file declares.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            width,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return ImageViewHolder(binding, parentDir)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is set again on every bind, so a recycled view reports the position and URL
        // it was last bound to.
        holder.itemView.setOnClickListener {
            listener.onItemClick(position, item)
        }
        holder.bind(item)
    }
}

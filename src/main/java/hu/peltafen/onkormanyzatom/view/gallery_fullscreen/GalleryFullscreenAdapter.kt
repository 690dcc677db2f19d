/*
 * Shows images full-screen, binding each Image into a photo view with a placeholder shown while it
 * loads. An image whose url starts with "https" is loaded as a remote address, and any other url
 * is treated as a local file path. submitList matches items by equality and treats contents as
 * unchanged when the urls are equal.
 */
package hu.peltafen.onkormanyzatom.view.gallery_fullscreen

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.databinding.ListItemFullscreenImageBinding
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.load
import java.io.File

class GalleryFullscreenAdapter : ListAdapter<Image, GalleryFullscreenAdapter.ImageHolder>(ImageDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(
            DataBindingUtil.inflate(
                parent.inflater,
                R.layout.list_item_fullscreen_image,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val image = getItem(position)
        holder.bind(image)
    }

    class ImageHolder(val binding: ListItemFullscreenImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(image: Image) {
            if (image.url.startsWith("https"))
                binding.photoView.load(image.url) {
                    it.placeholder(R.drawable.ic_placeholder)
                }
            else
                binding.photoView.load(File(image.url)) {
                    it.placeholder(R.drawable.ic_placeholder)
                }

            // The caption text is set only when rightsHolder is non-null.
            image.rightsHolder?.let { binding.text.setText(it) }
        }
    }

    private class ImageDiffUtil : DiffUtil.ItemCallback<Image>() {
        override fun areItemsTheSame(oldItem: Image, newItem: Image) = oldItem == newItem
        /**
         * Contents are compared by url alone, so a change to any other field of an Image with the
         * same url does not rebind its row.
         */
        override fun areContentsTheSame(oldItem: Image, newItem: Image) = oldItem.url == newItem.url
    }
}

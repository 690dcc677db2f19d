/*
 * Supplies one zoomable PhotoView page per image string for a pager. Each string is loaded either
 * as a remote address or as a local file, with a placeholder drawable shown meanwhile. ListAdapter
 * diffs the submitted lists using the strings themselves.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.github.chrisbanes.photoview.PhotoView

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.load

import java.io.File

class MultiImageAdapter : ListAdapter<String, MultiImageAdapter.ImageHolder>(ImageDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val layout = PhotoView(parent.context)
        // Views are built in code rather than inflated. They take full-size layout params so that
        // each page fills its container.
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layout.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageHolder(layout)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) = holder.bind(getItem(position))


    class ImageHolder(val photoView: PhotoView) : RecyclerView.ViewHolder(photoView) {
        fun bind(url: String) {
            // Strings starting with "https" are loaded as URLs, and anything else is loaded as a
            // File path. This mirrors the rule in ImageFullscreenActivity.
            if (url.startsWith("https")) {
                photoView.load(url) { it.placeholder(R.drawable.ic_placeholder) }
            } else {
                photoView.load(File(url)) { it.placeholder(R.drawable.ic_placeholder) }
            }
        }

    }

    private class ImageDiffUtil : DiffUtil.ItemCallback<String>() {
        /**
         * The string serves as both identity and content. Changing an entry therefore diffs as a
         * removal plus an insertion, never as an in-place update.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}

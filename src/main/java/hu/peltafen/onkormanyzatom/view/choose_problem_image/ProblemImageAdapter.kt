/*
 * Shows a list of image files in a RecyclerView, where each row decodes its file to a bitmap sized
 * to the row's image view and reports the file to the listener when its remove button is tapped.
 * refresh replaces the whole backing list and then calls notifyReload with the previous count.
 * onBindViewHolder reads that list by position, wires the remove click and passes the file to
 * ImageHolder.bind. Each holder remembers the first size it measures, so later binds on the same
 * holder decode at once without waiting for layout.
 */
package hu.peltafen.onkormanyzatom.view.choose_problem_image

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemImageBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.decodeBitmapFile
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.notifyReload
import java.io.File

class ProblemImageAdapter(
    val listener: OnItemClickListener<File>
) : RecyclerView.Adapter<ProblemImageAdapter.ImageHolder>() {

    /**
     * Backing list owned by the adapter; refresh copies the caller's elements into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private val images = ArrayList<File>()

    fun refresh(list: List<File>) {
        // The count is read before clear(), because notifyReload is given the old size rather than
        // the new one.
        val size = this.images.size
        this.images.clear()
        this.images.addAll(list)
        notifyReload(size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(
            DataBindingUtil.inflate(
                parent.getInflater(),
                R.layout.list_item_problem_image,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val image = images[position] ?: return
        // The listener is set again on every bind, so a recycled row reports the file it currently
        // shows, not the one it showed before.
        holder.binding.remove.setOnClickListener { listener.onItemClick(image) }
        holder.bind(image)
    }

    override fun getItemCount(): Int = images.size

    private class ImageDiffUtil : DiffUtil.ItemCallback<File>() {

        override fun areItemsTheSame(oldItem: File, newItem: File): Boolean =
            oldItem.absolutePath == newItem.absolutePath

        override fun areContentsTheSame(oldItem: File, newItem: File): Boolean =
            oldItem.absolutePath == newItem.absolutePath
                && oldItem.absoluteFile == newItem.absoluteFile
                && oldItem.name == newItem.name
                && oldItem.exists() == newItem.exists()
    }

    class ImageHolder(
        val binding: ListItemProblemImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Once true, bind skips the layout check and decodes at the cached width and height.
         */
        var isInitialized = false
        var width: Int = 180
        var height: Int = 320

        // Decodes the image at the view's size, waiting for the first layout if it isn't measured yet.
        fun bind(image: File) {
            if (!isInitialized) {
                binding.image.let {
                    // Before the first layout pass, or while a new one is pending, width and
                    // height can be zero or stale, so decoding waits for the next layout.
                    if (!ViewCompat.isLaidOut(it) || it.isLayoutRequested) {
                        it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // The listener removes itself so the bitmap is decoded only once,
                                // not again on every later layout change.
                                v.removeOnLayoutChangeListener(this)
                                isInitialized = true
                                width = v.width
                                height = v.height
                                (v as ImageView).setImageBitmap(
                                    decodeBitmapFile(image, v.width, v.height)
                                )
                            }
                        })
                    } else {
                        isInitialized = true
                        width = it.width
                        height = it.height
                        it.setImageBitmap(decodeBitmapFile(image, it.width, it.height))
                    }
                }
            } else {
                binding.image.setImageBitmap(decodeBitmapFile(image, width, height))
            }
        }
    }
}

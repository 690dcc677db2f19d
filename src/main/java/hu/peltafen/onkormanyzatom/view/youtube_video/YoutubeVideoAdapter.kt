/*
 * Shows YouTube videos in a RecyclerView. ListAdapter diffs each submitted list with
 * SnippetDiffUtil, onCreateViewHolder inflates a data-bound row, and onBindViewHolder hands the
 * item to the holder and sends row taps to the listener that the caller supplies.
 */
package hu.peltafen.onkormanyzatom.view.youtube_video

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo
import hu.peltafen.onkormanyzatom.databinding.ListItemYoutubeVideoBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getContext

class YoutubeVideoAdapter(
    val listener: OnItemClickListener<YoutubeVideo>
) : ListAdapter<YoutubeVideo, YoutubeVideoAdapter.YoutubeViewHolder>(SnippetDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YoutubeViewHolder {
        val binding = DataBindingUtil.inflate<ListItemYoutubeVideoBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_youtube_video,
            parent,
            false
        )
        return YoutubeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: YoutubeViewHolder, position: Int) {
        val item = getItem(position)
        // The lambda captures the item at bind time, and each rebind replaces it, so a tap reports
        // the item the row last showed.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.bind(item)
    }

    class YoutubeViewHolder(val binding: ListItemYoutubeVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once per holder, on the first bind, so recycled rows do not repeat the
         * dimension lookup.
         */
        val dp8: Int by lazy {
            getContext().resources.getDimensionPixelSize(R.dimen.select_view_padding)
        }

        fun bind(snippet: YoutubeVideo) {
            binding.video = snippet
            binding.card.radius = dp8.toFloat()
        }

    }

    class SnippetDiffUtil : DiffUtil.ItemCallback<YoutubeVideo>() {
        /**
         * Identity is the videoId alone, so a video whose other fields changed keeps its row and
         * is updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: YoutubeVideo, newItem: YoutubeVideo): Boolean {
            return oldItem.videoId == newItem.videoId
        }

        /**
         * Only these four fields are compared, so a change to any other field of YoutubeVideo does
         * not rebind the row.
         */
        override fun areContentsTheSame(oldItem: YoutubeVideo, newItem: YoutubeVideo): Boolean {
            return oldItem.videoId == newItem.videoId
                    && oldItem.title == newItem.title
                    && oldItem.publishedAt == newItem.publishedAt
                    && oldItem.thumbnailImageUrl == newItem.thumbnailImageUrl
        }
    }

}

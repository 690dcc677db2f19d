/*
 * Shows SnippetWithId items as data-bound cards and passes each tap to the listener given in the
 * constructor. Lists arrive whole through submitList, and SnippetDiffUtil lets ListAdapter work
 * out which rows changed. Rows are matched by videoId, and their content is compared on a fixed
 * set of snippet fields.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.Snippet
import hu.peltafen.onkormanyzatom.data.model.youtube.SnippetWithId
import hu.peltafen.onkormanyzatom.databinding.ListItemYoutubeBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.context

class YoutubeAdapter(val listener: OnItemClickListener<SnippetWithId>) : ListAdapter<SnippetWithId, YoutubeAdapter.YoutubeViewHolder>(
    SnippetDiffUtil()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YoutubeViewHolder {
        val binding: ListItemYoutubeBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_youtube, parent, false)

        return YoutubeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: YoutubeViewHolder, position: Int) {
        val item = getItem(position)

        // The listener is set again on every bind and captures the item at that position, so a
        // recycled view always reports its current item.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }

        holder.bind(item.snippet)
    }

    class YoutubeViewHolder(val binding: ListItemYoutubeBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The dimension is read on the first bind of each holder and reused after that.
         */
        val dp8: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.select_view_padding) }

        fun bind(snippet: Snippet) {
            binding.snippet = snippet
            binding.card.radius = dp8.toFloat()
        }
    }

    class SnippetDiffUtil : DiffUtil.ItemCallback<SnippetWithId>() {
        override fun areItemsTheSame(oldItem: SnippetWithId, newItem: SnippetWithId): Boolean {
            // Two items with the same videoId count as the same row even if other fields differ,
            // so a changed item is rebound rather than removed and inserted.
            return oldItem.videoId == newItem.videoId
        }

        override fun areContentsTheSame(oldItem: SnippetWithId, newItem: SnippetWithId): Boolean {
            // Only these six fields are compared. A change in any other snippet property does not
            // trigger a rebind.
            return oldItem.videoId == newItem.videoId
                    && oldItem.snippet.publishedAt == newItem.snippet.publishedAt
                    && oldItem.snippet.channelId == newItem.snippet.channelId
                    && oldItem.snippet.title == newItem.snippet.title
                    && oldItem.snippet.description == newItem.snippet.description
                    && oldItem.snippet.channelTitle == newItem.snippet.channelTitle
        }
    }
}

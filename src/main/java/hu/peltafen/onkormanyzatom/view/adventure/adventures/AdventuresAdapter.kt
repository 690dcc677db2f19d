/*
 * Lists adventures in a RecyclerView, diffing submitted lists with AdventureDiffCallback and
 * reporting item, download and delete taps to the listener. Each bind attaches the listeners, and
 * then the holder toggles the download button and swaps in a downloaded headline image before
 * handing the item to the layout.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventures

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.databinding.ListItemAdventureBinding
import hu.peltafen.onkormanyzatom.util.OnActionClickListener
import hu.peltafen.onkormanyzatom.util.getAdventureImage
import hu.peltafen.onkormanyzatom.util.inflater

class AdventuresAdapter(
    val listener: OnActionClickListener<Adventure>
) : ListAdapter<Adventure, AdventuresAdapter.AdventureViewHolder>(AdventureDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdventureViewHolder {
        // The parent supplies only layout parameters; attachToParent is false because the
        // RecyclerView adds the view itself.
        val binding: ListItemAdventureBinding =
            DataBindingUtil.inflate(parent.inflater, R.layout.list_item_adventure, parent, false)
        return AdventureViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AdventureViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Listeners are set again on every bind because holders are recycled. The position passed
        // on is the holder's current adapter position at click time.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        // The download and delete views are looked up as nullable, so a layout without them gets
        // no listener.
        holder.itemView.findViewById<ImageView?>(R.id.download)
            ?.setOnClickListener { listener.onItemDownloadClick(item, holder.adapterPosition) }
        holder.itemView.findViewById<ImageView?>(R.id.delete)
            ?.setOnClickListener { listener.onItemRemoveClick(item, holder.adapterPosition) }
        holder.bind(item)
    }

    class AdventureViewHolder(val binding: ListItemAdventureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(adventure: Adventure) {
            // The button is hidden when the offline zip URL is null or an empty string.
            binding.download.visibility =
                if (adventure.offlineZipUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Prefer the locally downloaded headline image when it exists
            adventure.headlineImage?.let { headlineImage ->
                val image = getAdventureImage(
                    binding.root.context,
                    adventure.id,
                    headlineImage.substringAfterLast("/")
                )
                // The file is named by the part after the last slash, e.g. ".../images/head.jpg"
                // gives "head.jpg"; if the file exists, headlineImage is overwritten on the
                // adventure object itself.
                if (image.exists()) {
                    adventure.headlineImage = image.absolutePath
                }
            }
            // Assigned last so the layout reads the possibly rewritten headline image.
            binding.adventure = adventure
        }
    }

    class AdventureDiffCallback : DiffUtil.ItemCallback<Adventure>() {
        override fun areItemsTheSame(
            oldItem: Adventure,
            newItem: Adventure
        ): Boolean = oldItem == newItem

        /**
         * Besides full equality, the listed fields must all match, or the row is rebound.
         */
        override fun areContentsTheSame(
            oldItem: Adventure,
            newItem: Adventure
        ): Boolean = oldItem == newItem
                && oldItem.name == newItem.name
                && oldItem.modified == newItem.modified
                && oldItem.lead == newItem.lead
                && oldItem.description == newItem.description
                && oldItem.thumbnail == newItem.thumbnail
                && oldItem.headlineImage == newItem.headlineImage
                && oldItem.started == newItem.started
                && oldItem.gpx == newItem.gpx
    }
}

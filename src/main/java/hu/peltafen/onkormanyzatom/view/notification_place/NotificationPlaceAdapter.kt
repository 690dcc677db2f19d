/*
 * Backs a list of streets with a filterable list of Street rows. reload stores two copies of the
 * given list: one is shown and one is kept whole. filter rebuilds the shown copy from the whole
 * one and redraws. Each bound row sends its street to the callback when tapped.
 */
package hu.peltafen.onkormanyzatom.view.notification_place

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Street
import hu.peltafen.onkormanyzatom.databinding.ListItemNotiPlaceBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import java.util.Locale

class NotificationPlaceAdapter(var callback: OnItemClickListener<Street>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var places: ArrayList<Street> = ArrayList()
    /**
     * Holds the full list from the last reload. filter only reads it, so the shown list can be
     * emptied and refilled from it.
     */
    private var placeCopy: ArrayList<Street> = ArrayList()

    init {
        this.places = ArrayList()
    }

    fun reload(response: ArrayList<Street>) {
        // Both fields get their own copy, so clearing places in filter leaves placeCopy and the
        // caller's list untouched.
        this.places = ArrayList(response)
        placeCopy = ArrayList(response)
        notifyDataSetChanged()
    }

    fun filter(text: String) {
        // The match is a case-insensitive substring in the default locale. For example, "street"
        // keeps "Main Street". Empty text brings back every street.
        val search = text.lowercase(Locale.getDefault())
        places.clear()
        if (search.isEmpty()) {
            places.addAll(placeCopy)
        } else {
            for (item in placeCopy) {
                if (item.name.lowercase(Locale.getDefault()).contains(search)) {
                    places.add(item)
                }
            }
        }
        // The whole list is redrawn, because any number of rows may have come or gone.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemNotiPlaceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_noti_place,
            parent,
            false
        )
        return NotificationPlaceHolder(binding)
    }

    override fun getItemCount(): Int {
        return places.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationPlaceHolder -> {
                holder.bind(places[position])
                // The tap passes the street at this position to the callback.
                holder.itemView.setOnClickListener { callback.onItemClick(places[position]) }
            }
        }
    }

    class NotificationPlaceHolder(var binding: ListItemNotiPlaceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(place: Street) {
            binding.street = place
        }
    }
}

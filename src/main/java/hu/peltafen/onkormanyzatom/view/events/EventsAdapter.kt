/*
 * Shows events in a RecyclerView list and diffs each submitted list with EventsDiffUtil, so only
 * changed rows are rebound. A row's view type is its layout id, which onCreateViewHolder inflates
 * into an EventViewHolder. On each bind, the row gets a click handler that passes the event to the
 * listener. EventViewHolder.bind then fills the row, turning the event's from and to calendars
 * into a compact date-range label and a relative start-time label.
 */
package hu.peltafen.onkormanyzatom.view.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.databinding.ListItemEventBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getContext
import hu.peltafen.onkormanyzatom.util.getString
import java.util.Calendar
import java.util.Locale

class EventsAdapter(
    val listener: OnItemClickListener<Event>
) : ListAdapter<Event, EventsAdapter.EventViewHolder>(EventsDiffUtil()) {


    /**
     * viewType is the layout resource id returned by getItemViewType, so it can be passed straight
     * to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        DataBindingUtil.inflate<ListItemEventBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        ).let {
            EventViewHolder(
                it
            )
        }

    /**
     * The click handler is set again on every bind because holders are recycled, so a click always
     * reports the event the row shows now.
     */
    override fun onBindViewHolder(holder: EventViewHolder, position: Int) =
        getItem(position).let { item ->

            holder.itemView.setOnClickListener {
                listener.onItemClick(item)
            }

            holder.bind(event = item)
        }

    /**
     * A single layout serves every position, so there is one view type.
     */
    override fun getItemViewType(position: Int) = R.layout.list_item_event

    class EventViewHolder(
        val binding: ListItemEventBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once, on this holder's first bind, and reused by later binds.
         */
        val dp8: Int by lazy {
            getContext().resources.getDimensionPixelSize(R.dimen.select_view_padding)
        }

        fun bind(event: Event) {
            binding.event = event
            binding.card.radius = dp8.toFloat()
            binding.place.visibility = if (event.place.isNullOrEmpty()) View.GONE else View.VISIBLE

            setDate(event.from, event.to)
            setStartTime(event.from, event.to)
        }

        /**
         * Writes the full start date, then appends only the end parts that differ. From March 5 to
         * March 7 of one year gives "Y. March 5. - 7.". A different month adds the month name, a
         * different year repeats the whole date, and the same day adds nothing. Month names follow
         * the default locale.
         */
        private fun setDate(from: Calendar, to: Calendar) {
            val dateString = StringBuilder()
            dateString.append("${from.get(Calendar.YEAR)}. ${
                from.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            } ${from.get(Calendar.DAY_OF_MONTH)}.")

            // Set the rest of the date based on start and end date
            if (from.get(Calendar.YEAR) != to.get(Calendar.YEAR)) {
                dateString.append(" - ${to.get(Calendar.YEAR)}. ${
                    to.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                } ${to.get(Calendar.DAY_OF_MONTH)}.")
            } else if (from.get(Calendar.MONTH) != to.get(Calendar.MONTH)) {
                dateString.append(" - ${
                    to.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                } ${to.get(Calendar.DAY_OF_MONTH)}.")
            } else if (from.get(Calendar.DAY_OF_MONTH) != to.get(Calendar.DAY_OF_MONTH)) {
                dateString.append(" - ${to.get(Calendar.DAY_OF_MONTH)}.")
            }


            binding.date.text = dateString.toString()
        }

        private fun setStartTime(from: Calendar, to: Calendar) {
            // Picks one of three labels. The first is "right now" while now lies between from and
            // to, inclusive. The second is "today" plus hour and minute when from is on the
            // current calendar day. Otherwise it shows the day of month with a suffix plus the
            // time.
            val now = Calendar.getInstance()
            when {
                // If the event is ongoing, just say, that
                now >= from && now <= to -> {
                    binding.startTime.setText(R.string.events_right_now)
                    // Returning here skips the events_start_at_s wrapping that the let below
                    // applies to the other two branches.
                    return
                }

                // If today, display the hour
                now.get(Calendar.YEAR) == from.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == from.get(
                    Calendar.DAY_OF_YEAR
                ) -> " ${getString(R.string.events_today)} " + getString(
                    R.string.events_s_at,
                    from.get(Calendar.HOUR_OF_DAY),
                    from.get(Calendar.MINUTE)
                )

                // Display date otherwise
                else -> {
                    // Chooses a suffix string by day number. Day 1 has its own string, the listed
                    // days such as 13 use the hun_an string, and others such as 14 use hun_en.
                    val nth = when (from.get(Calendar.DAY_OF_MONTH)) {
                        1 -> getString(R.string.events_date_postfix_1)
                        2, 3, 6, 8, 13, 16, 18, 20, 23, 26, 28, 30 -> getString(R.string.events_date_postfix_hun_an)
                        else -> getString(R.string.events_date_postfix_hun_en)
                    }
                    " ${from.get(Calendar.DAY_OF_MONTH)}$nth ${
                        getString(
                            R.string.events_s_at,
                            from.get(Calendar.HOUR_OF_DAY),
                            from.get(Calendar.MINUTE)
                        )
                    }"
                }
            }.let {
                binding.startTime.text = getString(R.string.events_start_at_s, it)
            }
        }
    }

    /**
     * Both callbacks start with the same equality test, and the content check further requires
     * every listed field to match.
     */
    class EventsDiffUtil : DiffUtil.ItemCallback<Event>() {
        override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean = oldItem == newItem
                && oldItem.created == newItem.created
                && oldItem.title == newItem.title
                && oldItem.description == newItem.description
                && oldItem.place == newItem.place
                && oldItem.dateFrom == newItem.dateFrom
                && oldItem.address == newItem.address
                && oldItem.lat == newItem.lat
                && oldItem.lng == newItem.lng
                && oldItem.image == newItem.image
                && oldItem.poster == newItem.poster
                && oldItem.categoryId == newItem.categoryId
                && oldItem.status == newItem.status
                && oldItem.reminder == newItem.reminder

    }
}

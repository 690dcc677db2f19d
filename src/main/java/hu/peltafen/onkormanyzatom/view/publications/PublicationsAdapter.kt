/*
 * Shows a list of Publication items in a RecyclerView and picks one of two layouts per row,
 * depending on whether the row is the Publication.MORE marker. getItemViewType returns a layout
 * resource id, and onCreateViewHolder inflates exactly that id through data binding.
 * onBindViewHolder hands the row's item to PublicationViewHolder and to the click listener.
 * ListAdapter uses PublicationDiffUtil to work out list changes. PublicationHolder is a second
 * holder type whose click first slides the image across the row and then notifies the listener.
 */
package hu.peltafen.onkormanyzatom.view.publications

import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.findViewById
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView

class PublicationsAdapter(val listener: OnItemClickListener<Publication>) :
    ListAdapter<Publication, PublicationsAdapter.PublicationViewHolder>(PublicationDiffUtil()) {

    /**
     * viewType is always a layout id from getItemViewType, so it goes straight to inflate;
     * attachToParent is false because RecyclerView attaches the view itself. Any other id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicationViewHolder =
        PublicationViewHolder(
            when (viewType) {
                R.layout.list_item_publication -> DataBindingUtil.inflate<ViewDataBinding>(
                    parent.inflater, viewType, parent, false
                )
                R.layout.list_item_publication_more -> DataBindingUtil.inflate<ViewDataBinding>(
                    parent.inflater, viewType, parent, false
                )
                else -> throw IllegalArgumentException("not defined holder type")
            }
        )

    override fun onBindViewHolder(holder: PublicationViewHolder, position: Int) {
        val item = getItem(position)
        // The lambda captures the item bound at this moment, and each rebind replaces it, so a
        // recycled view never reports a previous row's publication.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: PublicationViewHolder) {
        super.onViewRecycled(holder)
        // The safe call lets layouts without an R.id.image view pass through untouched.
        holder.binding.findViewById<PlaceholderImageView>(R.id.image)?.reset()
    }

    /**
     * Only the item equal to Publication.MORE gets the "more" layout, so a list of five
     * publications followed by MORE yields four plain rows and one "more" row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) == Publication.MORE) {
            R.layout.list_item_publication_more
        } else {
            R.layout.list_item_publication
        }

    class PublicationViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The dimension is resolved once per holder, on the first bind, and then reused.
         */
        val dp8 by lazy { context.resources.getDimensionPixelSize(R.dimen.select_view_padding) }

        fun bind(publication: Publication) {
            // data binding variable id of the publication
            binding.setVariable(BR.publication, publication)
            binding.findViewById<CardView>(R.id.image_container).radius = dp8.toFloat()

            // Only the "ujbuda" build uses a taller image ratio
            when ("iikerulet") {
                "ujbuda" -> {
                    (binding.findViewById<CardView>(R.id.image_container).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        "152:235"
                }
            }
        }
    }

    class PublicationHolder(
        val binding: ViewDataBinding,
        val listener: OnItemClickListener<Publication>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(publication: Publication, viewType: Int) {
            // data binding variable id of the publication
            binding.setVariable(BR.publication, publication)

            // This is evaluated once per bind, so a premium setting changed later only takes
            // effect after the row is rebound; a null or empty image always gets the plain click.
            val animate = DashboardPreferences.getIsPremiumEnabled(context) == true &&
                    !publication.image.isNullOrEmpty()

            itemView.setOnClickListener { view ->
                if (animate) {
                    val container = itemView.findViewById<View>(R.id.image_container)!!

                    // Odd rows slide the image to the right edge and other rows to the left; for a
                    // 1080 px row with a 400 px container, the target is 680 or 0.
                    val x = if (viewType == R.layout.list_item_publication_odd) {
                        view.width - container.width
                    } else {
                        0
                    }.toFloat()

                    // The listener fires only after the 300 ms slide finishes. 300 ms later, the
                    // image slides to the opposite end with the shadow fading back in.
                    slide(x, true) {
                        listener.onItemClick(publication)

                        // Slide the image back to its original place after a short delay
                        Handler().postDelayed({
                            slide(
                                if (viewType == R.layout.list_item_publication_odd) {
                                    0f
                                } else {
                                    (view.width - container.width).toFloat()
                                },
                                false
                            )
                        }, 300)
                    }
                } else {
                    listener.onItemClick(publication)
                }
            }
        }

        /**
         * Animates image.x from its current position to `to` over 300 ms and fades the shadow in
         * step with it; `after` runs once, when the animation ends.
         */
        private fun slide(to: Float, hideShadow: Boolean, after: (() -> Unit)? = null) {
            val image = itemView.findViewById<View>(R.id.image_container)!!
            val shadow = itemView.findViewById<View>(R.id.shadow)!!
            val animator = ValueAnimator.ofFloat(image.x, to).apply {
                duration = 300
                doOnEnd { after?.invoke() }
                addUpdateListener { image.x = it.animatedValue as Float }
                addUpdateListener {
                    // At a fraction of 0.25, hiding gives an alpha of 0.75 and showing gives 0.25.
                    shadow.alpha = if (hideShadow) 1f - it.animatedFraction else it.animatedFraction
                }
            }
            animator.start()
        }
    }

    private class PublicationDiffUtil : DiffUtil.ItemCallback<Publication>() {
        /**
         * Because identity is full equality, any edited publication is treated as removed and
         * reinserted. DiffUtil only calls areContentsTheSame after this has returned true, so the
         * leading equality check there already holds.
         */
        override fun areItemsTheSame(oldItem: Publication, newItem: Publication) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Publication, newItem: Publication) =
            oldItem == newItem &&
                    oldItem.id == newItem.id &&
                    oldItem.title == newItem.title &&
                    oldItem.image == newItem.image &&
                    oldItem.created == newItem.created &&
                    oldItem.pdf == newItem.pdf
    }
}

/*
 * Renders articles in two alternating layouts, with the Article.MORE sentinel drawn in its own
 * layout that only forwards clicks. getItemViewType returns a layout resource id, which
 * onCreateViewHolder inflates and ArticleViewHolder.bind receives to choose the slide direction.
 * When the premium preference is on and the article has an image, a tap slides the image across
 * the row while fading the shadow out, calls the listener, and 300 ms later slides it back.
 * ArticleDiffUtil compares articles field by field, so ListAdapter rebinds rows whose listed data
 * changed.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.findViewById
import hu.peltafen.onkormanyzatom.util.getContext

class ArticlesAdapter(val listener: OnItemClickListener<Article>) :
    ListAdapter<Article, ArticlesAdapter.ArticleViewHolder>(ArticleDiffUtil()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Layout ids serve directly as view types, so each case inflates the layout matching
        // getItemViewType's result. Any other value throws.
        val binding: ViewDataBinding = when (viewType) {
            R.layout.list_item_article_odd ->
                DataBindingUtil.inflate(inflater, R.layout.list_item_article_odd, parent, false)
            R.layout.list_item_article_even ->
                DataBindingUtil.inflate(inflater, R.layout.list_item_article_even, parent, false)
            R.layout.list_item_article_more ->
                DataBindingUtil.inflate(inflater, R.layout.list_item_article_more, parent, false)
            else -> throw IllegalArgumentException("not defined holder type")
        }
        return ArticleViewHolder(binding, listener)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // MORE is checked first so it gets its own layout at any position. Other rows
            // alternate: positions 0, 2 and 4 use the odd layout, and 1 and 3 use the even one.
            getItem(position) == Article.MORE -> R.layout.list_item_article_more
            position % 2 == 0 -> R.layout.list_item_article_odd
            else -> R.layout.list_item_article_even
        }
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val currentList = getItem(position)
        // The view type is recomputed here and passed to bind, which uses it to pick the slide
        // direction.
        holder.bind(currentList, getItemViewType(position))
    }


    class ArticleViewHolder(
        val binding: ViewDataBinding,
        val listener: OnItemClickListener<Article>
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val dp8: Int by lazy { getContext().resources.getDimensionPixelSize(R.dimen.select_view_padding) }
        fun bind(article: Article, viewType: Int) {
            // The MORE row binds no article data. It gets only a container click handler and skips
            // the rounding and animation setup.
            if (article == Article.MORE) {
                binding.findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
                    listener.onItemClick(article)
                }
                return
            }

            binding.run {
                setVariable(BR.article, article)
            }

            val card = binding.findViewById<CardView>(R.id.card)
            // Safe calls skip the rounding when the binding yields no such view.
            card?.setRadius(dp8.toFloat())

            val imageContainer =
                binding.findViewById<CardView>(R.id.image_container)
            imageContainer?.setRadius(dp8.toFloat())

            // Fixed at bind time: animate only when the preference is exactly true (null or false
            // disables it) and thumbnail or headlineImage is non-empty.
            val shouldAnimate = DashboardPreferences.getIsPremiumEnabled(getContext()) == true && !(article.thumbnail.isNullOrEmpty() && article.headlineImage.isNullOrEmpty())
            binding.findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
                if (shouldAnimate) {
                    val image = itemView.findViewById<View>(R.id.image_container)!!
                    // For the odd layout the image moves to the container's right edge, at x =
                    // container width minus image width (for example, 1000 - 300 = 700). For the
                    // even layout it moves to x = 0.
                    val x = if (viewType == R.layout.list_item_article_odd)
                        it.width - image.width
                    else
                        0
                    // The listener fires only after the outbound slide ends.
                    slide(x.toFloat(), true) {
                        listener.onItemClick(article)
                        // move the image back to the side it started from
                        Handler().postDelayed({
                            val back = if (viewType == R.layout.list_item_article_odd)
                                0
                            else
                                it.width - image.width
                            // Passing false fades the shadow back in as the image returns to its
                            // starting side.
                            slide(back.toFloat(), false)
                        }, 300L)
                    }
                } else {
                    listener.onItemClick(article)
                }
            }
        }

        /**
         * Animates image_container's x from its current value to `to` over 300 ms, then invokes
         * `after` when the animation ends. Both image_container and shadow must exist in the item
         * layout, or the `!!` throws.
         */
        private fun slide(to: Float, hideShadow: Boolean, after: (() -> Unit)? = null) {
            val image = itemView.findViewById<View>(R.id.image_container)!!
            val shadow = itemView.findViewById<View>(R.id.shadow)!!

            ValueAnimator.ofFloat(image.x, to)
                .run {
                    duration = 300
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            after?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {
                        }

                    })
                    addUpdateListener {
                        image.x = it.animatedValue as Float
                    }
                    addUpdateListener {
                        // The shadow alpha follows the animation fraction: from 1 to 0 when
                        // hiding, from 0 to 1 when showing.
                        shadow.alpha = if (hideShadow)
                            1f - it.animatedFraction
                        else
                            it.animatedFraction
                    }
                    start()
                }
        }
    }

    /**
     * Items match by Article equality. Contents must also agree on every listed field before a row
     * is treated as unchanged.
     */
    class ArticleDiffUtil : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean =
            oldItem == newItem


        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean =
            oldItem == newItem
                    && oldItem.title == newItem.title
                    && oldItem.lead == newItem.lead
                    && oldItem.headlineImage == newItem.headlineImage
                    && oldItem.thumbnail == newItem.thumbnail
                    && oldItem.article == newItem.article
                    && oldItem.created == newItem.created
                    && oldItem.type == newItem.type
                    && oldItem.youtubeLink == newItem.youtubeLink
                    && oldItem.link == newItem.link
                    && areImagesTheSame(oldItem, newItem)
                    && areCategoriesTheSame(oldItem.category, newItem.category)
                    && oldItem.featured == newItem.featured
                    && oldItem.viewed == newItem.viewed

        /**
         * An absent or empty list against a non-empty one counts as a difference, and lists equal
         * by == match. Otherwise sizes and then elements are compared in order, so [a, b] vs [a,
         * c] differs at index 1.
         */
        private fun areImagesTheSame(oldItem: Article, newItem: Article): Boolean {
            return when {
                oldItem.images.isNullOrEmpty() && !newItem.images.isNullOrEmpty() -> false
                newItem.images.isNullOrEmpty() && !oldItem.images.isNullOrEmpty() -> false
                newItem.images == oldItem.images -> true
                else -> oldItem.images!!.size == newItem.images!!.size && oldItem.images.indices.all {
                    oldItem.images[it] == newItem.images[it]
                }
            }
        }

        /**
         * Categories match only when they are equal and their id, name and both colors agree.
         */
        private fun areCategoriesTheSame(
            category: Article.Category,
            other: Article.Category
        ): Boolean {
            return category == other
                    && category.id == other.id
                    && category.name == other.name
                    && category.backgroundColor == other.backgroundColor
                    && category.textColor == other.textColor
        }
    }

}

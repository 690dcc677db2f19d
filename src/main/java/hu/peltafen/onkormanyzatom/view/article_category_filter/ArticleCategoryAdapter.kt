/*
 * Lists article categories as selectable chips, giving position 0 its own "all" layout with a bare
 * view holder. Every other position binds a `ListItemArticleCategoryBinding` through
 * `CategoryViewHolder`. The selected id lives in `selectedCategory`: the matching row is drawn at
 * full opacity and the others at 0.4. A click reports the item to the listener, moves the
 * selection, and rebinds only the previous and new rows.
 */
package hu.peltafen.onkormanyzatom.view.article_category_filter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.setTextColorResource

class ArticleCategoryAdapter(
    var selectedCategory: Int,
    val listener: OnItemClickListener<Article.Category>
) :
    ListAdapter<Article.Category, RecyclerView.ViewHolder>(CategoryDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout resource id from `getItemViewType`, so it is inflated
        // directly. The "all" layout gets an anonymous holder with no binding.
        if (viewType == R.layout.list_item_article_category_all) {
            return object : RecyclerView.ViewHolder(parent.inflater.inflate(viewType, parent, false)) {}
        }
        val binding =
            DataBindingUtil.inflate<ListItemArticleCategoryBinding>(parent.inflater, viewType, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is CategoryViewHolder) {
            // With `selectedCategory` 3, an item with id 3 binds as selected (alpha 1.0) and id 5
            // as unselected (0.4).
            holder.bind(item, item.id == selectedCategory)
        } else {
            // A holder marked non-recyclable is not returned to the pool, so this first row keeps
            // its own view.
            holder.setIsRecyclable(false)
            holder.itemView.alpha = if (item.id == selectedCategory) 1.0f else 0.4f
        }

        // The listener runs before the selection changes. Moving the selection from id 3 to id 5
        // then rebinds just those two rows. An id not found in the list gives index -1 and is
        // skipped.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
            val oldSelected = selectedCategory
            selectedCategory = item.id
            currentList.indexOfFirst { it.id == oldSelected }.let { if (it >= 0) notifyItemChanged(it) }
            currentList.indexOfFirst { it.id == selectedCategory }.let { if (it >= 0) notifyItemChanged(it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 always gets the "all" layout whatever the item is; the filter fragment puts
        // `Article.Category.ALL` first for this reason.
        if (position == 0) {
            return R.layout.list_item_article_category_all
        }
        return R.layout.list_item_article_category
    }

    class CategoryViewHolder(val binding: ListItemArticleCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Article.Category, selected: Boolean) {
            binding.category.alpha = if (selected) 1.0f else 0.4f
            // The "all" entry shows fixed white text and a string resource instead of binding the
            // category's own data.
            if (category.isAll) {
                setIsRecyclable(false)
                binding.category.setTextColorResource(R.color.white)
                binding.category.setText(R.string.articles_article_category_all)
            } else {
                binding.setCategory(category)
            }
        }
    }

    private class CategoryDiffUtil : DiffUtil.ItemCallback<Article.Category>() {
        /**
         * Identity is full equality, so a category whose name or colours change counts as a
         * different item rather than a changed one.
         */
        override fun areItemsTheSame(oldItem: Article.Category, newItem: Article.Category): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Article.Category, newItem: Article.Category) =
            oldItem == newItem &&
                    oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.backgroundColor == newItem.backgroundColor &&
                    oldItem.textColor == newItem.textColor
    }
}

/*
 * Lists problem categories and keeps one highlighted row by remembering its adapter position. A
 * row tap updates selected, asks RecyclerView to rebind the old and new rows so their styles swap,
 * then reports the category to the listener. CategoryHolder styles a row from the selected flag
 * passed to bind. CategoryDiffUtil decides which rows change when a new list is submitted.
 */
package hu.peltafen.onkormanyzatom.view.choose_problem_category

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class ProblemCategoryAdapter(val listener: OnItemClickListener<ProblemCategory>) :
    ListAdapter<ProblemCategory, ProblemCategoryAdapter.CategoryHolder>(CategoryDiffUtil()) {

    /**
     * Adapter position of the highlighted row; -1 means nothing is selected yet. It stores an
     * index, not an item, so after a new list is submitted the highlight stays on the same index.
     */
    var selected: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding: ListItemProblemCategoryBinding = DataBindingUtil.inflate(
            parent.getInflater(),
            R.layout.list_item_problem_category,
            parent,
            false
        )
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item: ProblemCategory = getItem(position)
        // Set anew on each bind; the lambda uses the position and item of this bind.
        holder.itemView.setOnClickListener {
            val oldSelected = selected
            selected = position
            // Skipped on the first tap, when there is no earlier row to clear. Example: selected
            // is 2 and row 5 is tapped; rows 2 and 5 are rebound, 2 without and 5 with the
            // highlight.
            if (oldSelected != -1) {
                notifyItemChanged(oldSelected)
            }
            // Tapping the row that is already selected rebinds it and still calls the listener.
            notifyItemChanged(selected)
            listener.onItemClick(item)
        }
        holder.bind(item, position == selected)
    }

    class CategoryHolder(val binding: ListItemProblemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        /**
         * Lazy, so the dimension is read at most once per holder, on its first bind.
         */
        val dp5: Int by lazy {
            context.resources.getDimensionPixelSize(R.dimen.dp_5)
        }

        fun bind(problemCategory: ProblemCategory, selected: Boolean) {
            binding.problemCategory = problemCategory
            binding.card.radius = dp5.toFloat()
            // Both branches set a drawable because holders are recycled and would otherwise keep
            // the previous row's background.
            binding.mainContainer.setBackground(
                if (selected) {
                    ContextCompat.getDrawable(context, R.drawable.primary_solid)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.rounded_primary_outline)
                },
            )
            // The text colour switches together with the background: unselected_text_color over
            // the solid fill, colorPrimary over the outline.
            binding.categoryName.setTextColor(
                if (selected) {
                    ContextCompat.getColor(
                        context,
                        R.color.unselected_text_color
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                }
            )
        }
    }

    private class CategoryDiffUtil : DiffUtil.ItemCallback<ProblemCategory>() {
        /**
         * Row identity is plain equals on ProblemCategory, so that equality decides whether a row
         * is kept or replaced.
         */
        override fun areItemsTheSame(oldItem: ProblemCategory, newItem: ProblemCategory): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ProblemCategory, newItem: ProblemCategory): Boolean {
            return oldItem == newItem && oldItem.name == newItem.name
        }
    }
}

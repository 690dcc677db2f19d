/*
 * Lists questionnaires as cards in a RecyclerView through a ListAdapter, which diffs each
 * submitted list with QuestionnairesDiffUtil. Rows are inflated through data binding. On each bind
 * the adapter sets a click listener that passes the bound item to the listener, and the holder
 * fills the binding variable and the card radius.
 */
package hu.peltafen.onkormanyzatom.view.questionnaires

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.ListItemQuestionnaireBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getContext
import hu.peltafen.onkormanyzatom.util.getInflater

class QuestionnairesAdapter(val listener: OnItemClickListener<Questionnaire>) :
    ListAdapter<Questionnaire, QuestionnairesAdapter.QuestionnaireViewHolder>(QuestionnairesDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuestionnaireViewHolder(
        DataBindingUtil.inflate(
            parent.getInflater(), R.layout.list_item_questionnaire, parent, false
        )
    )

    override fun onBindViewHolder(holder: QuestionnaireViewHolder, position: Int) {
        val item = getItem(position)
        // The click listener is replaced on every bind, so a recycled view always reports the item
        // it currently shows.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }
        holder.bind(item)
    }

    class QuestionnaireViewHolder(val binding: ListItemQuestionnaireBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The padding dimension is read once per holder, on first use, and then reused as the card
         * corner radius.
         */
        val dp8 by lazy {
            getContext().resources.getDimensionPixelSize(R.dimen.select_view_padding)
        }

        fun bind(questionnarie: Questionnaire) {
            binding.questionnaire = questionnarie
            binding.card.radius = dp8.toFloat()

            // When expiration is null, the end date text is cleared explicitly.
            questionnarie.expiration ?: run {
                binding.endDate.text = ""
            }
        }
    }

    private class QuestionnairesDiffUtil : DiffUtil.ItemCallback<Questionnaire>() {

        /**
         * Items count as the same only when equals holds. areContentsTheSame is consulted only for
         * such pairs, so a change that breaks equals appears as a removal plus an insertion rather
         * than an in-place update.
         */
        override fun areItemsTheSame(oldItem: Questionnaire, newItem: Questionnaire): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Questionnaire, newItem: Questionnaire): Boolean {
            // Requires equals first, then compares the displayed fields one by one.
            return oldItem == newItem
                    && oldItem.name == newItem.name
                    && oldItem.description == newItem.description
                    && oldItem.expiration == newItem.expiration
                    && oldItem.visible == newItem.visible
                    && oldItem.imageUrl == newItem.imageUrl
                    && oldItem.status == newItem.status
        }
    }
}

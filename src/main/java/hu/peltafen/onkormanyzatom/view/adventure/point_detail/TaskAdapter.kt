/*
 * Lists tasks with an icon chosen by task type and a state image that shows a check when the task
 * is completed and an arrow otherwise, passing row taps to the given listener. addTasks replaces
 * the whole list, while onTaskStateChanged swaps in one matching task and refreshes only its row.
 * Each holder cancels any running animation on bind, on state change and on recycle, so no
 * animator carries over to another task.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.animation.Animator
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.CompletableTask
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.databinding.ListItemAdventurePointTaskBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.notifyReload

class TaskAdapter(val listener: OnItemClickListener<CompletableTask>) :
    RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

    private val tasks = ArrayList<CompletableTask>()

    fun addTasks(tasks: List<CompletableTask>) {
        // Taken before clearing, so notifyReload gets the count that was shown before.
        val oldSize = itemCount
        this.tasks.clear()
        this.tasks.addAll(tasks)
        notifyReload(oldSize)
    }

    fun onTaskStateChanged(task: CompletableTask): Boolean {
        // Matching uses CompletableTask's equals; returns false and notifies nothing when the task
        // is not in the list.
        val i = tasks.indexOf(task)
        if (i != -1) {
            tasks[i] = task
            // The task is passed as a payload, but only the two-argument onBindViewHolder is
            // overridden, so a full bind runs.
            notifyItemChanged(i, task)
            return true
        }
        return false

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding = DataBindingUtil
            .inflate<ListItemAdventurePointTaskBinding>(
                parent.getInflater(), R.layout.list_item_adventure_point_task,
                parent,
                false
            )


        return TaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.stopProgressAnimation()
        val task = tasks[position]
        // Every task handed in must also be a Task, or this cast throws ClassCastException.
        holder.bind(task as Task)
        // Set on every bind so the click reports the task now shown at this position.
        holder.itemView.setOnClickListener { listener.onItemClick(task) }
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun onViewRecycled(holder: TaskViewHolder) {
        holder.stopProgressAnimation()
        super.onViewRecycled(holder)
    }

    class TaskViewHolder(val binding: ListItemAdventurePointTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Animator on the state image while one runs; null otherwise.
         */
        private var currentAnim: Animator? = null

        fun bind(task: Task) {
            binding.task = task
            binding.taskIcon.setImageResource(getTaskIcon(task))
            setTaskState(task)
        }

        private fun setTaskState(task: Task) {
            stopProgressAnimation()
            when (task.completed) {
                true -> binding.taskState.setImageResource(R.drawable.ic_check_light)
                false -> binding.taskState.setImageResource(R.drawable.ic_adventure_point_arrow)
            }
        }


        fun stopProgressAnimation() {
            currentAnim?.cancel()
            currentAnim = null
            binding.taskState.clearAnimation()
            // Alpha is restored so the state image is fully visible after a cancelled animation.
            binding.taskState.alpha = 1f
        }

        //region animations
        private fun startProgressAnimation() {
        }
        //endregion

        private fun getTaskIcon(task: Task) =
            when (task.type) {
                // Any other type gives 0, which leaves taskIcon with no image.
                Task.TYPE_LINK -> R.drawable.ic_task_link
                Task.TYPE_ARTICLE -> R.drawable.ic_task_article
                Task.TYPE_YOUTUBE -> R.drawable.ic_task_video
                Task.TYPE_AUDIO -> R.drawable.ic_task_audio
                Task.TYPE_AR -> R.drawable.ic_task_ar
                else -> 0
            }
    }

}

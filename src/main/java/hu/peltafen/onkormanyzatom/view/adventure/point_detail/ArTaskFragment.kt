/*
 * Shows one AR task and lets the user open its 3D model. The fragment must be created with
 * newInstance(task, adventureId, pointId): the lazy properties read those arguments on first use,
 * and the no-argument factory leaves them unset. Tapping the image needs a resource on the task.
 * If the model file already exists in the task's adventure resource folder, it opens in
 * ModelViewerActivity. Otherwise the host AdventureDetailActivity is asked to download it. Items
 * clicked through onItemClick are marked completed when they are Task instances.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.CompletableTask
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureArTaskBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.get3DAsset
import hu.peltafen.onkormanyzatom.util.getAdventureResourceFolder
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailActivity
import hu.peltafen.onkormanyzatom.view.ar.ModelViewerActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class ArTaskFragment : BaseFragment<FragmentAdventureArTaskBinding>(), OnItemClickListener<CompletableTask> {

    companion object {
        const val TASK = "task"
        const val ADVENTURE_ID = "adventure_id"
        const val ADVENTURE_POINT_ID = "adventure_point_id"
        const val TAG = "ArTaskFragment"

        fun newInstance() = ArTaskFragment()

        /**
         * The keys match the lazy readers below; the task goes into the bundle as a Parcelable.
         */
        fun newInstance(task: Task, adventureId: Long, pointId: Long) = ArTaskFragment().apply {
            arguments = bundleOf(
                TASK to task,
                ADVENTURE_ID to adventureId,
                ADVENTURE_POINT_ID to pointId
            )
        }
    }

    @Deprecated("")
    private var currentTask: Task? = null

    private val adventureId by lazy {
        // Yields -1 when the key is absent, as does pointId below.
        requireArguments().getLong(ADVENTURE_ID, -1)
    }

    private val pointId by lazy {
        requireArguments().getLong(ADVENTURE_POINT_ID, -1)
    }

    val task: Task by lazy {
        // Throws if the task argument is missing, because of the non-null assertion.
        requireArguments().getParcelable(TASK)!!
    }

    override fun getLayoutResId(): Int = R.layout.fragment_adventure_ar_task

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The task is set on the binding before the click handler is attached.
        binding.task = task

        setupViews()
    }

    private fun setupViews() {
        binding.arImage.setOnClickListener {
            // The host must be AdventureDetailActivity; this cast runs before the resource check,
            // on every tap.
            val parent = activity as AdventureDetailActivity

            // A task with a null or empty resource makes the tap do nothing.
            if (task.resource.isNullOrEmpty()) return@setOnClickListener

            // The folder is derived from the adventure, point and task ids; a null result is
            // treated like a missing file.
            val asset = get3DAsset(getAdventureResourceFolder(requireContext(), adventureId, pointId, task.id))

            // Open the model if it is already downloaded, otherwise fetch it first
            if (asset == null || asset.exists().not()) {
                parent.download3DAsync(task)
            } else {
                // The model's absolute path goes to the viewer under the "resource" extra.
                startActivity(
                    Intent(requireContext(), ModelViewerActivity::class.java)
                        .putExtra("resource", asset.absolutePath)
                )
            }
        }
    }

    override fun onItemClick(item: CompletableTask) {
        // A clicked item that is not a Task sets currentTask to null, so handleNewTask then
        // changes nothing.
        currentTask = item as? Task
        handleNewTask()
    }

    private fun handleNewTask() {
        currentTask?.let {
            it.completed = true
        }
    }

    private fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
        currentTask?.notifyCompleted()
    }

    private fun enableQuiz() {
    }
}

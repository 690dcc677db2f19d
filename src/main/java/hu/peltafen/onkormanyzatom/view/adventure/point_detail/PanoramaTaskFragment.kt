/*
 * Shows a panorama task and, when its start button is pressed, reports completion to the hosting
 * AdventureDetailActivity before opening PanoramaActivity with the task's resource. The companion
 * factories store the task and the optional ids under bundle keys that the lazy properties later
 * read. The task is read on first use and bound into the layout in onViewCreated.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePanoramaTaskBinding
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailActivity
import hu.peltafen.onkormanyzatom.view.adventure.panorama.PanoramaActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class PanoramaTaskFragment : BaseFragment<FragmentAdventurePanoramaTaskBinding>() {

    companion object {
        const val TASK = "task"
        const val TAG = "PanoramaTaskFragment"
        const val ADVENTURE_ID = "adventure_id"
        const val ADVENTURE_POINT_ID = "adventure_point_id"

        fun newInstance(): PanoramaTaskFragment {
            return PanoramaTaskFragment()
        }

        fun newInstance(task: Task): PanoramaTaskFragment {
            val fragment = PanoramaTaskFragment()
            fragment.arguments = bundleOf(TASK to task)
            return fragment
        }

        /**
         * Stores the ids alongside the task; the lazy properties read -1 when a factory without
         * them was used.
         */
        fun newInstance(task: Task, adventureId: Long, pointId: Long): PanoramaTaskFragment {
            val fragment = PanoramaTaskFragment()
            fragment.arguments = bundleOf(
                TASK to task,
                ADVENTURE_ID to adventureId,
                ADVENTURE_POINT_ID to pointId
            )
            return fragment
        }
    }

    private val adventureId: Long by lazy { requireArguments().getLong(ADVENTURE_ID, -1) }
    private val pointId: Long by lazy { requireArguments().getLong(ADVENTURE_POINT_ID, -1) }

    /**
     * Throws on first access when the arguments are missing or hold no task under TASK.
     */
    val task: Task by lazy { requireArguments().getParcelable(TASK)!! }

    override fun getLayoutResId(): Int = R.layout.fragment_adventure_panorama_task

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.task = task

        setupViews()
    }

    private fun setupViews() {
        binding.start.setOnClickListener {
            startPanorama()
        }
    }

    private fun startPanorama() {
        (activity as AdventureDetailActivity).onPanoramaComplete()

        val b = Bundle()
        // PanoramaActivity receives the task's resource under the "image_url" extra key, and the
        // value may be null if the task has no resource.
        b.putString("image_url", task.resource)

        val intent = Intent(requireContext(), PanoramaActivity::class.java)
        intent.putExtras(b)

        startActivity(intent)
    }
}

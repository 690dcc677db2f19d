/*
 * Shows a dialog listing nearby problems, with the list area's shape chosen by how many problems
 * there are. One listener serves two roles: the adapter reports item clicks to it, and the
 * new-problem button calls it. onPostCreate sizes the container, fills the list, then wires the
 * two buttons.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.setAsOnlyItemDecoration
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter

class NearbyProblemsDialog(context: Context, private val problems: List<Problem>, private val listener: NearbyProblemsListener) : BaseDialog(context) {

    private val adapter = ProblemsAdapter(listener)

    override fun getLayoutResId() = R.layout.dialog_nearby_problems

    override fun onPostCreate() {
        setupContainerDimension()
        setupAdapter()
        findViewById<TextView>(R.id.new_problem)!!.setOnClickListener {
            // The listener is told before the dialog closes, so the callback runs while the dialog
            // is still showing.
            listener.onNewProblemClicked()
            dismiss()
        }
        findViewById<View>(R.id.cancel)!!.setOnClickListener { dismiss() }
    }

    private fun setupContainerDimension() {
        val container = findViewById<View>(R.id.problem_list_container)!!
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        // Examples: 1 problem gives 3:1 and 2 give 3:2. Zero, or three and more, give 6:5.
        when (problems.size) {
            1 -> params.dimensionRatio = "3:1"
            2 -> params.dimensionRatio = "3:2"
            else -> params.dimensionRatio = "6:5"
        }
        // Setting the params back on the view applies the changed ratio.
        container.layoutParams = params
    }

    private fun setupAdapter() {
        // If the list view is not found, the block is skipped and no problems are shown.
        findViewById<RecyclerView>(R.id.problem_list)?.apply {
            // The label picks the dialog's ProblemsAdapter field, not the RecyclerView's own
            // adapter property.
            adapter = this@NearbyProblemsDialog.adapter
            setAsOnlyItemDecoration(SpaceItemDecoration(20, 0, 0))
            this@NearbyProblemsDialog.adapter.submitList(problems)
        }
    }

    interface NearbyProblemsListener : OnItemClickListener<Problem> {
        fun onNewProblemClicked()
    }
}

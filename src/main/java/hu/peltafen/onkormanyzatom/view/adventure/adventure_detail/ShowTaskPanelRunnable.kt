/*
 * Runnable that reveals the activity's task panel: it shows the shadow, fades in the navigation
 * buttons, grows the task container to its first height and sets up the task buttons.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.view.View
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.util.animateHeight

class ShowTaskPanelRunnable(private val activity: AdventureDetailActivity) : Runnable {
    override fun run() {
        with(activity) {
            binding.fragmentContainerShadow.visibility = View.VISIBLE
            binding.navigationButtonContainer.animateAlphaTo(1.0f)
            binding.taskContainer.animateHeight(taskHeights[0])
            setUpTaskButtons()
        }
    }
}

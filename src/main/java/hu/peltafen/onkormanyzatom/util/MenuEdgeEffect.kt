package hu.peltafen.onkormanyzatom.util

import android.widget.EdgeEffect

import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.onkormanyzatom.view.dashboard.DashboardNotificationAdapter.NotificationViewHolder

/**
 * Overscroll effect that slides every visible item sideways while pulled, then lets each holder's
 * translationX spring bring it back. Every child of recyclerView must hold a
 * NotificationViewHolder, or the casts throw ClassCastException.
 */
class MenuEdgeEffect(val recyclerView: RecyclerView, val direction: Int) : EdgeEffect(recyclerView.context) {

    companion object {
        private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 1f
        private const val FLING_TRANSLATION_MAGNITUDE = 1f
    }

    override fun onPull(deltaDistance: Float) {
        super.onPull(deltaDistance)
        handlePull(deltaDistance)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        super.onPull(deltaDistance, displacement)
        handlePull(deltaDistance)
    }

    override fun finish() {
        super.finish()
        for (i in 0 until recyclerView.childCount) {
            val holder =
                recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as NotificationViewHolder
            // skipToEnd throws when the spring cannot skip, such as when it is undamped, so those
            // animations are only cancelled.
            if (holder.translationX.canSkipToEnd()) {
                holder.translationX.skipToEnd()
            } else {
                holder.translationX.cancel()
            }
        }
    }

    /**
     * The right edge moves items the other way, so the sign flips. For example, a height of 1000
     * px and a deltaDistance of 0.05 move each item by -50 px on the right edge.
     */
    private fun handlePull(deltaDistance: Float) {
        // Get the direction.
        val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1 else 1

        // Get the translation necessary for this amount of pull.
        val translationYDelta = sign * recyclerView.height * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE

        // Apply per-child translation.
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as NotificationViewHolder
            // Animations already running on item views should be cancelled,
            // because keeping up with the overall stretch distance takes
            // priority over any already running animations.
            holder.translationX.cancel()
            holder.itemView.translationX = holder.itemView.translationX + translationYDelta
        }
    }

    override fun onRelease() {
        super.onRelease()
        // Let each child's spring animation bring it back to rest.
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as NotificationViewHolder
            holder.translationX.start()
        }
    }

    /**
     * The fling velocity with magnitude 1 passes through unchanged apart from the sign, so each
     * spring starts at that speed.
     */
    override fun onAbsorb(velocity: Int) {
        super.onAbsorb(velocity)
        val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1 else 1
        val translationVelocity = sign * velocity * FLING_TRANSLATION_MAGNITUDE
        // Give the per-child animations a kick-start according to how fast
        // the fling was.
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as NotificationViewHolder
            holder.translationX.setStartVelocity(translationVelocity).start()
        }
    }
}

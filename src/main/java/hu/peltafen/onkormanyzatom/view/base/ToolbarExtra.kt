package hu.peltafen.onkormanyzatom.view.base

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment

/**
 * A fragment with an extra toolbar action: its icon, or null for none, and its click.
 */
interface ToolbarExtraProvider {
    val extraIcon: Drawable?

    fun onExtraClick()
}

/**
 * The activity whose toolbar shows the extra action of its fragments.
 */
interface ToolbarExtraOwner {
    fun onToolbarExtraChanged(provider: ToolbarExtraProvider)
}

/**
 * Asks the hosting activity to show the provider's current extra icon.
 */
fun Fragment.onToolbarExtraChanged(provider: ToolbarExtraProvider) {
    (activity as? ToolbarExtraOwner)?.onToolbarExtraChanged(provider)
}

/*
 * Replaces any string with "?", giving one marker per joined element.
 */
package hu.peltafen.onkormanyzatom.data.database

internal object UnusedAdventurePlaceholder : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return "?"
    }
}

/*
 * Turns every string into "?", one marker per item whatever its content.
 */
package hu.peltafen.onkormanyzatom.data.database

internal object PointDataPlaceholder : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return "?"
    }
}

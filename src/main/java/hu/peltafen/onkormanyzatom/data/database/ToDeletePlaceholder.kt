/*
 * Replaces each Long with "?", so two ids joined by "," yield "?,?".
 */
package hu.peltafen.onkormanyzatom.data.database

internal object ToDeletePlaceholder : (Long) -> CharSequence {
    override fun invoke(it: Long): CharSequence {
        return "?"
    }
}

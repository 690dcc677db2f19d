/*
 * Maps every Long id to "?", so joining three ids with ", " gives "?, ?, ?".
 */
package hu.peltafen.onkormanyzatom.data.database

internal object IdPlaceholder : (Long) -> CharSequence {
    override fun invoke(it: Long): CharSequence {
        return "?"
    }
}

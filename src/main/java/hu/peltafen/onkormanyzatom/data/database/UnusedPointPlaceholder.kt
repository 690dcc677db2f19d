/*
 * Emits "?" for every input string, ignoring its value entirely.
 */
package hu.peltafen.onkormanyzatom.data.database

internal object UnusedPointPlaceholder : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return "?"
    }
}

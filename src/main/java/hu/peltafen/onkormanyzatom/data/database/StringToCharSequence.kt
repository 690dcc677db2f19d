/*
 * Passes a String through unchanged, typed as a CharSequence.
 */
package hu.peltafen.onkormanyzatom.data.database

internal object StringToCharSequence : (String) -> CharSequence {
    override fun invoke(from: String): CharSequence = from
}

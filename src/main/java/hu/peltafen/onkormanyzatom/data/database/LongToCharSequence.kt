/*
 * Converts a Long to its decimal text, so 42 becomes "42".
 */
package hu.peltafen.onkormanyzatom.data.database

internal object LongToCharSequence : (Long) -> CharSequence {
    override fun invoke(from: Long) = from.toString()
}

/*
 * Hands each string back untouched, so joined elements keep their exact text.
 */
package hu.peltafen.onkormanyzatom.data.database

internal object RowNumIdentity : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}

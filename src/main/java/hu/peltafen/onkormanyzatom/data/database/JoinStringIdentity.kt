/*
 * Returns each string unchanged, as a transform that keeps the joined text as is.
 */
package hu.peltafen.onkormanyzatom.data.database

internal object JoinStringIdentity : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}

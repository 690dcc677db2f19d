/*
 * Returns each gallery string unchanged, typed as a CharSequence.
 */
package hu.peltafen.onkormanyzatom.data.database

object GalleryItemCharSequence: (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it
}

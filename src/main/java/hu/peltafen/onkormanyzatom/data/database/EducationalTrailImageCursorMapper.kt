/*
 * Turns the current cursor row into a UrlHash pair for an educational trail image.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.UrlHash

internal object EducationalTrailImageCursorMapper : (Cursor) -> UrlHash {
    /**
     * A null in either the url or hash column throws NullPointerException instead of producing a
     * partial UrlHash.
     */
    override fun invoke(it: Cursor) = UrlHash(
        it.getString(it.getColumnIndex("url"))
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
        it.getString(it.getColumnIndex("hash"))
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
    )
}

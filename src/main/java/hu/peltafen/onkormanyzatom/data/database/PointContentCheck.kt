package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

import hu.peltafen.onkormanyzatom.util.getStringOrNull

// True when the point row has at least one non-empty content column.
internal object PointContentCheck : (Cursor) -> Boolean {
    override fun invoke(cursor: Cursor): Boolean {
        // A null column and an empty string both count as no content; checking stops at the first
        // filled column.
        return (!cursor.getStringOrNull("lead").isNullOrEmpty()
                || !cursor.getStringOrNull("headline_image").isNullOrEmpty()
                || !cursor.getStringOrNull("description").isNullOrEmpty()
                || !cursor.getStringOrNull("images").isNullOrEmpty())
    }
}

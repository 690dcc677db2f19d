/*
 * Reads the current cursor row's hash column as text, possibly null.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

/**
 * Reads the hash column
 */
internal object HashReader : (Cursor) -> String? {
    override fun invoke(cursor: Cursor): String? {
        return cursor.getString(cursor.getColumnIndex("hash"))
    }

}

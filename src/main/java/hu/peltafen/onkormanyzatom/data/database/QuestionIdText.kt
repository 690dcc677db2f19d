/*
 * Reads the current row's "id" column and renders it as decimal text, so an id of 42 gives "42".
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

import hu.peltafen.onkormanyzatom.util.getLong

internal object QuestionIdText : (Cursor) -> String {
    override fun invoke(it: Cursor): String {
        return it.getLong("id").toString()
    }
}

/*
 * Maps the cursor's current row to the string stored in its refresh_token column.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getString

object RefreshTokenReader : (Cursor) -> String {
    override fun invoke(it: Cursor): String {
        return it.getString("refresh_token")
    }
}

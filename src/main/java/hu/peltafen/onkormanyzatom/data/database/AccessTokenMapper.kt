/*
 * Reads the access_token column of the cursor's current row as a String.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getString

internal object AccessTokenMapper : (Cursor) -> String {

    override fun invoke(cursor: Cursor): String = cursor.getString("access_token")

}

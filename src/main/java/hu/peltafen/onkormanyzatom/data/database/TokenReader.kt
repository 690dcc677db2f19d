/*
 * Maps the cursor's current row to the string in its token column.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getString

object TokenReader : ((Cursor) -> String) {

    override fun invoke(it: Cursor): String {
        return it.getString("token")
    }

}

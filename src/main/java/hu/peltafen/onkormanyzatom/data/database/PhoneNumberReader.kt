/*
 * Maps the cursor's current row to its phone_number column as a string.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getString

object PhoneNumberReader : (Cursor) -> String {
    override fun invoke(it: Cursor): String {
        return it.getString("phone_number")
    }

}

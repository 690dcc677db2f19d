/*
 * Reads the birth_place column of the cursor's current row as a String.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getString

internal object BirthPlaceMapper : (Cursor) -> String {

    override fun invoke(cursor: Cursor): String = cursor.getString("birth_place")

}

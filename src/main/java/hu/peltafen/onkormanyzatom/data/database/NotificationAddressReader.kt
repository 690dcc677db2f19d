/*
 * Turns the cursor's current row into a NotificationAddress by reading its columns by name.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.util.get

object NotificationAddressReader : ((Cursor) -> NotificationAddress) {

    override fun invoke(it: Cursor): NotificationAddress {
        // The second constructor argument is always an empty string; no column is read for it.
        return NotificationAddress(
            it.get<String>("id"),
            "",
            it.get<String>("street_id"),
            it.get<String>("street_name"),
            it.get<String>("house_number")
        )
    }

}

/*
 * Maps a stored token row to its remaining lifetime, computed from two columns.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.now

object TokenExpiresInReader : ((Cursor) -> Long) {

    // Time left until the stored token expires
    override fun invoke(it: Cursor): Long {
        // For example, last_refresh 1000 plus expires_in 3600 minus now 4000 gives 600; zero or
        // negative means already expired.
        return it.getLong("last_refresh") + it.getLong(
            "expires_in"
        ) - now
    }

}

/*
 * Builds a BearerAuthData from the cursor's current row, passing access_token, refresh_token and
 * expires_in in constructor order.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData

internal object BearerAuthDataMapper : (Cursor) -> BearerAuthData {

    override fun invoke(cursor: Cursor): BearerAuthData = BearerAuthData(
        cursor.getString(cursor.getColumnIndex("access_token"))
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
        cursor.getString(cursor.getColumnIndex("refresh_token"))
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
        cursor.getLong(cursor.getColumnIndex("expires_in"))
    )

}

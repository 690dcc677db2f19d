/*
 * Builds MapSettings from the cursor row's latitude and longitude, taking zoom from the
 * representative record rather than the cursor.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.MapSettings
import hu.peltafen.onkormanyzatom.util.get

internal object RepresentativeSettingsCursorMapper : (Cursor) -> MapSettings {
    /**
     * The zoom falls back to 14.0f when there is no representative or its zoomLevel is null.
     */
    override fun invoke(cursor: Cursor) =
        MapSettings(
            cursor.get("latitude"),
            cursor.get("longitude"),
            ConfigDBHelper.getRepresentative()?.zoomLevel ?: 14.0f
        )
}

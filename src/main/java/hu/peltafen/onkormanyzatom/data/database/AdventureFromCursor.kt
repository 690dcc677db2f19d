package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getStringOrNull

/** Builds an [Adventure] from the current cursor row; progression and points are looked up by [id]. */
class AdventureFromCursor(private val id: Long) : (Cursor) -> Adventure {
    /**
     * Completion and points are looked up by the constructor id, not the row's "id" column, so
     * each instance fits only one adventure. A null "images" column leaves images null; otherwise
     * it is split on commas.
     */
    override fun invoke(cursor: Cursor) =
        Adventure(
            id = cursor.get("id"),
            name = cursor.get("name"),
            lastModified = cursor.get("modified"),
            lead = cursor.get("lead"),
            description = cursor.get("description"),
            thumbnail = cursor.get("thumbnail"),
            headlineImage = cursor.get("headline_image"),
            images = cursor.getStringOrNull("images")?.split(","),
            isDone = AdventureProgressionDBHelper.getAdventureCompleted(id),
            points = AdventuresDBHelper.getListPoints(id),
            path = cursor.get("gpx"),
            zip = cursor.get("offline_zip_url"),
            zipSize = cursor.get("offline_zip_size"),
            zipMd5 = cursor.get("offline_zip_hash"),
            false
        )

}

package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getStringOrNull

/** Builds an [Adventure] from the current cursor row; progression and points are looked up by [id]. */
internal class AdventureFromCursor(private val id: Long? = null) : (Cursor) -> Adventure {
    /**
     * Completion and points are looked up by the constructor id when one is given, not the row's
     * "id" column, so such an instance fits only one adventure; without it the row's id is used.
     */
    override fun invoke(cursor: Cursor): Adventure = with(cursor) {
        // The id is read once as a Long and passed to two helper lookups, so each mapped row makes
        // two extra calls.
        val adventureId = id ?: getLong("id")
        // Images are stored as one comma-separated string; a NULL column gives a null list, not an
        // empty one.
        Adventure(
            id = get("id"),
            name = get("name"),
            modified = get("modified"),
            lead = get("lead"),
            description = get("description"),
            thumbnail = get("thumbnail"),
            headlineImage = get("headline_image"),
            images = getStringOrNull("images")?.split(","),
            completed = AdventureProgressionDBHelper.getAdventureCompleted(adventureId),
            points = AdventuresDBHelper.getListPoints(adventureId),
            gpx = get("gpx"),
            offlineZipUrl = get<String?>("offline_zip_url"),
            offlineZipSize = get<Long?>("offline_zip_size"),
            offlineZipHash = get<String?>("offline_zip_hash"),
            false,
        )
    }
}

/*
 * Stores events in the local SQLite "events" table and reads them back as Event objects.
 * Timestamps are saved as whole seconds and turned back into millisecond Date values on read.
 * updateEvents does all its work in one transaction: it drops expired rows, merges the stored
 * events (read through getAllEvents) with the incoming list, writes a slice of the result with
 * replace-on-conflict, then trims the table by creation time. Both readers return only rows whose
 * date_to is not before now, and getMyEvents further limits them to accepted events that have a
 * reminder.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getDoubleOrNull
import hu.peltafen.onkormanyzatom.util.getInt
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getLongOrNull
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.isNull
import hu.peltafen.onkormanyzatom.util.now
import hu.peltafen.onkormanyzatom.util.query
import androidx.core.database.sqlite.transaction
import hu.peltafen.onkormanyzatom.util.useAsList
import java.util.Date

object EventsDBHelper {
    /**
     * Each access fetches Database.getInstance() under this object's lock.
     */
    private val db: Database
        @Synchronized get() = Database.getInstance()

    fun getAllEvents(): List<Event> {
        val database = db.readableDatabase
        // Passing null columns selects every column, so each name read below must exist in the
        // table.
        val cursor = database.query(
            table = "events",
            columns = null,
            selection = "date_to >= ?",
            selectionArgs = arrayOf(now.toString())
        )

        return cursor.useAsList { cursor ->
            val created = Date(cursor.getLong("created") * 1000)
            val dateFrom = Date(cursor.getLong("date_from") * 1000)
            val dateTo = Date(cursor.getLong("date_to") * 1000)
            // The width and height are read only when a poster URL exists, so a row without a
            // poster URL yields a null Poster.
            val poster = if (cursor.isNull("poster"))
                null
            else
                Event.Poster(
                    cursor["poster"],
                    cursor["poster_width"],
                    cursor["poster_height"]
                )

            // The fifth constructor argument has no column here and is passed as null.
            Event(
                cursor["id"],
                created,
                cursor["title"],
                cursor.getStringOrNull("description"),
                null,
                cursor.getStringOrNull("place"),
                dateFrom,
                dateTo,
                cursor.getStringOrNull("address"),
                cursor.getStringOrNull("gdpr_text"),
                cursor.getStringOrNull("gdpr_file"),
                cursor.getDoubleOrNull("lat"),
                cursor.getDoubleOrNull("lng"),
                cursor.getStringOrNull("image"),
                poster,
                cursor.getInt("category_id"),
                cursor.getStringOrNull("status"),
                cursor.getLongOrNull("reminder")
            )
        }
    }

    fun getMyEvents(): List<Event> {
        // The block's value, the mapped list, is what transaction returns, so it becomes the
        // result of this method.
        return db.writableDatabase.transaction {
            val cursor = query(
                table = "events",
                columns = null,
                selection = "date_to >= ? AND status = ? AND reminder IS NOT NULL",
                selectionArgs = arrayOf(now.toString(), Event.ACCEPT)
            )

            cursor.useAsList { cursor ->
                val created = Date(cursor.getLong("created") * 1000)
                val dateFrom = Date(cursor.getLong("date_from") * 1000)
                val dateTo = Date(cursor.getLong("date_to") * 1000)
                val poster = if (cursor.isNull("poster"))
                    null
                else
                    Event.Poster(
                        cursor["poster"],
                        cursor["poster_width"],
                        cursor["poster_height"]
                    )
                // Status and reminder are read with the non-null getters because the selection
                // already requires status to equal Event.ACCEPT and reminder to be non-null.
                Event(
                    cursor["id"],
                    created,
                    cursor["title"],
                    cursor.getStringOrNull("description"),
                    null,
                    cursor.getStringOrNull("place"),
                    dateFrom,
                    dateTo,
                    cursor.getStringOrNull("address"),
                    cursor.getStringOrNull("gdpr_text"),
                    cursor.getStringOrNull("gdpr_file"),
                    cursor.getDoubleOrNull("lat"),
                    cursor.getDoubleOrNull("lng"),
                    cursor.getStringOrNull("image"),
                    poster,
                    cursor.getInt("category_id"),
                    cursor["status"],
                    cursor["reminder"]
                )
            }
        }
    }

    fun updateEvents(events: List<Event>) {
        db.writableDatabase.transaction {
            // Expired rows are removed first so they are not merged or counted in the trim below.
            delete("events", "date_to < ?", arrayOf(now.toString()))
            // toSortedSet adds elements in list order and a TreeSet keeps the first of two
            // elements that compareTo reports equal, so on a tie the stored copy wins over the
            // incoming one.
            val combinedEvents: Set<Event> = (getAllEvents() + events).toSortedSet()
            // After reversing, the largest events by Event's ordering come first, and the range
            // slice takes them from the front.
            val eventsToInsert = combinedEvents.reversed()[0..10]
            for (event in eventsToInsert) {
                // With CONFLICT_REPLACE, a row that clashes on a unique constraint is deleted and
                // written again. Dates are divided by 1000 to store seconds, and a null created
                // stays null.
                insert(
                    "events",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to event.id,
                    "created" to event.created?.time?.div(1000),
                    "title" to event.title,
                    "description" to event.description,
                    "place" to event.place,
                    "date_from" to event.dateFrom.time / 1000,
                    "date_to" to event.dateTo.time / 1000,
                    "address" to event.address,
                    "gdpr_text" to event.gdpr_text,
                    "gdpr_file" to event.gdpr_file,
                    "lat" to event.lat,
                    "lng" to event.lng,
                    "image" to event.image,
                    "poster" to event.poster?.url,
                    "poster_width" to event.poster?.width,
                    "poster_height" to event.poster?.height,
                    "category_id" to event.categoryId,
                    "status" to event.status,
                    "reminder" to event.reminder
                )
            }
            // Trim the table down to the 10 most recently created events
            val count = DatabaseUtils.queryNumEntries(this, "events").toInt()
            // With 14 rows this gives 4 deletions; with 10 or fewer it is zero or negative and
            // nothing is deleted.
            val rowsToDelete = count - 10
            if (rowsToDelete > 0) {
                // Ascending created order removes the oldest rows first. SQLite sorts NULLs first,
                // so rows with no created value are deleted before any dated row.
                execSQL(
                    "DELETE FROM events WHERE id IN (SELECT id FROM events ORDER BY created LIMIT $rowsToDelete)"
                )
            }
        }
    }
}

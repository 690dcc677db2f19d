/*
 * Maps the cursor's current row to a Task. Most fields go through a private get operator that
 * picks the getter by the expected type, and ar_scale goes through a nullable float helper.
 * Completion is looked up by the row's id through AdventureProgressionDBHelper rather than read
 * from the cursor. Invoke never moves the cursor, so the caller positions it first.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.util.getFloatOrNull
import hu.peltafen.onkormanyzatom.util.getLong

// Reads the named column with the getter that matches the requested type.
private inline operator fun <reified T> Cursor.get(key: String): T {
    val column = getColumnIndex(key)
    return when (T::class) {
        Int::class -> getInt(column) as T
        Long::class -> getLong(column) as T
        Float::class -> getFloat(column) as T
        Double::class -> getDouble(column) as T
        Boolean::class -> (getInt(column) == 1) as T
        String::class -> getString(column) as T
        Short::class -> getShort(column) as T
        else -> throw IllegalArgumentException(
            "not defined type: " + T::class.java.canonicalName + " for column: " + getColumnName(column)
        )
    }
}

object PointTaskFromCursor : (Cursor) -> Task {
    override fun invoke(it: Cursor): Task {
        // The id is read once here so it can be passed to the completion lookup, and the Task's
        // own id field reads the same column again.
        val id: Long = it.getLong("id")
        return Task(
            id = it["id"],
            task = it["task"],
            description = it["description"],
            type = it["type"],
            resource = it["resource"],
            arScale = it.getFloatOrNull("ar_scale"),
            modified = it["modified"],
            completed = AdventureProgressionDBHelper.getTaskCompleted(id)
        )
    }
}

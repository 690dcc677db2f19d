/*
 * Builds a ProblemReport from the row the cursor currently points at. Four columns are read by
 * name, and a map position is fetched separately through ConfigDBHelper under the "problem_report"
 * key. The object is used as a plain function: a caller positions the cursor and passes it in, and
 * nothing here moves the cursor or keeps state between calls. Each column follows the same
 * pattern: look up the index by name, choose a getter by the field's Kotlin type, and cast the
 * result back to that type.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.ProblemReport

/** Maps a config cursor row to a [ProblemReport]; each column is read according to its expected type. */
object ProblemReportMapper: Function1<Cursor, ProblemReport?> {
    /**
     * The return type narrows Function1's nullable ProblemReport? to non-null, so a call either
     * yields a report or throws; it never returns null.
     */
    override fun invoke(cursor: Cursor): ProblemReport {
        var unsolvedProblemsVisible: Boolean
        run {
            // getColumnIndex returns -1 when the row has no column with this name, and the getter
            // below is then called with that index.
            val columnIndex = cursor.getColumnIndex("unsolved_problems_visible")
            // The when subject is the fixed class Boolean::class, so only the Boolean branch is
            // ever taken; the other branches and the throwing else are the same set of cases
            // written out for every column.
            unsolvedProblemsVisible =  when (Boolean::class){
                Int::class -> cursor.getInt(columnIndex) as Any
                Long::class -> cursor.getLong(columnIndex) as Any
                Float::class -> cursor.getFloat(columnIndex) as Any
                Double::class -> cursor.getDouble(columnIndex) as Any
                // Only the stored integer 1 counts as true; 0, 2 or -1 all give false.
                Boolean::class -> (cursor.getInt(columnIndex) == 1) as Any
                String::class -> cursor.getString(columnIndex) as Any
                Short::class -> cursor.getShort(columnIndex) as Any
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(columnIndex)}")
            } as Boolean
        }
        var coordinateHash : String?
        run {
            val columnIndex = cursor.getColumnIndex("coordinate_hash")
            coordinateHash =  when (String::class){
                Int::class -> cursor.getInt(columnIndex) as Any
                Long::class -> cursor.getLong(columnIndex) as Any
                Float::class -> cursor.getFloat(columnIndex) as Any
                Double::class -> cursor.getDouble(columnIndex) as Any
                Boolean::class -> (cursor.getInt(columnIndex) == 1) as Any
                // This branch casts to Any? so a NULL text value passes through as null, which the
                // nullable String? target accepts.
                String::class -> cursor.getString(columnIndex) as Any?
                Short::class -> cursor.getShort(columnIndex) as Any
                else -> throw IllegalArgumentException("not defined type: ${String::class.java.canonicalName} for column: ${cursor.getColumnName(columnIndex)}")
            } as String?
        }
        var zoomLevel : Float?
        run {
            val columnIndex = cursor.getColumnIndex("zoom_level")
            // Only the Float branch runs here; the value comes from getFloat and is cast to the
            // nullable Float?.
            zoomLevel =  when (Float::class){
                Int::class -> cursor.getInt(columnIndex) as Any
                Long::class -> cursor.getLong(columnIndex) as Any
                Float::class -> cursor.getFloat(columnIndex) as Any
                Double::class -> cursor.getDouble(columnIndex) as Any
                Boolean::class -> (cursor.getInt(columnIndex) == 1) as Any
                String::class -> cursor.getString(columnIndex) as Any?
                Short::class -> cursor.getShort(columnIndex) as Any
                else -> throw IllegalArgumentException("not defined type: ${Float::class.java.canonicalName} for column: ${cursor.getColumnName(columnIndex)}")
            } as Float?
        }
        // This value is not taken from the cursor: the position is looked up by the key
        // "problem_report", so it does not depend on which row is passed in.
        var mapPosition = ConfigDBHelper.getMapPosition("problem_report")

        var localReportOnly: Boolean
        run {
            val columnIndex = cursor.getColumnIndex("local_report_only")
            // This follows the same rule as unsolved_problems_visible: only 1 maps to true, so a
            // stored 2 gives false.
            localReportOnly =  when (Boolean::class){
                Int::class -> cursor.getInt(columnIndex) as Any
                Long::class -> cursor.getLong(columnIndex) as Any
                Float::class -> cursor.getFloat(columnIndex) as Any
                Double::class -> cursor.getDouble(columnIndex) as Any
                Boolean::class -> (cursor.getInt(columnIndex) == 1) as Any
                String::class -> cursor.getString(columnIndex) as Any
                Short::class -> cursor.getShort(columnIndex) as Any
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(columnIndex)}")
            } as Boolean
        }

        // Arguments are positional, so their order must match ProblemReport's constructor; the two
        // Booleans could be swapped without a compile error.
        return ProblemReport(
            unsolvedProblemsVisible,
            coordinateHash,
            zoomLevel,
            mapPosition,
            localReportOnly
        )
    }
}

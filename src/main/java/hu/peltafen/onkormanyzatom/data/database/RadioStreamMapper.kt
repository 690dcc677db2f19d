/*
 * Builds a RadioStream from three text columns of the cursor's current row. Each column is read
 * the same way: find its index by name, pick the getter for String, and cast the value to a
 * non-null String. The cursor is neither moved nor closed here, so positioning it and releasing it
 * belong to the caller.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.RadioStream

/** Maps a config cursor row to a [RadioStream]; each column is read according to its expected type. */
object RadioStreamMapper: Function1<Cursor, RadioStream?> {
    /**
     * This always returns a RadioStream or throws; the nullable result allowed by Function1 is
     * never produced.
     */
    override fun invoke(cursor: Cursor): RadioStream {
        var url: String
        run {
            val columnIndex = cursor.getColumnIndex("url")
            url =  when (String::class){
                Int::class -> cursor.getInt(columnIndex) as Any
                Long::class -> cursor.getLong(columnIndex) as Any
                Float::class -> cursor.getFloat(columnIndex) as Any
                Double::class -> cursor.getDouble(columnIndex) as Any
                Boolean::class -> (cursor.getInt(columnIndex) == 1) as Any
                // The value is cast to non-null Any and then to String, so a NULL url throws
                // instead of producing a null field.
                String::class -> cursor.getString(columnIndex) as Any
                Short::class -> cursor.getShort(columnIndex) as Any
                else -> throw IllegalArgumentException("not defined type: ${String::class.java.canonicalName} for column: ${cursor.getColumnName(columnIndex)}")
            } as String
        }
        var imageUrl : String
        run {
            // The column name is imageUrl as written, unlike the snake_case names used elsewhere;
            // it must match the schema exactly, or getColumnIndex yields -1.
            val columnIndex = cursor.getColumnIndex("imageUrl")
            imageUrl =  when (String::class){
                Int::class -> cursor.getInt(columnIndex) as Any
                Long::class -> cursor.getLong(columnIndex) as Any
                Float::class -> cursor.getFloat(columnIndex) as Any
                Double::class -> cursor.getDouble(columnIndex) as Any
                Boolean::class -> (cursor.getInt(columnIndex) == 1) as Any
                String::class -> cursor.getString(columnIndex) as Any
                Short::class -> cursor.getShort(columnIndex) as Any
                else -> throw IllegalArgumentException("not defined type: ${String::class.java.canonicalName} for column: ${cursor.getColumnName(columnIndex)}")
            } as String
        }
        var message : String
        run {
            val columnIndex = cursor.getColumnIndex("message")
            // The message column follows the same non-null rule, so a NULL message also throws.
            message =  when (String::class){
                Int::class -> cursor.getInt(columnIndex) as Any
                Long::class -> cursor.getLong(columnIndex) as Any
                Float::class -> cursor.getFloat(columnIndex) as Any
                Double::class -> cursor.getDouble(columnIndex) as Any
                Boolean::class -> (cursor.getInt(columnIndex) == 1) as Any
                String::class -> cursor.getString(columnIndex) as Any
                Short::class -> cursor.getShort(columnIndex) as Any
                else -> throw IllegalArgumentException("not defined type: ${String::class.java.canonicalName} for column: ${cursor.getColumnName(columnIndex)}")
            } as String
        }
        // All three arguments are Strings passed positionally, so reordering them would still
        // compile but would fill the wrong fields.
        return RadioStream(
            url,
            imageUrl,
            message
        )
    }
}

/*
 * Maps the cursor's current row to an Answer. The private get operator picks the Cursor getter
 * from the type each Answer parameter expects. The question id comes from the constructor, not
 * from the row.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor

import hu.peltafen.onkormanyzatom.data.model.adventure.Answer

// Reads the named column with the getter that matches the requested type.
private inline operator fun <reified T> Cursor.get(key: String): T {
    val column = getColumnIndex(key)
    return when (T::class) {
        Int::class -> getInt(column) as T
        Long::class -> getLong(column) as T
        Float::class -> getFloat(column) as T
        Double::class -> getDouble(column) as T
        // Only a stored 1 reads as true, so 0, 2 or any other integer reads as false.
        Boolean::class -> (getInt(column) == 1) as T
        String::class -> getString(column) as T
        Short::class -> getShort(column) as T
        else -> throw IllegalArgumentException(
            "not defined type: " + T::class.java.canonicalName + " for column: " + getColumnName(column)
        )
    }
}

class AnswerFromCursor(
    private val qId: Long
) : (Cursor) -> Answer {
    override fun invoke(it: Cursor) =
        Answer(
            id = it["id"],
            questionId = qId,
            answer = it["answer"],
            isCorrect = it["is_correct"]
        )
}

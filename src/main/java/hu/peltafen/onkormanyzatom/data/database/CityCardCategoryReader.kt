/*
 * Turns the cursor's current row into a CityCardCategory, fetching each column by name through a
 * reified helper that picks the Cursor getter from the requested Kotlin type. The id and name are
 * asserted non-null, while both image columns may stay null.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory

internal object CityCardCategoryReader : (Cursor) -> CityCardCategory {
    override fun invoke(cursor: Cursor): CityCardCategory {
        val id: Long = cursor.column<Long>("id")!!
        val name: String = cursor.column<String>("name")!!
        val image: String? = cursor.column<String>("image")
        val imagePin: String? = cursor.column<String>("image_pin")

        return CityCardCategory(
            id = id,
            name = name,
            image = image,
            imagePin = imagePin
        )
    }
}

/**
 * Reads the named column with the getter matching the requested type.
 */
private inline fun <reified T : Any> Cursor.column(key: String): T? {
    val index = getColumnIndex(key)
    // Only the String branch can yield null; the other getters return primitives, so the !! on id
    // cannot fire.
    return when (T::class) {
        Int::class -> getInt(index) as T
        Long::class -> getLong(index) as T
        Float::class -> getFloat(index) as T
        Double::class -> getDouble(index) as T
        // Only a stored 1 maps to true; 0, 2 or -1 all give false.
        Boolean::class -> (getInt(index) == 1) as T
        String::class -> getString(index) as T?
        Short::class -> getShort(index) as T
        else -> throw IllegalArgumentException(
            "not defined type: " + T::class.javaObjectType.canonicalName + " for column: " + getColumnName(index)
        )
    }
}

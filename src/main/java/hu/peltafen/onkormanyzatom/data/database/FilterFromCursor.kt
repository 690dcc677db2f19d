/*
 * Maps the cursor's current row to a Filter and is used as a plain function value. Two local
 * helpers find a column by name and choose the Cursor getter from the requested Kotlin class. The
 * required helper throws when a string column is null, while the optional one passes null through.
 * The id is read as required, and name and filter_image as optional strings.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Filter
import kotlin.reflect.KClass

object FilterFromCursor : (Cursor) -> Filter {
    override fun invoke(it: Cursor): Filter {
        // Reads the named column converted to the requested type, failing on a null string
        fun <T : Any> Cursor.get(name: String, clazz: KClass<T>): T {
            val index: Int = getColumnIndex(name)
            val o = when (clazz) {
                Int::class -> getInt(index)
                Long::class -> getLong(index)
                Float::class -> getFloat(index)
                Double::class -> getDouble(index)
                // Booleans are stored as integers, and only exactly 1 maps to true, so 0, 2 or -1
                // all give false.
                Boolean::class -> getInt(index) == 1
                String::class -> getString(index) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
                Short::class -> getShort(index)
                else -> throw IllegalArgumentException("not defined type: ${Int::class.javaObjectType.canonicalName} for column: ${this.getColumnName(index)}")
            }
            @Suppress("UNCHECKED_CAST")
            return o as T
        }
        // Reads the named column converted to the requested type
        fun <T : Any> Cursor.getOpt(name: String, clazz: KClass<T>): T? {
            val index: Int = getColumnIndex(name)
            val o = when (clazz) {
                Int::class -> getInt(index)
                Long::class -> getLong(index)
                Float::class -> getFloat(index)
                Double::class -> getDouble(index)
                Boolean::class -> getInt(index) == 1
                String::class -> getString(index)
                Short::class -> getShort(index)
                else -> throw IllegalArgumentException("not defined type: ${String::class.java.canonicalName} for column: ${this.getColumnName(index)}")
            }
            @Suppress("UNCHECKED_CAST")
            return o as T?
        }
        // Reads only the row the cursor is on and never moves it, so the caller advances the
        // cursor between calls.
        return Filter(
            id = it.get("id", Int::class),
            name = it.getOpt("name", String::class),
            filterImage = it.getOpt("filter_image", String::class)
        )
    }
}

/*
 * Maps the current cursor row to a UrlHash. It reads the url and hash columns as required strings
 * through a local helper that chooses the Cursor getter from the requested class.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.UrlHash
import kotlin.reflect.KClass

object UrlHashFromCursor : (Cursor) -> UrlHash {
    override fun invoke(it: Cursor): UrlHash {
        // Reads the named column converted to the requested type, failing on a null string
        fun <T : Any> Cursor.get(name: String, clazz: KClass<T>): T {
            val index: Int = getColumnIndex(name)
            val o = when (clazz) {
                Int::class -> getInt(index)
                Long::class -> getLong(index)
                Float::class -> getFloat(index)
                Double::class -> getDouble(index)
                Boolean::class -> getInt(index) == 1
                // A null url or hash ends the mapping with NullPointerException, so no UrlHash is
                // built with a null field.
                String::class -> getString(index) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                Short::class -> getShort(index)
                else -> throw IllegalArgumentException("not defined type: ${String::class.java.canonicalName} for column: ${this.getColumnName(index)}")
            }
            @Suppress("UNCHECKED_CAST")
            return o as T
        }
        // Both columns are found by name, so their order in the query does not matter.
        return UrlHash(
            url = it.get("url", String::class),
            hash = it.get("hash", String::class)
        )
    }
}

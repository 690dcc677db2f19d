/*
 * Builds a SmartMap, taking only the zoom level from the cursor row. The map position and filter
 * list come from ConfigDBHelper lookups, so each call also goes through that helper as well as
 * reading the cursor.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.SmartMap
import kotlin.reflect.KClass

object SmartMapFromCursor : (Cursor) -> SmartMap {
    override fun invoke(it: Cursor): SmartMap {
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
                else -> throw IllegalArgumentException("not defined type: ${Float::class.javaObjectType.canonicalName} for column: ${this.getColumnName(index)}")
            }
            @Suppress("UNCHECKED_CAST")
            return o as T?
        }
        // Typed Float? because getOpt returns a nullable result, and SmartMap takes it unchanged.
        val smartMapZoom: Float? = it.getOpt("zoom_level", Float::class)
        // The position is looked up under the fixed key smart_map and does not depend on the
        // cursor row.
        val smartMapPosition = ConfigDBHelper.getMapPosition("smart_map")
        val smartMapFilters = ConfigDBHelper.getSmartMapFilters()
        return SmartMap(
            smartMapZoom,
            smartMapPosition,
            smartMapFilters
        )
    }
}

/*
 * Orders items, which must be CityCard, by ascending distance; other types fail the cast.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import hu.peltafen.onkormanyzatom.data.model.CityCard

class SortCardsByDistance : Comparator<Any> {
    override fun compare(obj1: Any, obj2: Any): Int = compareValues((obj1 as CityCard).distance, (obj2 as CityCard).distance)
}

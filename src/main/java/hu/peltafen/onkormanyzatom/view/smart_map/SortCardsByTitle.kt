/*
 * Orders items, which must be CityCard, by title in String natural order.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import hu.peltafen.onkormanyzatom.data.model.CityCard

class SortCardsByTitle : Comparator<Any> {
    override fun compare(obj1: Any, obj2: Any): Int = compareValues((obj1 as CityCard).title, (obj2 as CityCard).title)
}

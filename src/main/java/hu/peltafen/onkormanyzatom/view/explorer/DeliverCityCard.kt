/*
 * Passes an already-built CityCard result, success or failure, straight to the listener.
 */
package hu.peltafen.onkormanyzatom.view.explorer

import hu.peltafen.onkormanyzatom.data.model.CityCard

fun deliverCityCard(listener: (Result<CityCard>) -> Unit, result: Result<CityCard>) {
    listener.invoke(result)
}

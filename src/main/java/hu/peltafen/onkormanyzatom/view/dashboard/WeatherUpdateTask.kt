/*
 * Passes the weather captured at construction to WeatherDBHelper.updateWeather and returns that
 * call's result.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.database.WeatherDBHelper
import hu.peltafen.onkormanyzatom.data.model.Weather

class WeatherUpdateTask(private val weather: Weather) {
    fun run() = WeatherDBHelper.updateWeather(weather)
}

/*
 * Wraps the model's suspending refreshWeather, so run needs a coroutine to be called from.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

class WeatherRefreshTask(private val model: DashboardViewModel) {
    suspend fun run() = model.refreshWeather()
}

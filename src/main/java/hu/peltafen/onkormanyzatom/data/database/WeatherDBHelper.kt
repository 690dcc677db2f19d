/*
 * Keeps one weather record in the weather table of the shared Database singleton and reads it back
 * as a Weather. updateWeather empties and refills the table in one transaction, and getWeather
 * builds a Weather from the first row with a nullable result.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query

object WeatherDBHelper {

    /**
     * Runs the instance lookup under this object's lock.
     */
    @Synchronized
    private fun getDb(): Database {
        return Database.getInstance()
    }

    fun getWeather(): Weather? {
        val db = getDb().readableDatabase

        val cursor = db.query("weather")
        return cursor.forFirstRow {
           Weather(
               description = it.get<String>("description"),
               icon = it.get<String>("icon"),
               temperature = it.get<Int>("temperature"),
               feelsLike = it.get<Int>("feels_like"),
               windSpeed = it.get<Float>("wind_speed"),
               humidity = it.get<Int>("humidity")
           )
        }
    }

    fun updateWeather(weather: Weather) {
        val db = getDb().writableDatabase
        // Delete and insert share one transaction, so a failed insert keeps the previous row
        // instead of leaving an empty table.
        db.beginTransaction()

        try {
            // delete all rows
            db.delete("weather", null, null)

            db.insert(
                "weather",
                SQLiteDatabase.CONFLICT_REPLACE,
                "description" to weather.description,
                "icon" to weather.icon,
                "temperature" to weather.temperature,
                "feels_like" to weather.feelsLike,
                "wind_speed" to weather.windSpeed,
                "humidity" to weather.humidity
            )
            db.setTransactionSuccessful()
        } finally {
            // Runs even when a step throws; if setTransactionSuccessful was not reached, the
            // delete is rolled back.
            db.endTransaction()
        }
    }
}

package hu.peltafen.onkormanyzatom.data.model

/**
 * temperature and feelsLike are in degrees Celsius, windSpeed in km/h, humidity in percent.
 */
data class Weather(
    val description: String,
    val icon: String,
    val temperature: Int,
    val feelsLike: Int,
    val windSpeed: Float,
    val humidity: Int
) {

    val displayDesciption: String
        get() = description.replaceFirstChar { it.uppercase() }
}

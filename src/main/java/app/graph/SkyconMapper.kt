/*
 * Maps a sky-condition code string to a weather icon drawable resource, one when branch per known
 * code, with all three haze levels sharing one icon.
 */
package app.graph

import com.sollevik.calendar.R

object SkyconMapper {
    /**
     * JvmStatic lets Java call this directly on SkyconMapper, but without JvmOverloads Java
     * callers must pass isDay. isDay matters only for unknown or null codes, which get the
     * clear-day icon by day and -1 otherwise, so callers must check for -1 before using the result
     * as a resource.
     */
    @JvmStatic
    fun getSkyconRes(skycon: String?, isDay: Boolean = true): Int = when (skycon) {
        "CLEAR_DAY" -> R.drawable.weather_skycon_clear_day
        "CLEAR_NIGHT" -> R.drawable.weather_skycon_clear_night
        "PARTLY_CLOUDY_DAY" -> R.drawable.weather_skycon_cloudy_day
        "PARTLY_CLOUDY_NIGHT" -> R.drawable.weather_skycon_cloudy_night
        "CLOUDY" -> R.drawable.weather_skycon_cloudy
        "LIGHT_RAIN" -> R.drawable.weather_skycon_light_rain
        "MODERATE_RAIN" -> R.drawable.weather_skycon_moderate_rain
        "HEAVY_RAIN" -> R.drawable.weather_skycon_heavy_rain
        "STORM_RAIN" -> R.drawable.weather_skycon_storm_rain
        "LIGHT_SNOW" -> R.drawable.weather_skycon_light_snow
        "MODERATE_SNOW" -> R.drawable.weather_skycon_moderate_snow
        "HEAVY_SNOW" -> R.drawable.weather_skycon_heavy_snow
        "STORM_SNOW" -> R.drawable.weather_skycon_storm_snow
        "DUST" -> R.drawable.weather_skycon_dust
        "SAND" -> R.drawable.weather_skycon_sand
        "WIND" -> R.drawable.weather_skycon_wind
        "FOG" -> R.drawable.weather_skycon_fog
        "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE" -> R.drawable.weather_skycon_haze
        else -> if (isDay) R.drawable.weather_skycon_clear_day else -1
    }
}

/*
 * Turns raw weather readings into reference rows from the DBFlow WeatherDatabase. Pressure,
 * temperature and wind speed are first bounded and then matched to the nearest stored row by an
 * ordered single-row query, wind direction maps to a compass sector with a special case around
 * north, and sky condition matches by equality. The pressure, temperature, sky, wind-direction and
 * wind-speed lookups fall back to a default-constructed row when nothing matches, so they return
 * non-null, while the life-index lookup returns null instead. Every query resolves the database
 * anew through getDatabase.
 */
package weather.query

import com.blankj.utilcode.util.LogUtils
import com.dbflow5.config.FlowManager
import com.sollevik.calendar.common.database.weather.table.WeatherTableDressingColor
import com.sollevik.calendar.common.database.weather.table.WeatherTableLifeIndex
import com.sollevik.calendar.common.database.weather.table.WeatherTablePressure
import com.sollevik.calendar.common.database.weather.table.WeatherTableSkycon
import com.sollevik.calendar.common.database.weather.table.WeatherTableTemperature
import com.sollevik.calendar.common.database.weather.table.WeatherTableWindDirection
import com.sollevik.calendar.common.database.weather.table.WeatherTableWindSpeed

import com.dbflow5.query.SQLite

import weather.db.DressingColorAdapter
import weather.db.LifeIndexAdapter
import weather.db.PressureAdapter
import weather.db.SkyconAdapter
import weather.db.WeatherTemperatureAdapter
import weather.db.WindDirectionAdapter
import weather.db.WindSpeedAdapter

import app.graph.FishingWeatherUtil

object WeatherQuery {

    @JvmStatic
    fun queryPressure(value: Int): WeatherTablePressure {
        val iniPre = 951
        val endPre = 1050

        // Integer division drops the remainder, e.g. 101325 becomes 1013; anything outside
        // 951..1050 is then pinned to the nearer end.
        var pre = value / 100

        if (pre < iniPre)
            pre = iniPre
        else if (pre > endPre)
            pre = endPre

        // Takes the row with the smallest pressure not below pre, or an empty row if none exists.
        return SQLite.select()
                .from(WeatherTablePressure::class)
                .where(PressureAdapter.pressureProperty.greaterThanOrEq(pre.toString()))
                .orderBy(PressureAdapter.pressureProperty)
                .querySingle(getDatabase())
                ?: WeatherTablePressure()
    }

    @JvmStatic
    fun queryTemperature(value: Int): WeatherTableTemperature {
        // Only the top is capped, so 45 becomes 41; low values pass unchanged and, if below every
        // stored temperature, match the lowest row.
        val endTemperature = if (value > 41) 41 else value

        return SQLite.select()
                .from(WeatherTableTemperature::class)
                .where(WeatherTemperatureAdapter.temperatureProperty.greaterThanOrEq(endTemperature))
                .orderBy(WeatherTemperatureAdapter.temperatureProperty)
                .querySingle(getDatabase())
                ?: WeatherTableTemperature()
    }

    @JvmStatic
    fun querySkycon(value: String?): WeatherTableSkycon {
        return SQLite.select()
                .from(WeatherTableSkycon::class)
                .where(SkyconAdapter.skyconProperty.eq(FishingWeatherUtil.nullToEmpty(value)))
                .querySingle(getDatabase())
                ?: WeatherTableSkycon().apply {
            extreme = 1
            guide_str_2 = "不宜外出钓鱼"
        }
    }

    @JvmStatic
    fun queryWindDirection(windDirection: Float): WeatherTableWindDirection {
        // Bearings from 337.51 up to 360 and from 0 to 11.25 wrap around north, so an ascending
        // upper-bound search cannot find them; they are fetched directly as the center-0 sector.
        var result: WeatherTableWindDirection?
        if (windDirection >= 337.51 || windDirection <= 11.25) {
            result = SQLite.select()
                    .from(WeatherTableWindDirection::class)
                    .where(WindDirectionAdapter.windCenterDirectionProperty.eq("0"))
                    .querySingle(getDatabase())
        } else {
            // Takes the non-north sector with the smallest upper edge at or above the bearing;
            // e.g. 90.0 matches the first sector whose high edge reaches 90.
            result = SQLite.select()
                    .from(WeatherTableWindDirection::class)
                    .where(WindDirectionAdapter.windDirectionHighProperty.greaterThanOrEq(windDirection.toString()))
                    .and(WindDirectionAdapter.windCenterDirectionProperty.notEq("0"))
                    .orderBy(WindDirectionAdapter.windDirectionHighProperty)
                    .querySingle(getDatabase())
        }

        return result ?: WeatherTableWindDirection()
    }

    @JvmStatic
    fun queryWindSpeed(value: Int): WeatherTableWindSpeed {
        val iniWindSpeed = 0
        var windSpeed = value
        // Negative speeds become 0; no upper cap is needed because the search below runs downward.
        if (windSpeed < iniWindSpeed) {
            windSpeed = iniWindSpeed
        }

        // Ordering descending (false) and taking the first row picks the largest lower bound not
        // above the speed, which is the band the speed falls into.
        return SQLite.select()
                .from(WeatherTableWindSpeed::class)
                .where(WindSpeedAdapter.windSpeedLowProperty.lessThanOrEq(windSpeed.toString()))
                .orderBy(WindSpeedAdapter.windSpeedLowProperty, false)
                .querySingle(getDatabase())
                ?: WeatherTableWindSpeed()
    }

    /**
     * Looked up on each call rather than cached, so every query goes through FlowManager's
     * registry for WeatherDatabase.
     */
    fun getDatabase(): WeatherDatabase {
        return FlowManager.getDatabase(WeatherDatabase::class.java)
    }

    fun getDressingColors(zhi: String): List<String> {
        // Selects only the color column of rows matching this zhi with type daji; an empty list
        // comes back when none match.
        val result = SQLite.select(DressingColorAdapter.colorProperty)
                .from(WeatherTableDressingColor::class.java)
                .where(DressingColorAdapter.zhiProperty.eq(zhi))
                .and(DressingColorAdapter.typeProperty.eq("daji"))
                .queryList(getDatabase())
        val listColor = mutableListOf<String>()
        for (row in result) {
            listColor.add(row.color)
        }
        return listColor
    }


    /**
     * Returns null when no row has both this type and this level.
     */
    fun queryLifeIndex(type: String, level: String): WeatherTableLifeIndex? {
        return SQLite.select()
                .from(WeatherTableLifeIndex::class)
                .where(LifeIndexAdapter.typeProperty.eq(type))
                .and(LifeIndexAdapter.levelProperty.eq(level))
                .querySingle(getDatabase())
    }

    /**
     * Writes each wind-direction row's score to the debug log, one entry per row.
     */
    fun logWindDirections() {
        val result = SQLite.select()
                .from(WeatherTableWindDirection::class)
                .queryList(getDatabase())
        for (row in result) {
            LogUtils.d(row.score)

        }
    }

}

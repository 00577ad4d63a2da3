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

import y8.h0_2

import weather.db.DressingColorAdapter
import weather.db.LifeIndexAdapter
import weather.db.PressureAdapter
import weather.db.SkyconAdapter
import weather.db.WeatherTemperatureAdapter
import weather.db.WindDirectionAdapter
import weather.db.WindSpeedAdapter

import app.graph.FishingWeatherUtil

/**
 * Each lookup below returns a fresh default row when the query yields null. The one exception is
 * queryLifeIndex, which hands null back to the caller.
 */
object WeatherQuery {

    @JvmStatic
    fun queryPressure(value: Int): WeatherTablePressure {
        val iniPre = 951
        val endPre = 1050

        // Integer division truncates. For example, 101325 becomes 1013, and 90000 becomes 900 and
        // is then raised to 951.
        var pre = value / 100

        // Keeps the key inside 951..1050, so out-of-range readings match an edge row.
        if (pre < iniPre)
            pre = iniPre
        else if (pre > endPre)
            pre = endPre

        return h0_2.i()
                .l0(WeatherTablePressure::class)
                .k1(PressureAdapter.pressureProperty.K0(pre.toString()))
                .b0(getDatabase())
                ?: WeatherTablePressure()
    }

    @JvmStatic
    fun queryTemperature(value: Int): WeatherTableTemperature {
        // Only the top is capped, so 45 becomes 41; low values pass through unchanged.
        val endTemperature = if (value > 41) 41 else value

        return h0_2.i()
                .l0(WeatherTableTemperature::class)
                .k1(WeatherTemperatureAdapter.temperatureProperty.K0(endTemperature))
                .z(WeatherTemperatureAdapter.temperatureProperty)
                .b0(getDatabase())
                ?: WeatherTableTemperature()
    }

    @JvmStatic
    fun querySkycon(value: String?): WeatherTableSkycon {
        // A null skycon is turned into an empty string before it is matched.
        return h0_2.i()
                .l0(WeatherTableSkycon::class)
                .k1(SkyconAdapter.skyconProperty.I(FishingWeatherUtil.nullToEmpty(value)))
                .b0(getDatabase())
                ?: WeatherTableSkycon().apply {
            // An unmatched skycon is treated as extreme, with the no-fishing guide text.
            extreme = 1
            guide_str_2 = "不宜外出钓鱼"
        }
    }

    @JvmStatic
    fun queryWindDirection(windDirection: Float): WeatherTableWindDirection {
        var result: WeatherTableWindDirection?
        if (windDirection >= 337.51 || windDirection <= 11.25) {
            result = h0_2.i()
                    .l0(WeatherTableWindDirection::class)
                    .k1(WindDirectionAdapter.windCenterDirectionProperty.I("0"))
                    .b0(getDatabase())
        } else {
            // The "0" centre row is excluded here so the north sector is not matched twice.
            result = h0_2.i()
                    .l0(WeatherTableWindDirection::class)
                    .k1(WindDirectionAdapter.windDirectionHighProperty.K0(windDirection.toString()))
                    .i1(WindDirectionAdapter.windCenterDirectionProperty.H0("0"))
                    .b0(getDatabase())
        }

        return result ?: WeatherTableWindDirection()
    }

    @JvmStatic
    fun queryWindSpeed(value: Int): WeatherTableWindSpeed {
        val iniWindSpeed = 0
        var windSpeed = value
        // Negative speeds are raised to 0 before the lookup.
        if (windSpeed < iniWindSpeed) {
            windSpeed = iniWindSpeed
        }

        return h0_2.i()
                .l0(WeatherTableWindSpeed::class)
                .k1(WindSpeedAdapter.windSpeedLowProperty.W0(windSpeed.toString()))
                .z(WindSpeedAdapter.windSpeedLowProperty, false)
                .b0(getDatabase())
                ?: WeatherTableWindSpeed()
    }

    fun getDatabase(): WeatherDatabase {
        return FlowManager.i(WeatherDatabase::class.java)
    }

    fun getDressingColors(zhi: String): List<String> {
        val result = h0_2.i(DressingColorAdapter.colorProperty)
                .C(WeatherTableDressingColor::class.java)
                .k1(DressingColorAdapter.zhiProperty.I(zhi))
                .i1(DressingColorAdapter.typeProperty.I("daji"))
                .X0(getDatabase())
        // Returns an empty list when no colours match; the type is always "daji".
        val listColor = mutableListOf<String>()
        for (temp in result) {
            listColor.add(temp.color)
        }
        return listColor
    }


    /**
     * Nullable, unlike the other lookups; callers must handle a missing row.
     */
    fun queryLifeIndex(type: String, level: String): WeatherTableLifeIndex? {
        val result = h0_2.i()
                .l0(WeatherTableLifeIndex::class)
                .k1(LifeIndexAdapter.typeProperty.I(type))
                .i1(LifeIndexAdapter.levelProperty.I(level))
                .b0(getDatabase())

        return result
    }

    fun logWindDirections() {
        val result = h0_2.i()
                .l0(WeatherTableWindDirection::class)
                .X0(getDatabase())
        for (temp in result) {
            LogUtils.d(temp.score)

        }
    }

}

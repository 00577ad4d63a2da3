/*
 * Abstract DBFlow database type that WeatherQuery hands to FlowManager.
 */
package weather.query

import com.dbflow5.config.DBFlowDatabase

abstract class WeatherDatabase : DBFlowDatabase()

/*
 * Asks each database for its writable handle, which makes it open now, region first and then
 * weather. The first query elsewhere then does not wait for the open.
 */
package app.startup.tasks

import com.dbflow5.config.FlowManager
import region.RegionDatabase
import task.InitTask
import weather.query.WeatherDatabase

/**
 * Title: 数据库初始化
 * <p>
 * Opens the region and weather databases that App.initDatabase configured, off the main thread.
 */
class DatabaseTask : InitTask("TASK_DATABASE", true) {
    override fun run(name: String) {
        FlowManager.getDatabase(RegionDatabase::class.java).writableDatabase
        FlowManager.getDatabase(WeatherDatabase::class.java).writableDatabase
    }
}

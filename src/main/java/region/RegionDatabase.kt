package region

import com.dbflow5.config.DBFlowDatabase

/**
 * Provinces, cities, districts and coastal ports; opened by App.initDatabase.
 */
abstract class RegionDatabase : DBFlowDatabase()

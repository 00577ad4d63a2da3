/*
 * Abstract DBFlow database base type that declares no members of its own.
 */
package app.db2

import com.dbflow5.config.DBFlowDatabase

abstract class AppDatabase : DBFlowDatabase()

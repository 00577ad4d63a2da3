/*
 * Contract for loading a model as T and asking whether it is table-backed.
 */
package app.db.orm

import com.dbflow5.database.DatabaseWrapper

/**
 * 表级读/判操作。
 */
interface ModelLookup {
    fun <T> load(wrapper: DatabaseWrapper): T?

    fun isTable(wrapper: DatabaseWrapper): Boolean
}

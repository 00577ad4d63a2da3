/*
 * Adds existence, delete, insert and update to the lookup contract; insert returns a row id, with
 * noId holding -1.
 */
package app.db.orm

import com.dbflow5.database.DatabaseWrapper

/**
 * 表级写/存在性操作。
 */
interface ModelOperations : ModelLookup {
    fun exists(wrapper: DatabaseWrapper): Boolean

    fun delete(wrapper: DatabaseWrapper): Boolean

    fun insert(wrapper: DatabaseWrapper): Long

    fun update(wrapper: DatabaseWrapper): Boolean

    companion object {
        const val noId = -1L
    }
}

// Stand-in for DBFlow 5 (com.dbflow5:lib) ModelQueriable: a query that reads rows as models.
package com.dbflow5.query

import com.dbflow5.database.DatabaseWrapper

interface ModelQueriable<T> {
    fun queryList(databaseWrapper: DatabaseWrapper): MutableList<T>
    fun querySingle(databaseWrapper: DatabaseWrapper): T?
}

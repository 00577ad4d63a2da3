// Stand-in for DBFlow 5 (com.dbflow5:lib) ITransaction: work run against a database.
package com.dbflow5.transaction

import com.dbflow5.database.DatabaseWrapper

interface ITransaction<out R> {
    fun execute(databaseWrapper: DatabaseWrapper): R
}

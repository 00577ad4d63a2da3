// Stand-in for DBFlow 5 (com.dbflow5:lib) AndroidDatabaseStatement: DatabaseStatement over
// Android's SQLiteStatement.
package com.dbflow5.database

import android.database.sqlite.SQLiteStatement

class AndroidDatabaseStatement(private val statement: SQLiteStatement) : DatabaseStatement {
    override fun bindString(index: Int, s: String) = statement.bindString(index, s)
    override fun bindLong(index: Int, aLong: Long) = statement.bindLong(index, aLong)
    override fun executeInsert(): Long = statement.executeInsert()
    override fun executeUpdateDelete(): Long = statement.executeUpdateDelete().toLong()
    override fun close() = statement.close()
}

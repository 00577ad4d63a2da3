// Stand-in for DBFlow 5 (com.dbflow5:lib) DatabaseWrapper: the database calls queries run through.
// Cursors are the project's NullSafeCursor (DBFlow's FlowCursor).
package com.dbflow5.database

import app.db.NullSafeCursor

interface DatabaseWrapper {
    fun execSQL(query: String)
    fun compileStatement(rawQuery: String): DatabaseStatement
    fun rawQuery(query: String, selectionArgs: Array<String>?): NullSafeCursor
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
}

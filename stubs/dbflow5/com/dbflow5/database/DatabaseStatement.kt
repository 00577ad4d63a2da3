// Stand-in for DBFlow 5 (com.dbflow5:lib) DatabaseStatement: a compiled statement that generated
// adapters bind values to.
package com.dbflow5.database

import java.io.Closeable

interface DatabaseStatement : Closeable {
    fun bindString(index: Int, s: String)
    fun bindLong(index: Int, aLong: Long)
    fun executeInsert(): Long
    fun executeUpdateDelete(): Long
}

// Stand-in for DBFlow 5 (com.dbflow5:lib) DatabaseStatement: what generated adapters bind values to.
package com.dbflow5.database

interface DatabaseStatement {
    fun bindString(index: Int, s: String)
    fun bindLong(index: Int, aLong: Long)
}

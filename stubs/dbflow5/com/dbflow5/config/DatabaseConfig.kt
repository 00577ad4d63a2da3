// Stand-in for DBFlow 5 (com.dbflow5:lib) DatabaseConfig: one database class and its file name.
package com.dbflow5.config

import kotlin.reflect.KClass

class DatabaseConfig(val databaseClass: Class<*>, val databaseName: String?) {

    class Builder(internal val databaseClass: Class<*>) {
        internal var databaseName: String? = null

        fun databaseName(name: String) = apply { databaseName = name }

        fun build() = DatabaseConfig(databaseClass, databaseName)
    }

    companion object {
        @JvmStatic
        fun builder(database: KClass<*>) = Builder(database.java)
    }
}

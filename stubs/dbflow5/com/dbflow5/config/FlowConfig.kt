// Stand-in for DBFlow 5 (com.dbflow5:lib) FlowConfig: the databases FlowManager.init sets up.
package com.dbflow5.config

import android.content.Context

class FlowConfig(val context: Context,
                 val databaseConfigMap: Map<Class<*>, DatabaseConfig>,
                 val openDatabasesOnInit: Boolean) {

    class Builder(context: Context) {
        internal val context: Context = context.applicationContext ?: context
        internal val databaseConfigMap = LinkedHashMap<Class<*>, DatabaseConfig>()
        internal var openDatabasesOnInit = false

        fun openDatabasesOnInit(openDatabasesOnInit: Boolean) = apply {
            this.openDatabasesOnInit = openDatabasesOnInit
        }

        fun database(databaseConfig: DatabaseConfig) = apply {
            databaseConfigMap[databaseConfig.databaseClass] = databaseConfig
        }

        fun build() = FlowConfig(context, databaseConfigMap, openDatabasesOnInit)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}

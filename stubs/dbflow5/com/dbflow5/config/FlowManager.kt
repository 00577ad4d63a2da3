// Stand-in for DBFlow 5 (com.dbflow5:lib) FlowManager: finds each database's generated definition
// (`<DatabaseClass>_Database`, as DBFlow's processor names it) and the model adapters it registers.
package com.dbflow5.config

import android.content.Context
import com.dbflow5.adapter.ModelAdapter

object FlowManager {

    private var config: FlowConfig? = null
    private val databases = LinkedHashMap<Class<*>, DBFlowDatabase>()
    private val tableDatabases = HashMap<Class<*>, DBFlowDatabase>()

    @JvmStatic
    val context: Context
        get() = config?.context ?: throw IllegalStateException("FlowManager.init was not called")

    @JvmStatic
    @Synchronized
    fun init(flowConfig: FlowConfig) {
        config = flowConfig
        // Only databases given in the FlowConfig are set up here; DBFlow registers every generated
        // database through its generated holder, config or not.
        for ((databaseClass, databaseConfig) in flowConfig.databaseConfigMap) {
            val database = databases.getOrPut(databaseClass) {
                Class.forName(databaseClass.name + "_Database").getDeclaredConstructor()
                    .newInstance() as DBFlowDatabase
            }
            database.applyDatabaseConfig(databaseConfig)
            database.modelAdapters.forEach { tableDatabases[it.table] = database }
            if (flowConfig.openDatabasesOnInit) database.writableDatabase
        }
    }

    @JvmStatic
    fun <T : DBFlowDatabase> getDatabase(databaseClass: Class<T>): T =
        databaseClass.cast(databases[databaseClass]
            ?: throw IllegalStateException("Database ${databaseClass.name} is not registered with FlowManager"))!!

    @JvmStatic
    fun getDatabaseForTable(table: Class<*>): DBFlowDatabase = tableDatabases[table]
        ?: throw IllegalStateException("Model ${table.name} is not registered with a database")

    @JvmStatic
    fun <T : Any> getModelAdapter(modelClass: Class<T>): ModelAdapter<T> =
        getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass)!!

    @JvmStatic
    fun getTableName(table: Class<*>): String = getModelAdapter(table).name
}

// Stand-in for DBFlow 5 (com.dbflow5:lib) DBFlowDatabase: a database definition over Android's
// SQLite. Opened on first use; when assets hold `<databaseName>.sql` (the database's prepackaged
// content as an SQL dump) it is run on creation, before the tables' creation queries.
package com.dbflow5.config

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.db.NullSafeCursor
import com.dbflow5.adapter.ModelAdapter
import com.dbflow5.database.AndroidDatabaseStatement
import com.dbflow5.database.DatabaseStatement
import com.dbflow5.database.DatabaseWrapper

abstract class DBFlowDatabase : DatabaseWrapper {

    private val modelAdapterMap = LinkedHashMap<Class<*>, ModelAdapter<*>>()
    private var databaseConfig: DatabaseConfig? = null
    private var openHelper: SQLiteOpenHelper? = null

    abstract val databaseVersion: Int

    abstract val associatedDatabaseClassFile: Class<*>

    val databaseName: String
        get() = databaseConfig?.databaseName ?: associatedDatabaseClassFile.simpleName

    val databaseFileName: String
        get() = "$databaseName.db"

    val modelAdapters: List<ModelAdapter<*>>
        get() = modelAdapterMap.values.toList()

    protected fun <T : Any> addModelAdapter(modelAdapter: ModelAdapter<T>) {
        modelAdapterMap[modelAdapter.table] = modelAdapter
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getModelAdapterForTable(table: Class<T>): ModelAdapter<T>? =
        modelAdapterMap[table] as ModelAdapter<T>?

    internal fun applyDatabaseConfig(databaseConfig: DatabaseConfig) {
        this.databaseConfig = databaseConfig
    }

    val writableDatabase: DatabaseWrapper
        get() {
            database
            return this
        }

    private val database: SQLiteDatabase
        @Synchronized get() {
            val helper = openHelper ?: object : SQLiteOpenHelper(FlowManager.context, databaseFileName,
                null, databaseVersion) {
                override fun onCreate(db: SQLiteDatabase) {
                    // DBFlow instead copies a prepackaged database file from assets before
                    // opening; it runs no SQL script here.
                    executePrepackagedScript(db)
                    modelAdapters.forEach { db.execSQL(it.creationQuery) }
                }

                override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                    // Only the creation queries run again here; DBFlow instead runs the registered
                    // migrations and the assets' migration scripts for each version step.
                    modelAdapters.forEach { db.execSQL(it.creationQuery) }
                }
            }.also { openHelper = it }
            return helper.writableDatabase
        }

    private fun executePrepackagedScript(db: SQLiteDatabase) {
        val assets = FlowManager.context.assets
        if (assets.list("")?.contains("$databaseName.sql") != true) return
        val script = assets.open("$databaseName.sql").bufferedReader().use { it.readText() }
        val statement = StringBuilder()
        var inString = false
        for (c in script) {
            statement.append(c)
            if (c == '\'') inString = !inString
            if (c == ';' && !inString) {
                db.execSQL(statement.toString())
                statement.setLength(0)
            }
        }
        if (statement.isNotBlank()) db.execSQL(statement.toString())
    }

    override fun execSQL(query: String) = database.execSQL(query)

    override fun compileStatement(rawQuery: String): DatabaseStatement =
        AndroidDatabaseStatement(database.compileStatement(rawQuery))

    override fun rawQuery(query: String, selectionArgs: Array<String>?): NullSafeCursor =
        NullSafeCursor.wrap(database.rawQuery(query, selectionArgs))

    override fun beginTransaction() = database.beginTransaction()

    override fun setTransactionSuccessful() = database.setTransactionSuccessful()

    override fun endTransaction() = database.endTransaction()
}

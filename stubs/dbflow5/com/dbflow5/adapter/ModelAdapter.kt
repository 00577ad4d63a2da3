// Stand-in for DBFlow 5 (com.dbflow5:lib) ModelAdapter: what a generated adapter tells about its
// table, and the reads and writes of one model done with it. Adapters that generate no write
// statements map read-only tables.
package com.dbflow5.adapter

import app.db.NullSafeCursor
import com.dbflow5.config.DBFlowDatabase
import com.dbflow5.database.DatabaseStatement
import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.query.OperatorGroup
import com.dbflow5.query.SQLite
import com.dbflow5.query.property.IProperty
import com.dbflow5.query.property.Property

abstract class ModelAdapter<T : Any>(val databaseDefinition: DBFlowDatabase) {

    abstract val table: Class<T>

    /** The quoted table name. */
    abstract val name: String

    abstract val creationQuery: String

    abstract val allColumnProperties: Array<IProperty<*>>

    open val type: ObjectType
        get() = ObjectType.Table

    abstract fun loadFromCursor(cursor: NullSafeCursor, wrapper: DatabaseWrapper): T

    fun load(model: T, wrapper: DatabaseWrapper): T? =
        SQLite.select().from(table).where(getPrimaryConditionClause(model)).querySingle(wrapper)

    /**
     * None of these writes notifies a change Uri here, unlike DBFlow, whose model saver notifies
     * listeners after each successful insert, save, update or delete.
     */
    fun insert(model: T, wrapper: DatabaseWrapper): Long = insertWith(insertStatementQuery, model, wrapper)

    /** Inserts the model, or replaces the row with its id. */
    fun save(model: T, wrapper: DatabaseWrapper): Boolean = insertWith(saveStatementQuery, model, wrapper) > 0

    fun update(model: T, wrapper: DatabaseWrapper): Boolean =
        wrapper.compileStatement(updateStatementQuery).use {
            bindToUpdateStatement(it, model)
            it.executeUpdateDelete() > 0
        }

    fun delete(model: T, wrapper: DatabaseWrapper): Boolean =
        wrapper.compileStatement(deleteStatementQuery).use {
            bindToDeleteStatement(it, model)
            it.executeUpdateDelete() > 0
        }

    private fun insertWith(query: String, model: T, wrapper: DatabaseWrapper): Long {
        val id = wrapper.compileStatement(query).use {
            bindToInsertStatement(it, model)
            it.executeInsert()
        }
        if (id > 0) updateAutoIncrement(model, id)
        return id
    }

    open fun exists(model: T, wrapper: DatabaseWrapper): Boolean =
        SQLite.selectCountOf().from(table).where(getPrimaryConditionClause(model)).hasData(wrapper)

    open fun getPrimaryConditionClause(model: T): OperatorGroup = readOnly()

    open fun getProperty(columnName: String): Property<*> = readOnly()

    open val insertStatementQuery: String
        get() = readOnly()

    open val saveStatementQuery: String
        get() = readOnly()

    open val updateStatementQuery: String
        get() = readOnly()

    open val deleteStatementQuery: String
        get() = readOnly()

    open fun bindToInsertStatement(statement: DatabaseStatement, model: T): Unit = readOnly()

    open fun bindToUpdateStatement(statement: DatabaseStatement, model: T): Unit = readOnly()

    open fun bindToDeleteStatement(statement: DatabaseStatement, model: T): Unit = readOnly()

    open fun updateAutoIncrement(model: T, id: Number): Unit = readOnly()

    /**
     * Write members throw through this unless overridden, unlike DBFlow, where they are abstract
     * and every generated adapter implements them.
     */
    private fun readOnly(): Nothing = throw UnsupportedOperationException("$name is a read-only table")
}

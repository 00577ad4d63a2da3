// Stand-in for DBFlow 5 (com.dbflow5:lib) Select, From and Where: SELECT ... FROM table WHERE ...
// ORDER BY ..., run over a DatabaseWrapper and read back through the table's ModelAdapter.
package com.dbflow5.query

import app.db.NullSafeCursor
import com.dbflow5.config.FlowManager
import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.query.property.IProperty
import kotlin.reflect.KClass

class Select internal constructor(private val columns: String) {

    fun <T : Any> from(table: Class<T>) = From(columns, table)

    fun <T : Any> from(table: KClass<T>) = From(columns, table.java)
}

abstract class BaseModelQueriable<T : Any> internal constructor(val table: Class<T>) : ModelQueriable<T> {

    internal abstract fun appendQuery(queryBuilder: StringBuilder, arguments: MutableList<String>)

    private fun <R> cursor(databaseWrapper: DatabaseWrapper, limitOne: Boolean, read: (NullSafeCursor) -> R): R {
        val sql = StringBuilder()
        val arguments = ArrayList<String>()
        appendQuery(sql, arguments)
        if (limitOne) sql.append(" LIMIT 1")
        // Values are passed as bound arguments here, whereas DBFlow writes escaped values into the
        // SQL text and runs the query with no arguments.
        return databaseWrapper.rawQuery(sql.toString(), arguments.toTypedArray()).use(read)
    }

    override fun queryList(databaseWrapper: DatabaseWrapper): MutableList<T> {
        val adapter = FlowManager.getModelAdapter(table)
        return cursor(databaseWrapper, false) { c ->
            val list = ArrayList<T>(c.count)
            while (c.moveToNext()) list.add(adapter.loadFromCursor(c, databaseWrapper))
            list
        }
    }

    override fun querySingle(databaseWrapper: DatabaseWrapper): T? {
        val adapter = FlowManager.getModelAdapter(table)
        return cursor(databaseWrapper, true) { c ->
            if (c.moveToFirst()) adapter.loadFromCursor(c, databaseWrapper) else null
        }
    }

    /** The first column of the first row as a number, e.g. of `selectCountOf()`. */
    fun longValue(databaseWrapper: DatabaseWrapper): Long =
        cursor(databaseWrapper, true) { c -> if (c.moveToFirst()) c.getLongOrZero(0) else 0L }

    fun hasData(databaseWrapper: DatabaseWrapper): Boolean = longValue(databaseWrapper) > 0
}

class From<T : Any> internal constructor(private val columns: String, table: Class<T>) : BaseModelQueriable<T>(table) {

    fun where(vararg conditions: SQLOperator) = Where(this, *conditions)

    override fun appendQuery(queryBuilder: StringBuilder, arguments: MutableList<String>) {
        queryBuilder.append("SELECT ").append(columns).append(" FROM ")
            .append(FlowManager.getTableName(table))
    }
}

class Where<T : Any> internal constructor(private val from: From<T>, vararg conditions: SQLOperator) :
    BaseModelQueriable<T>(from.table) {

    private val operatorGroup = OperatorGroup()
    private var hasConditions = false
    private val orderBy = ArrayList<String>()

    init {
        conditions.forEach { and(it) }
    }

    fun and(sqlOperator: SQLOperator) = apply {
        operatorGroup.and(sqlOperator)
        hasConditions = true
    }

    fun orderBy(property: IProperty<*>, ascending: Boolean = true) = apply {
        orderBy.add(property.query + if (ascending) " ASC" else " DESC")
    }

    override fun appendQuery(queryBuilder: StringBuilder, arguments: MutableList<String>) {
        from.appendQuery(queryBuilder, arguments)
        if (hasConditions) {
            queryBuilder.append(" WHERE ")
            operatorGroup.appendConditionToQuery(queryBuilder, arguments)
        }
        if (orderBy.isNotEmpty()) queryBuilder.append(" ORDER BY ").append(orderBy.joinToString())
    }
}

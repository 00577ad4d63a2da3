// Stand-in for DBFlow 5 (com.dbflow5:lib) Property: a typed column and the conditions on it.
package com.dbflow5.query.property

import com.dbflow5.query.Operator

open class Property<T>(val table: Class<*>?, val columnName: String) : IProperty<Property<T>> {

    override val query: String
        get() = "`$columnName`"

    fun eq(value: T?) = Operator<T>(this, "=", value)

    fun notEq(value: T?) = Operator<T>(this, "!=", value)

    fun greaterThanOrEq(value: T) = Operator<T>(this, ">=", value)

    fun lessThanOrEq(value: T) = Operator<T>(this, "<=", value)

    fun like(value: String) = Operator<T>(this, " LIKE ", value)

    override fun toString() = query
}

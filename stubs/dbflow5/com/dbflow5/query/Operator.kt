// Stand-in for DBFlow 5 (com.dbflow5:lib) Operator: `column <operation> value`; NULL is compared
// with IS / IS NOT.
package com.dbflow5.query

import com.dbflow5.query.property.Property

class Operator<T>(private val property: Property<T>, private val operation: String, private val value: Any?) :
    SQLOperator {

    fun columnName() = property.columnName

    fun value() = value

    override fun appendConditionToQuery(queryBuilder: StringBuilder, arguments: MutableList<String>) {
        queryBuilder.append(property.query)
        when {
            value == null -> queryBuilder.append(if (operation == "!=") " IS NOT NULL" else " IS NULL")
            value is Boolean -> queryBuilder.append(operation).append(if (value) 1 else 0)
            else -> {
                // DBFlow writes the escaped value into the SQL rather than binding it.
                queryBuilder.append(operation).append('?')
                arguments.add(value.toString())
            }
        }
    }
}

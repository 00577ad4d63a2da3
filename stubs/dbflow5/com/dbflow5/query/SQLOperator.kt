// Stand-in for DBFlow 5 (com.dbflow5:lib) SQLOperator: one condition of a WHERE clause. Values go
// to the query as bound arguments.
package com.dbflow5.query

interface SQLOperator {
    fun appendConditionToQuery(queryBuilder: StringBuilder, arguments: MutableList<String>)
}

// Stand-in for DBFlow 5 (com.dbflow5:lib) OperatorGroup: conditions joined with AND / OR, in
// parentheses.
package com.dbflow5.query

class OperatorGroup : SQLOperator {

    private val conditions = ArrayList<Pair<String, SQLOperator>>()

    fun and(sqlOperator: SQLOperator) = apply { conditions.add(" AND " to sqlOperator) }

    fun or(sqlOperator: SQLOperator) = apply { conditions.add(" OR " to sqlOperator) }

    override fun appendConditionToQuery(queryBuilder: StringBuilder, arguments: MutableList<String>) {
        queryBuilder.append('(')
        conditions.forEachIndexed { i, (separator, condition) ->
            if (i > 0) queryBuilder.append(separator)
            condition.appendConditionToQuery(queryBuilder, arguments)
        }
        queryBuilder.append(')')
    }

    companion object {
        @JvmStatic
        fun clause() = OperatorGroup()
    }
}

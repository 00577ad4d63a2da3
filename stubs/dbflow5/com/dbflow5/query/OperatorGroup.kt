// Stand-in for DBFlow 5 (com.dbflow5:lib) OperatorGroup: conditions joined with AND.
package com.dbflow5.query

class OperatorGroup : SQLOperator {

    private val conditions = ArrayList<SQLOperator>()

    fun and(sqlOperator: SQLOperator) = apply { conditions.add(sqlOperator) }

    override fun appendConditionToQuery(queryBuilder: StringBuilder, arguments: MutableList<String>) {
        queryBuilder.append('(')
        conditions.forEachIndexed { i, condition ->
            if (i > 0) queryBuilder.append(" AND ")
            condition.appendConditionToQuery(queryBuilder, arguments)
        }
        queryBuilder.append(')')
    }

    companion object {
        @JvmStatic
        fun clause() = OperatorGroup()
    }
}

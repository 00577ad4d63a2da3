// Stand-in for DBFlow 5 (com.dbflow5:lib) OperatorGroup: conditions joined with AND / OR, in
// parentheses.
package com.dbflow5.query

class OperatorGroup : SQLOperator {

    private val entries = ArrayList<Pair<String, SQLOperator>>()

    val conditions: List<SQLOperator>
        get() = entries.map { it.second }

    fun and(sqlOperator: SQLOperator) = apply { entries.add(" AND " to sqlOperator) }

    fun or(sqlOperator: SQLOperator) = apply { entries.add(" OR " to sqlOperator) }

    /**
     * An empty group still writes "()" here, whereas DBFlow writes nothing for a group with no
     * conditions.
     */
    override fun appendConditionToQuery(queryBuilder: StringBuilder, arguments: MutableList<String>) {
        queryBuilder.append('(')
        entries.forEachIndexed { i, (separator, condition) ->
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

// Stand-in for DBFlow 5 (com.dbflow5:lib) SqlUtils: the Uri a table or model change is notified on,
// `dbflow://<authority>?tableName=<table>[&<column>=<value>…]#<action>`.
@file:JvmName("SqlUtils")

package com.dbflow5

import android.net.Uri
import com.dbflow5.config.FlowManager
import com.dbflow5.query.Operator
import com.dbflow5.query.SQLOperator
import com.dbflow5.structure.ChangeAction

const val TABLE_QUERY_PARAM = "tableName"

fun getNotificationUri(contentAuthority: String, modelClass: Class<*>, action: ChangeAction?,
                       conditions: Iterable<SQLOperator>?): Uri {
    val builder = Uri.Builder().scheme("dbflow").authority(contentAuthority)
        .appendQueryParameter(TABLE_QUERY_PARAM, FlowManager.getTableName(modelClass))
    if (action != null) builder.fragment(action.name)
    conditions?.filterIsInstance<Operator<*>>()?.forEach {
        builder.appendQueryParameter(it.columnName(), it.value()?.toString())
    }
    return builder.build()
}

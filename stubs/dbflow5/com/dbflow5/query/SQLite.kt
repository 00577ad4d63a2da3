// Stand-in for DBFlow 5 (com.dbflow5:lib) SQLite: where query building starts.
package com.dbflow5.query

import com.dbflow5.query.property.IProperty

object SQLite {

    @JvmStatic
    fun select(vararg properties: IProperty<*>) =
        Select(if (properties.isEmpty()) "*" else properties.joinToString { it.query })

    @JvmStatic
    fun selectCountOf(vararg properties: IProperty<*>) =
        Select("COUNT(${if (properties.isEmpty()) "*" else properties.joinToString { it.query }})")
}

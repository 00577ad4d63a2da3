// Stand-in for DBFlow 5 (com.dbflow5:lib) IProperty: a column as it appears in a query.
package com.dbflow5.query.property

interface IProperty<P : IProperty<P>> {
    /** The quoted column as written in SQL. */
    val query: String
}

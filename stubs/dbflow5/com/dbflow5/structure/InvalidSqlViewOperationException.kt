// Stand-in for DBFlow 5 (com.dbflow5:lib) InvalidSqlViewOperationException: a table operation on
// something that is no table.
package com.dbflow5.structure

class InvalidSqlViewOperationException(detailMessage: String) : RuntimeException(detailMessage)

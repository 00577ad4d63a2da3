/*
 * A non-modifiable DBFlow model whose isTable always throws, with a message naming the wrapper's
 * class.
 */
package app.db.orm

import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.structure.InvalidSqlViewOperationException
import com.dbflow5.structure.NoModificationModel

class NoTableModel : NoModificationModel() {

    override fun isTable(wrapper: DatabaseWrapper): Boolean {
        throw InvalidSqlViewOperationException("Query ${wrapper::class.java.name} does not exist as a table."
                + "It's a convenient representation of a complex SQLite cursor.")
    }
}

/*
 * Runs a block in a transaction, marking success only if the block finishes without throwing.
 */
package app.db

import com.dbflow5.database.DatabaseWrapper

inline fun DatabaseWrapper.executeTransaction(dbFn: DatabaseWrapper.() -> Unit) {
    try {
        beginTransaction()
        dbFn()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}

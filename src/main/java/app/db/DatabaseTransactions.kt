package app.db

inline fun DatabaseWrapper.executeTransaction(dbFn: DatabaseWrapper.() -> Unit) {
    try {
        beginTransaction()
        dbFn()
        // Skipped when dbFn throws, so the transaction is never marked successful.
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}

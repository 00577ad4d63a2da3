/*
 * Contract for managing a database's open state and its writable wrapper.
 */
package app.db

interface OpenHelper {
    fun close()
    fun isOpen(): Boolean
    fun getWritableDatabase(): DatabaseWrapper
    fun reset()
    fun getDelegate(): DatabaseDelegate?
}

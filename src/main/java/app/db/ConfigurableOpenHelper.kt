/*
 * Adds lifecycle and open configuration hooks to the OpenHelper contract.
 */
package app.db

interface ConfigurableOpenHelper : OpenHelper {
    fun prepare()
    fun finish()
    fun setWriteAheadLoggingEnabled(enabled: Boolean)
    fun setCallback(openCallback: OpenCallback?)
}

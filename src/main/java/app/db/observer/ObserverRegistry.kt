/*
 * Registers tables for change delivery to a single listener and reports whether it is idle.
 */
package app.db.observer

interface ObserverRegistry {
    fun <T : Any> register(tClass: Class<T>)
    fun <T : Any> unregisterTable(tClass: Class<T>)
    fun isIdle(): Boolean
    fun unregister()
    fun setListener(listener: ChangeListener?)
}

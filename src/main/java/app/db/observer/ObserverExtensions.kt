/*
 * Lets a lambda stand in for a ChangeListener when setting a registry's listener, by wrapping it
 * in an anonymous listener.
 */
package app.db.observer

import com.dbflow5.structure.ChangeAction

/**
 *    功能 :帮助函数拓展观察者
 */
inline fun ObserverRegistry.setListener(crossinline listener: (table: Class<*>?, action: ChangeAction) -> Unit) = setListener(object : ChangeListener {
    override fun onChange(table: Class<*>?, action: ChangeAction) {
        listener(table, action)
    }
})

// Stand-in for DBFlow 5 (com.dbflow5:lib) FlowContentObserver: receives the change Uris of one
// content authority and tells its listeners (the project's ChangeListener, DBFlow's
// OnTableChangedListener) which registered table changed and how.
package com.dbflow5.runtime

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import app.db.observer.ChangeListener
import com.dbflow5.TABLE_QUERY_PARAM
import com.dbflow5.config.FlowManager
import com.dbflow5.structure.ChangeAction
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

/**
 * DBFlow can also collect changes inside a transaction and notify them together; this stub has no
 * such batching.
 */
open class FlowContentObserver(private val contentAuthority: String) : ContentObserver(null) {

    private val tableChangedListeners = CopyOnWriteArraySet<ChangeListener>()
    private val registeredTables = HashMap<String, Class<*>>()

    val isSubscribed: Boolean
        get() = registeredTables.isNotEmpty()

    fun addOnTableChangedListener(listener: ChangeListener) {
        tableChangedListeners.add(listener)
    }

    fun removeTableChangedListener(listener: ChangeListener) {
        tableChangedListeners.remove(listener)
    }

    fun registerForContentChanges(context: Context, table: Class<*>) {
        if (registeredTables.isEmpty()) {
            context.contentResolver.registerContentObserver(
                Uri.Builder().scheme("dbflow").authority(contentAuthority).build(), true, this)
            REGISTERED_COUNT.incrementAndGet()
        }
        registeredTables[FlowManager.getTableName(table)] = table
    }

    fun unregisterForContentChanges(context: Context) {
        if (registeredTables.isEmpty()) return
        context.contentResolver.unregisterContentObserver(this)
        registeredTables.clear()
        REGISTERED_COUNT.decrementAndGet()
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // The Uri's column=value parameters are dropped here; DBFlow hands them to model-state
        // listeners as conditions.
        val table = uri?.getQueryParameter(TABLE_QUERY_PARAM)?.let { registeredTables[it] } ?: return
        val action = uri.fragment?.let { ChangeAction.valueOf(it) } ?: ChangeAction.CHANGE
        tableChangedListeners.forEach { it.onChange(table, action) }
    }

    companion object {
        private val REGISTERED_COUNT = AtomicInteger()

        /** Changes are notified only while some observer listens. */
        @JvmStatic
        fun shouldNotify(): Boolean = REGISTERED_COUNT.get() > 0
    }
}

/*
 * Carries DBFlow change events over the Android content resolver. The notify methods post URIs
 * built from the authority, table and action, plus primary-key conditions for single models. Each
 * registry from createObserver wraps a FlowContentObserver on that same authority and relays its
 * callbacks to one replaceable listener.
 */
package app.db.observer

import android.content.Context
import com.dbflow5.adapter.ModelAdapter
import com.dbflow5.getNotificationUri
import com.dbflow5.runtime.FlowContentObserver
import com.dbflow5.structure.ChangeAction

/**
 *    功能 : ContentChange 及观察者（通知者）
 */
class ContentChangeNotifier(private val context: Context, val authority: String) : ChangeNotifier {

    /**
     * The forwarder is attached at construction, so the listener may be set before or after
     * register; events that arrive while no listener is set are dropped.
     */
    class FlowObserverRegistry(private val context: Context, contentAuthority: String) : ObserverRegistry {
        private var listener: ChangeListener? = null
        private val observer = FlowContentObserver(contentAuthority)
        // 转发给当前的监听器；注册与注销使用同一实例
        private val forwarder = object : ChangeListener {
            override fun onChange(table: Class<*>?, action: ChangeAction) {
                listener?.onChange(table, action)
            }
        }

        init {
            observer.addOnTableChangedListener(forwarder)
        }

        override fun <T: Any> register(tClass: Class<T>) {
            observer.registerForContentChanges(context, tClass)
        }

        override fun <T: Any> unregisterTable(tClass: Class<T>) {
            observer.unregisterForContentChanges(context)
        }

        /**
         * Idle means the wrapped observer holds no content subscription.
         */
        override fun isIdle() = !observer.isSubscribed

        override fun unregister() {
            observer.removeTableChangedListener(forwarder)
            listener = null
        }

        override fun setListener(listener: ChangeListener?) {
            this.listener = listener
        }
    }

    override fun <T: Any> notifyTableChanged(table: Class<T>, action: ChangeAction) {
        // Nothing is posted while shouldNotify() is false; the third argument asks the resolver to
        // sync to network.
        if (FlowContentObserver.shouldNotify()) {
            context.contentResolver.notifyChange(getNotificationUri(authority, table, action, null), null, true)
        }
    }

    override fun <T: Any> notifyModelChanged(model: T, adapter: ModelAdapter<T>, action: ChangeAction) {
        if (FlowContentObserver.shouldNotify()) {
            // Primary-key conditions go into the URI so listeners can tell which row changed.
            context.contentResolver.notifyChange(getNotificationUri(authority, adapter.table, action,
                adapter.getPrimaryConditionClause(model).conditions), null, true)
        }
    }

    override fun createObserver(): ObserverRegistry = FlowObserverRegistry(context, authority)


}

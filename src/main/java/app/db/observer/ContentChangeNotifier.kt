package app.db.observer

import android.content.Context
import com.dbflow5.adapter.ModelAdapter
import com.dbflow5.runtime.FlowContentObserver
import com.dbflow5.structure.ChangeAction
import notify.NotifyUris

/**
 *    功能 : ContentChange 及观察者（通知者）
 */
class ContentChangeNotifier(private val context: Context, val authority: String) : ChangeNotifier {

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
            observer.f(forwarder)
        }

        override fun <T: Any> register(tClass: Class<T>) {
            observer.m(context, tClass)
        }

        override fun <T: Any> unregisterTable(tClass: Class<T>) {
            observer.s(context)
        }

        override fun isIdle() = !observer.j()

        override fun unregister() {
            observer.p(forwarder)
            listener = null
        }

        override fun setListener(listener: ChangeListener?) {
            this.listener = listener
        }
    }

    override fun <T: Any> notifyTableChanged(table: Class<T>, action: ChangeAction) {
        if (FlowContentObserver.k.c()) {
            context.contentResolver.notifyChange(NotifyUris.buildUri(authority, table, action, null), null, true)
        }
    }

    override fun <T: Any> notifyModelChanged(model: T, adapter: ModelAdapter<T>, action: ChangeAction) {
        if (FlowContentObserver.k.c()) {
            context.contentResolver.notifyChange(NotifyUris.buildModelUri(authority, adapter.u(), action,
                adapter.s(model).z1()), null, true)
        }
    }

    override fun createObserver(): ObserverRegistry = FlowObserverRegistry(context, authority)


}

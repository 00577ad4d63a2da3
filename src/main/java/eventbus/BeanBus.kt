/*
 * Process-wide event relay. Posted EventBeans are kept in a history list and also pushed through
 * LiveData to lifecycle-aware observers, while pending beans stay unseen until the list is next
 * read.
 */
package eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList
import events.EventBean

class BeanBus {
    object Relay {
        private val beans = CopyOnWriteArrayList<EventBean>()
        private val liveBeans = MutableLiveData<EventBean>()
        private val pendingBeans = CopyOnWriteArrayList<EventBean>()

        fun post(bean: EventBean) {
            beans.add(bean)
            // postValue may be called from any thread and delivers on the main thread; if several
            // posts come before delivery, observers see only the latest, though beans keeps every
            // one.
            liveBeans.postValue(bean)
        }

        fun addPending(bean: EventBean) {
            pendingBeans.add(bean)
        }

        /**
         * Reading this moves pending beans to the front, ahead of the posted ones, and returns the
         * live list itself rather than a copy.
         */
        val beanList: CopyOnWriteArrayList<EventBean>
            get() {
                if (!pendingBeans.isEmpty()) {
                    beans.addAll(0, pendingBeans)
                    pendingBeans.clear()
                }
                return beans
            }

        fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<EventBean>) {
            liveBeans.observe(lifecycleOwner, observer)
        }

        val isEmpty: Boolean
            get() = beans.isEmpty()
    }
}

/*
 * Contract for posting table-level or row-level change notifications and for creating the
 * registries that receive them.
 */
package app.db.observer

import com.dbflow5.adapter.ModelAdapter
import com.dbflow5.structure.ChangeAction

interface ChangeNotifier {
    fun <T: Any> notifyTableChanged(table: Class<T>, action: ChangeAction)
    fun <T: Any> notifyModelChanged(model: T, adapter: ModelAdapter<T>, action: ChangeAction)
    fun createObserver(): ObserverRegistry
}

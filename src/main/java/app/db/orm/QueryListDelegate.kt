/*
 * A property delegate that runs the query lazily on the database of the owner's class and caches
 * the list. A null or empty cache is re-queried on every read, and assigning a value replaces the
 * cache.
 */
package app.db.orm

import com.dbflow5.query.ModelQueriable
import com.dbflow5.config.FlowManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class QueryListDelegate<T>(private val query: () -> ModelQueriable<T>) : ReadWriteProperty<Any, List<T>?> {

    private var cachedList: List<T>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): List<T>? {
        if (cachedList.isNullOrEmpty()) {
            cachedList = query().queryList(FlowManager.getDatabaseForTable(thisRef.javaClass))
        }
        return cachedList
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>?) {
        cachedList = value
    }
}

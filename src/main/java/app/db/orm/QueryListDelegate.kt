package app.db.orm

import app.db.query.Queriable
import com.dbflow5.config.FlowManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class QueryListDelegate<T>(private val query: () -> Queriable<T>) : ReadWriteProperty<Any, List<T>?> {

    private var cachedList: List<T>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): List<T>? {
        // Both null and empty count as not cached, so an empty result runs the query again on
        // every read.
        if (cachedList.isNullOrEmpty()) {
            cachedList = query().queryList(FlowManager.k(thisRef.javaClass))
        }
        return cachedList
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>?) {
        cachedList = value
    }
}

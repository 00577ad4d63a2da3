/*
 * Increments a per-type counter under the key page_visit_count_ plus the type, starting from 0, so
 * the first visit stores 1.
 */
package visit

import ui.view.KeyValueStore

/**
 * Counts visits per page type.
 */
object PageVisitRecorder {
    fun record(type: Int) {
        val key = "page_visit_count_$type"
        val store = KeyValueStore.get()
        store.putInt(key, store.getInt(key, 0) + 1).apply()
    }
}

/*
 * Persists a visibility flag and a selected JiriFilterModel in KeyValueStore; getCheckedId
 * combines both, returning an empty string when hidden or when nothing is stored and the init
 * config offers no filter.
 */
package app.jiri

import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.JiriFilterModel
import ui.view.KeyValueStore

object JiriFilterStore {

    const val KEY_VISIBILITY = "jiri_visibility"
    const val KEY_CHECKED_ITEM = "jiri_checked_item"

    fun isVisible(): Boolean =
        KeyValueStore.get().getBoolean(KEY_VISIBILITY, false)

    fun setVisible(visible: Boolean) {
        KeyValueStore.get().putBoolean(KEY_VISIBILITY, visible)
    }

    /**
     * When nothing is stored, falls back to the first entry of the init config's jiri_filter list;
     * a null or empty list yields null.
     */
    fun getCheckedItem(): JiriFilterModel? =KeyValueStore.get().decodeParcelable(
        KEY_CHECKED_ITEM,
        JiriFilterModel::class.java
    ) ?:AppInitConfig.loadInitInfo().jiri_filter?.let {
        if (it.isNotEmpty()) {
            AppInitConfig.loadInitInfo().jiri_filter[0]
        } else {
            null
        }
    }

    fun setCheckedItem(jiriModel: JiriFilterModel) {
        KeyValueStore.get().encode(KEY_CHECKED_ITEM, jiriModel)
    }

    fun getCheckedId(): String {
        if (!isVisible()) return ""
        val item = getCheckedItem()
        var id = ""
        if (item != null) {
            id = item.id.toString()
        }
        return id
    }
}

/*
 * Callback that an observer registry calls when a watched database table changes.
 */
package app.db.observer

import com.dbflow5.structure.ChangeAction

interface ChangeListener {
    /**
     * @param table  更改了输入的数据库表。
     * @param action 发生的改变。
     */
    fun onChange(table: Class<*>?, action: ChangeAction)
}

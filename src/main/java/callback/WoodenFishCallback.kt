/*
 * A one-method callback that carries only the type of the changed setting, not its new value.
 */
package callback

import com.sollevik.calendar.module.meditation.utils.ToolConfigType

/**
 * Told by the meditation tools' config popup when the user picks a new setting of [ToolConfigType].
 */
interface WoodenFishCallback {

    fun onConfigChanged(configType: ToolConfigType)
}

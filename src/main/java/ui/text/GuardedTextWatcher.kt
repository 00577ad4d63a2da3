/*
 * Base TextWatcher that forwards only afterTextChanged to onTextEdited. It raises a flag around
 * that call, so edits made inside onTextEdited, which fire afterTextChanged again, are ignored
 * instead of recursing.
 */
package ui.text

import android.text.Editable
import android.text.TextWatcher

/**
 * Guards against recursive afterTextChanged calls.
 */
abstract class GuardedTextWatcher : TextWatcher {

    @JvmField
    var updating = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // no-op
    }

    /**
     * If onTextEdited throws, updating stays true and later edits are skipped until
     * setUpdating(false) is called.
     */
    override fun afterTextChanged(s: Editable) {
        if (!updating) {
            updating = true
            onTextEdited(s)
            updating = false
        }
    }

    fun isUpdating(): Boolean = updating

    fun setUpdating(value: Boolean) {
        updating = value
    }

    abstract fun onTextEdited(s: Editable)
}

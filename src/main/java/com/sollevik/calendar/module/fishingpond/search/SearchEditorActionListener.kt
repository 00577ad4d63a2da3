/*
 * Starts a new search from the keyboard. On the IME search action or an Enter key, it reads the
 * field, hides the keyboard, drops focus, writes the keyword into the fragment's params, records
 * history and reloads the list.
 */
package com.sollevik.calendar.module.fishingpond.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 搜索事件监听实现
 */
class SearchEditorActionListener(val text: com.sollevik.calendar.view.ClearEditText, val fragment: PondSearchResultFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            val searchKey = text.text.toString()
            v?.run { KeyboardUtils.hideSoftInput(this) }
            fragment.disableEditTextFocus()
            fragment.pagingRequest.params["keyword"] = searchKey
            fragment.addSearchText2His(searchKey)
            fragment.onFilterChanged()
            // Returning true consumes the event; other actions return false and keep their default
            // handling.
            return true
        }
        return false
    }
}

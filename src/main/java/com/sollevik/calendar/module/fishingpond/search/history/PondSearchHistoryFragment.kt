/*
 * Starts a pond search from a typed keyword (on the search action or Enter) or from a tapped past
 * keyword. Stored keywords are read from HistoryStore, wrapped as SearchTextModel items and shown
 * in a list whose section hides when empty. Each search hides the keyboard and navigates to the
 * result fragment with the keyword and city.
 */
package com.sollevik.calendar.module.fishingpond.search.history

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.HomePageSearchFragmentBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.ixvatec.scaffold.navigation.scaffoldNavigate
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import history.HistoryStore
import ui.view.ClickUtils

class PondSearchHistoryFragment : BaseV2Fragment<HomePageSearchFragmentBinding>(),BaseSearchHistoryAdapter.OnItemClickListener,View.OnClickListener {

    companion object {
        /**
         * HistoryStore key for this screen's past keywords; both reading and clearing use it.
         */
        const val SEARCH_KEY_HIS = "lchr_fish_search_key_his"
    }

    private var hisadapter : PondSearchHistoryAdapter? = null
    /**
     * Backing list shared with the adapter; refreshSearchHis clears and refills it in place.
     */
    private val mSourceHisDateList: ArrayList<Any> = ArrayList()

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {

        // With no app bar, the root is padded by the status bar height to keep content below it.
        binding.rootLayout.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)

        ClickUtils.setDebouncedClickDefault(binding.cancelBtn, this)
        ClickUtils.setDebouncedClickDefault(binding.searchClearHisView, this)

        hisadapter = PondSearchHistoryAdapter(activity, mSourceHisDateList)
        hisadapter!!.setOnItemClickListener(this);
        binding.searchHisListview.setAdapter(hisadapter)
        // Must run after the adapter is created, because refreshSearchHis dereferences hisadapter
        // with !!.
        refreshSearchHis()

        binding.searchFilterEdit.setOnEditorActionListener(
                TextView.OnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {

                        val editable = v.text.toString()
                        // Drops leading and trailing characters at or below space, so " carp \n"
                        // becomes "carp"; an empty result is still searched.
                        val actionText = editable.trim { it <= ' ' }

                        searchFishFarm(actionText)

                        // Returning true consumes the action, so the editor does not handle it
                        // further.
                        return@OnEditorActionListener true
                    }
                    false
                })

    }


    override fun onItemClick(view: View?, item: Any?) {
        if (item is SearchTextModel) {
            searchFishFarm(item.text)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_btn -> requireActivity().finish()
            R.id.search_clear_his_view -> clearHisClick()
        }
    }

    /**
     * 搜索
     */
    private fun searchFishFarm(keyWord: String) {
        KeyboardUtils.hideSoftInput(requireActivity())
        val bundle = Bundle()
        bundle.putString("keyWord", keyWord)
        // The city comes from this fragment's arguments and defaults to empty; requireArguments
        // throws if none were set.
        bundle.putString("pond_city", requireArguments().getString("pond_city", ""))
        scaffoldNavigate(R.id.pond_search_result_fragment, bundle)

    }

    private fun clearHisClick() {
        HistoryStore.clear(SEARCH_KEY_HIS)
        // Re-reading the store refreshes the list, which hides the section once it is empty.
        refreshSearchHis()
    }


    fun refreshSearchHis() {
        mSourceHisDateList.clear()
        val mDataList = HistoryStore.getHistory(SEARCH_KEY_HIS)
        if (mDataList.size > 0) {
            binding.searchHisLayout.setVisibility(View.VISIBLE)
            for (str in mDataList) {
                val textModel = SearchTextModel()
                textModel.text = str
                mSourceHisDateList.add(textModel)
            }
            hisadapter!!.setDataList(mSourceHisDateList)
        } else {
            // On empty history the adapter keeps its previous data; only the section is hidden.
            binding.searchHisLayout.setVisibility(View.GONE)
        }
    }

}

/*
 * Searches cities as the user types and returns the one picked. Each text edit feeds a state flow,
 * which is debounced, looked up through CityRepository off the main thread and mapped to
 * PortItemModel rows. The rows are shown in the list, or the empty view is shown instead. Tapping
 * a row posts its model on the default EventBus and finishes the host activity. initView must run
 * before initListener, because the click handler is attached through the adapter, which stays null
 * until then.
 */
package com.sollevik.calendar.module.tide.selectport

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.sollevik.calendar.databinding.SearchPortFragmentBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.tide.model.PortItemModel
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import region.CityRepository

/**
 * 搜索城市的页面
 */
class SearchPortFragment : BaseV2Fragment<SearchPortFragmentBinding>() {

    internal var mAdapter: SearchPortAdapter? = null

    private fun initListener() {
        binding.apply {
            cancelSearch.setOnClickListener {
                KeyboardUtils.hideSoftInput(requireActivity())
                requireActivity().onBackPressed()
            }
            mAdapter?.setOnItemClickListener { adapter, _, position ->
                val model = adapter.getItem(position) as PortItemModel
                // Subscribers receive the whole PortItemModel, and the activity then closes, so a
                // selection ends the screen.
                EventBus.getDefault().post(model)
                activity?.finish()
            }
        }
    }

    /**
     * Holds the latest search text and starts empty; as a StateFlow it ignores a new value equal
     * to the current one.
     */
    private val _etState = MutableStateFlow("")

    @OptIn(FlowPreview::class)
    private fun initSearchKeyword() {
        binding.searchEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the flow never holds null.
                _etState.value = s?.toString() ?: ""
            }
        })

        // debounce(400) waits for 400 ms without input, so typing "abc" quickly yields one search
        // for "abc". mapLatest cancels a lookup still running when a newer keyword arrives.
        lifecycleScope.launch {
            _etState
                .debounce(400)
                // skip the initial empty keyword
                .drop(1)
                .mapLatest { keyword ->
                    CityRepository.searchCity(keyword)
                }
                .map { cities ->
                    cities.map { city ->

                        PortItemModel().also {
                            // Because flowOn shifts all upstream work to Dispatchers.IO, these
                            // copies run there along with the search; only collect runs on the
                            // lifecycle scope.
                            it.name = city.name
                            it.code = city.code
                            it.location = city.location
                            it.short_name = city.short_name
                        }
                    }

                }
                .flowOn(Dispatchers.IO)
                .collect { list ->
                    if (list.isNotEmpty()){
                        binding.searchCityEmpty.root.visibility = View.GONE
                        binding.searchRecycle.visibility = View.VISIBLE
                        mAdapter?.setList(list)
                    } else{
                        // The adapter is not cleared here, so it keeps the previous rows hidden
                        // until the next non-empty result replaces them.
                        binding.searchCityEmpty.root.visibility = View.VISIBLE
                        binding.searchRecycle.visibility = View.GONE
                    }
                }
        }
    }

    private fun initView() {
        binding.apply {
            // Top padding equal to the status bar height keeps the toolbar clear of the status
            // bar.
            toolbarLayout.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)

            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            searchRecycle.layoutManager = linearLayoutManager
            mAdapter = SearchPortAdapter()
            searchRecycle.adapter = mAdapter
        }


    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        initView()
        initSearchKeyword()
        initListener()
    }
}

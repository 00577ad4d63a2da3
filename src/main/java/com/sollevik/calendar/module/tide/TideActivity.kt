/*
 * Shows tide data for the ports of one city, with one tab per port. The city comes from the
 * intent, or from the last saved city when the intent's code is not valid, or from a PortItemModel
 * posted over EventBus once the user picks a port. onPageViewCreated reads the intent city, shows
 * it and saves it; loadData fetches the city's ports and passes them to showPorts, which builds
 * the tabs and renders the selected port. The tab adapter later reads the binding and portList
 * back through the companion accessors. cityCode, cityName, portId and selectedIndex are shared
 * state that the event handler resets before it reloads.
 */
package com.sollevik.calendar.module.tide

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import history.HistoryStore
import region.CityRepository
import app.common.EventTracker
import app.common.PortSelectionStore
import com.blankj.utilcode.util.LogUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.TideActivityBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.tide.model.PortItemModel
import com.sollevik.calendar.module.tide.model.PortTotalModel
import com.sollevik.calendar.module.tide.portmap.PortMapActivity
import com.sollevik.calendar.module.tide.selectport.SelectPortActivity
import com.ixvatec.scaffold.stateview.ViewState
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.view.ClickUtils
import ui.view.KeyValueStore

/**
 * 潮汐界面
 */
class TideActivity : BaseV2Activity<TideActivityBinding>(), View.OnClickListener {
    /**
     * 港口数据列表
     */
    var portList: ArrayList<PortTotalModel>? = null

    /**
     * 选择的港口ID
     */
    var portId: String? = null

    /**
     * 选中的港口索引
     */
    var selectedIndex = 0

    /**
     * 城市编码
     */
    var cityCode: String = ""

    /**
     * 城市名字
     */
    var cityName: String = ""

    /**
     * 是否启用EventBus
     * @return Boolean
     */
    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * 创建标题栏View
     * @return View?
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * 展示UI
     * @param list ArrayList<PortTotalModel>?
     */
    private fun showPorts(list: ArrayList<PortTotalModel>?) {
        // A null list stands for a failed request and shows ERROR. An empty list shows the empty
        // view with its city and map buttons, and anything else shows the port tabs.
        if (list != null) {
            multiStateView?.setViewState(ViewState.CONTENT)
            if (list.size > 0) {
                // portList is replaced only by a non-empty list, so the adapter keeps indexing the
                // last ports that were shown.
                this.portList = list
                binding.tideEmptyView.root.visibility = View.GONE
                binding.tidePage.visibility = View.VISIBLE

                val tabValues = ArrayList<String>()
                for (i in list.indices) {
                    tabValues.add(list[i].port_name)
                    // selectedIndex becomes the last port whose id equals portId; with no match it
                    // keeps its current value. For example, portId "B" among ports A, B, C gives
                    // index 1.
                    if (!TextUtils.isEmpty(portId) && TextUtils.equals(portId, list[i].port_id)) {
                        this.selectedIndex = i
                    }
                }

                initIndicator(tabValues)
                // Only the selected port is rendered here; other ports are rendered when their tab
                // is clicked.
                binding.tidePageView.setData(list[selectedIndex], selectedIndex)
            } else {
                binding.tideEmptyView.root.visibility = View.VISIBLE
                binding.tidePage.visibility = View.GONE
            }
        } else {
            binding.tideEmptyView.root.visibility = View.GONE
            binding.tidePage.visibility = View.GONE

            multiStateView?.setViewState(ViewState.ERROR)
        }
    }

    /**
     * 返回
     * @param v View
     */
    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    /**
     * 设置港口页面
     */
    private fun setupPortView() {
        updateCityText()

        binding.tidePageView.setActivity(this)

        // Publishes the current city name in a shared store so other screens can read it.
        PortSelectionStore.selectedCityName = this.cityName

        saveLastCity()
    }

    /**
     * 绑定港口页面按钮点击事件
     */
    private fun bindCityButtons() {
        val selectCityView = binding.tideEmptyView.root.findViewById<TextView>(R.id.select_city_btn)
        val selectMapView = binding.tideEmptyView.root.findViewById<TextView>(R.id.select_map_btn)
        // All five views share this activity as their listener, and onClick tells them apart by
        // id; the empty view's two buttons repeat the header's city and map actions.
        ClickUtils.setDebouncedClicksDefault(
            arrayOf<View>(
                binding.ivSelectCity,
                binding.tvTitle,
                binding.ivMapSelect,
                selectCityView,
                selectMapView,
            ),
            this,
        )
    }

    /**
     * 从Intent读取城市相关信息
     */
    private fun readIntentCity(){
        // Missing extras become empty strings, so later checks see an empty code instead of null.
        this.cityCode = intent.getStringExtra("cityCode") ?: ""
        this.cityName = intent.getStringExtra("cityName") ?: ""
    }

    /**
     * 初始化指示器
     * @param tabs ArrayList<String>
     */
    private fun initIndicator(tabs: ArrayList<String>) {
        val indicator = binding.portTabLayout
        val commonNavigator = CommonNavigator(this)
        val adapter = TidePortTitleAdapter(tabs, this)
        commonNavigator.setAdapter(adapter)
        indicator.setNavigator(commonNavigator)
    }

    /**
     * 更新城市
     */
    private fun updateCityText() {
        // An empty name shows a city-picking prompt in the title instead of a blank.
        binding.tvTitle.text = if (TextUtils.isEmpty(this.cityName)) {
            "选择城市"
        } else {
            this.cityName
        }
    }

    /**
     * 保存上一次选择的城市
     */
    private fun saveLastCity() {
        // Only a code that passes CityRepository's check is saved, and name and code are always
        // written together.
        if (CityRepository.isValidCityCode(this.cityCode)) {
            // 保存上次选择的城市名字
            KeyValueStore.get().putString(LAST_CITY_NAME_KEY, this.cityName)
            // 保存上次选择的城市编码
            KeyValueStore.get().putString(LAST_CITY_CODE_KEY, this.cityCode)

            LogUtils.e("saveLastSelectPortCity")
        }
    }

    /**
     * 恢复上一次选择的城市
     */
    private fun restoreLastCity() {
        // Whether a city was saved is judged by the code key alone; the name is read with an empty
        // default.
        if (KeyValueStore.get().containsKey(LAST_CITY_CODE_KEY)) {
            // 获取上次选择的城市名字
            this.cityName = KeyValueStore.get().getString(LAST_CITY_NAME_KEY, "") ?: ""
            // 获取上次选择城市编码
            this.cityCode = KeyValueStore.get().getString(LAST_CITY_CODE_KEY, "") ?: ""

            updateCityText()
        }
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // A valid intent or event city is kept; otherwise the saved city replaces it before the
        // request. The restored city is not saved again here.
        if (!CityRepository.isValidCityCode(this.cityCode)) {
            restoreLastCity()
        }

        multiStateView?.setViewState(ViewState.LOADING)

        // The callback's list may be null, which showPorts treats as an error.
        TideApi.loadPortTotals(cityCode, this) { list ->
            showPorts(list)
        }
    }

    /**
     * 页面创建成功
     * @param savedInstanceState Bundle?
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 状态栏占位View的高度设为状态栏高度
        val params = binding.statusBarView.layoutParams as LinearLayout.LayoutParams
        // Sizes the placeholder view to the status bar height so the header starts below it.
        params.height = UltimateBarX.getStatusBarHeight() // 设置具体高度。
        binding.statusBarView.layoutParams = params
        binding.ivBack.setColorFilter(Color.WHITE)

        ClickUtils.setDebouncedClickDefault(binding.ivBack) { v -> onBackClicked(v) }

        // The intent must be read before setupPortView so the title and the saved city use the
        // intent's values.
        readIntentCity()

        setupPortView()

        bindCityButtons()
    }

    /**
     * 点击事件
     * @param v View?
     */
    override fun onClick(v: View?) {
        val id = v?.id
        // Both the header map icon and the empty view's map button open the port map.
        if (id == R.id.ivMapSelect || id == R.id.select_map_btn) {
            EventTracker.trackEvent("tide_mapselectionBtn_click")
            val intent = Intent(this, PortMapActivity::class.java)
            startActivity(intent)
        } else if (id == R.id.ivSelectCity || id == R.id.tvTitle || id == R.id.select_city_btn) {
            // Records the current city, when there is one, in the recently viewed port history
            // before opening the picker.
            if (!TextUtils.isEmpty(this.cityName)) {
                HistoryStore.add(
                    "port_recently_viewed_city",
                    this.cityName,
                    3
                )
            }
            EventTracker.trackEvent("weather_3days_tide_switchport")
            val intent = Intent(this, SelectPortActivity::class.java)
            // The current city is passed so the picker can start from it.
            intent.putExtra("cityCode", this.cityCode)
            intent.putExtra("cityName", this.cityName)
            startActivity(intent)
        }
    }

    /**
     * Delivered on the main thread because it updates views. selectedIndex is reset to 0 so the
     * new port list starts at its first tab unless a port matches portId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCity(port: PortItemModel) {
        this.cityCode = port.code
        this.cityName = port.name
        this.portId = port.port_id
        this.selectedIndex = 0

        setupPortView()

        loadData()
    }

    /**
     * The two accessors let TidePortTitleAdapter reach the activity's binding and port list.
     */
    companion object {
        /**
         * 上次选择的城市名字
         */
        const val LAST_CITY_NAME_KEY = "tide_last_selected_city_name"

        /**
         * 上次选择的城市编号
         */
        const val LAST_CITY_CODE_KEY = "tide_last_selected_city_code"

        /**
         *  获取Binding
         */
        fun getBindingOf(activity: TideActivity) = activity.binding

        /**
         *  获取Port
         */
        fun getPortListOf(activity: TideActivity) = activity.portList
    }
}

package com.sollevik.calendar.module.perpetual_calendar

import model.DayItem
import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.buildinfo.MainTabs
import app.calendar.CalendarDayHelper
import com.allen.library.helper.ShapeType
import com.allen.library.shape.ShapeTextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.appbar.AppBarLayout
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.R
import com.sollevik.calendar.common.AppConstants
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.JiriFilterModel
import com.sollevik.calendar.databinding.FloatingViewHomeLayoutBinding
import com.sollevik.calendar.databinding.PerpetualCalendarHomeBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.MainViewModel
import com.sollevik.calendar.module.perpetual_calendar.jiri.JiriOptionsPopup
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.module.weather.forecast40days.Weather40DaysViewModel
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import com.sollevik.calendar.view.calendar.CustomCalendarDayModel
import com.sollevik.calendar.view.datepicker.CustomYMDPicker
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.ScopeHelper
import com.petterp.floatingx.listener.control.IFxScopeControl
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.ixvatec.scaffold.widget.SimpleFragmentStatePagerAdapter
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import app.common.EventTracker
import app.common.disableOverScroll
import app.common.setTitleSpacing
import app.common.PageBackHandler
import app.common.PageRefreshListener
import app.common.TabPageCallback
import com.nlf.calendar.util.SolarUtil
import app.jiri.JiriFilterStore
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lunar.LunarTideUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import time2.TimeTicker
import app.weather3.WeatherAddressManager
import ui.view.ClickUtils
import ui.view.DimensionUtils
import ui.view.KeyValueStore
import weather.WeatherIconCache
import multistate.MultiStateView

@SuppressLint("SetTextI18n")
class PerpetualCalendarHomeFragment : BaseV2Fragment<PerpetualCalendarHomeBinding>(),
    PageRefreshListener, PageBackHandler, TabPageCallback {

    /**
     * Handle to the floating promo view; null whenever no promo is shown, so every cancel path
     * also clears it.
     */
    private var floatingView: IFxScopeControl<FrameLayout>? = null
    private val viewModel: PerpetualCalendarViewModel by activityViewModels()

    internal val mainViewModel: MainViewModel by activityViewModels()
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * Date key of the selected day as built by CalendarDayHelper.formatDateKey; to-do, forecast
     * and weather rows are looked up by comparing their date field to it.
     */
    private var selectedDateString = ""
    /**
     * If the stored "js_lingqian_showtime" value equals today, removes the promo and writes today
     * as the promo's last date. showFloatingView then skips it for the rest of the day.
     */
    private fun hideFloatingViewIfNeed() {
        if (KeyValueStore.get().getString("js_lingqian_showtime", "") == LunarTideUtils.todayDate()) {
            floatingView?.cancel()
            floatingView = null
            KeyValueStore.get().putString("home_floating_view_last_date", LunarTideUtils.todayDate())
        }
    }

    /**
     * Pushes the app bar content below the status bar and offsets the refresh header and
     * AppBarLayout by status bar plus a 50dp toolbar. For example, with a 72px status bar and a
     * 150px toolbar, both top margins become 222px, and the pager gets 150 + 222 = 372px of bottom
     * padding.
     */
    private fun initAppBarPlaceHolder() {
        val statusBarHeight = UltimateBarX.getStatusBarHeight()
        binding.flAppbarRootLayout.setPadding(0, statusBarHeight, 0, 0)

        val toolbarHeight = DimensionUtils.dpToPxInt(50f)
        val paddingTop = statusBarHeight + toolbarHeight

        (binding.refreshHeader.layoutParams as ViewGroup.MarginLayoutParams).run {
            topMargin = paddingTop
            binding.refreshHeader.layoutParams = this
        }

        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).run {
            topMargin = paddingTop
            binding.appBarLayout.layoutParams = this
        }
        binding.viewPager.setPadding(0, 0, 0, toolbarHeight + paddingTop)
    }

    private val forecast40DaysViewModel: Weather40DaysViewModel by activityViewModels()

    /**
     * Wires the header buttons; the jiri toggle is hidden when the init config has no jiri
     * filters, but its listener is still set.
     */
    private fun initClickListener() = binding.run {
        ClickUtils.setDebouncedClickDefault(stvBackToToday) {
            EventTracker.trackEvent("calendar_today")
            calendarView.scrollToCurrent(false)
        }
        ClickUtils.setDebouncedClickDefault(tvCurrentCalendarDate) {
            EventTracker.trackEvent("calendar_switch_date")
            val selected = calendarView.selectedCalendar
            val datePicker = CustomYMDPicker(
                requireActivity(),
                DayItem(year = selected.year, month = selected.month, day = selected.day)
            )
            // The picker's chosen date scrolls the calendar, which fires the select and
            // month-change listeners set in initViews.
            datePicker.dateListener = { year, month, day ->
                calendarView.scrollToCalendar(year, month, day)
            }
            datePicker.showPopupWindow()
        }
        ClickUtils.setDebouncedClickDefault(calendarCardView) {
            EventTracker.trackEvent("calendar_almanac")
            val mainActivity = requireActivity() as? MainActivity
            mainActivity?.selectTabByName("黄历")
        }
        val jiriFilter = AppInitConfig.loadInitInfo().jiri_filter
        if (jiriFilter.isNullOrEmpty()) {
            stvSwitchJiri.visibility = View.GONE
        }
        ClickUtils.setDebouncedClickDefault(stvSwitchJiri) {
            EventTracker.trackEvent("calendar_lucky_day")
            // Flips the filter row, then updateSwitchJiriButtonStyle reads the new visibility to
            // restyle the button and persist it, and a throttled query refreshes the marks.
            if (jiriFilterLayout.visibility == View.VISIBLE) {
                jiriFilterLayout.visibility = View.GONE
            } else {
                jiriFilterLayout.visibility = View.VISIBLE
            }
            updateSwitchJiriButtonStyle(true)
            queryHolidaysAndTodoList()
        }

        calendarCardView.clickSelectCityListener = {
            openAddressPage()
        }
    }

    /**
     * Starts the refresh header fully transparent and slides the app bar content up as the header
     * is pulled.
     */
    private fun initSmartRefreshLayout() {
        binding.refreshHeader.children.forEach {
            it.alpha = 0f
        }
        binding.refreshLayout.setOnMultiListener(object : com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            override fun onHeaderMoving(refreshHeader: com.scwang.smart.refresh.layout.api.RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                // Percent is capped at 1 so the bar moves at most its own height. For example,
                // percent 0.5 on a 300px bar gives translationY -150; percent 1.4 gives -300.
                val offsetPercent = min(percent, 1f)
                binding.flAppbarRootLayout.translationY = -offsetPercent * binding.flAppbarRootLayout.height
                val mainActivity = requireActivity() as? MainActivity
                mainActivity?.setIndicatorOffset(offsetPercent)
            }
        })
    }

    /**
     * Builds the feed tabs only once; later home data emissions return early because the indicator
     * already has a navigator, so fragments are never added twice.
     */
    private fun initTabLayout(data: PerpetualCalendarHomeData) {
        if (binding.tabIndicator.navigator != null) {
            // tabs already initialized
            return
        }
        data.feed_tabs.forEachIndexed { _, tab ->
            fragmentList.add(
                PerpetualCalendarTabFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("config", tab)
                    }
                }
            )
        }

        val fragmentStatePagerAdapter =
            SimpleFragmentStatePagerAdapter(childFragmentManager, fragmentList)
        // Keeps every tab page alive instead of only the neighbours of the current page.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.adapter = fragmentStatePagerAdapter

        // init tab
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = TabAdapter(data, this)
        binding.tabIndicator.run {
            navigator = commonNavigator
            commonNavigator.disableOverScroll()
            commonNavigator.setTitleSpacing(
                DimensionUtils.dpToPxInt(34f),
                DimensionUtils.dpToPxInt(24f),
                DimensionUtils.dpToPxInt(24f)
            )
            ViewPagerHelper.bind(this, binding.viewPager)
        }
    }

    /**
     * Sets up layout offsets, calendar range and listeners, and the jiri option chips; the
     * review-mode check only hides the toggle button.
     */
    private fun initViews() {
        initAppBarPlaceHolder()
        initSmartRefreshLayout()
        if (MainTabs.isReviewMode()) {
            binding.stvSwitchJiri.visibility = View.GONE
        }

        val calendarRange = AppInitConfig.loadInitInfo().calendar_range
        binding.calendarView.run {
            // Range spans from the first day of January in the start year to the last day of
            // December in the end year, using SolarUtil for the month length.
            setRange(calendarRange.start, 1, SolarUtil.getDaysOfMonth(calendarRange.start, 1),
                calendarRange.end, 12, SolarUtil.getDaysOfMonth(calendarRange.end, 12))
            // Month paging updates the header label and calls the unthrottled two-argument query
            // for the newly shown month.
            setOnMonthChangeListener { year, month ->
                setCurrentDate(year, month)
                queryHolidaysAndTodoList(year, month)
            }
            setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    EventTracker.trackEvent("calendar_date")
                    // Publishes the selection to the shared MainViewModel, then records the date
                    // key before the to-do lookup below so that lookup uses the new day.
                    mainViewModel.selectedDate().value = calendar
                    val year = calendar.year
                    val month = calendar.month
                    val day = calendar.day
                    recordSelectDate(year, month, day)
                    showCalendarCardInfo(year, month, day)
                    val todoRecord = viewModel.todoData.value
                    binding.todoCardView.setData(todoRecord?.list?.find { it.date == selectedDateString }?.events)
                    // The back-to-today button is shown only when the selected day is not today.
                    binding.stvBackToToday.visibility =
                        if (CalendarDayHelper.isTodayYmd(year, month, day)) View.GONE else View.VISIBLE
                }

                override fun onCalendarOutOfRange(calendar: Calendar?) { }
            })
        }

        ClickUtils.setDebouncedClickDefault(binding.ivActionAdd) {
            ClickActionExecutor.openScheme("bxwnl://todo_add")
        }

        AppInitConfig.loadInitInfo().jiri_filter?.let { jiriList ->
            if (jiriList.isNotEmpty()) {
                // Rebuilds the chip row from the config list. Each chip's text is the filter name,
                // which is how onJiriOptionChecked finds the chip to highlight.
                binding.llJiriOptions.removeAllViews()
                jiriList.forEachIndexed { index, jiriFilterModel ->
                    binding.llJiriOptions.addView(
                        ShapeTextView(requireActivity()).apply {
                            gravity = Gravity.CENTER
                            setTextColor(com.blankj.utilcode.util.ColorUtils.string2Int("#999999"))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(16f))
                            setPadding(
                                DimensionUtils.dpToPxInt(6f),
                                DimensionUtils.dpToPxInt(3f),
                                DimensionUtils.dpToPxInt(6f),
                                DimensionUtils.dpToPxInt(3f)
                            )
                            text = jiriFilterModel.name
                            shapeBuilder!!.setShapeType(ShapeType.RECTANGLE)
                                .setShapeCornersRadius(DimensionUtils.dpToPx(4f))
                                .setShapeSizeHeight(0)
                                .setShapeSizeWidth(0)
                                .into(this)

                            ClickUtils.setDebouncedClickDefault(this) { onJiriOptionChecked(jiriFilterModel, true) }
                        }, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                            // The first chip gets a 12dp left inset and the rest 2dp, with 2dp on
                            // the right of every chip.
                            leftMargin = if (index == 0) DimensionUtils.dpToPxInt(12f) else DimensionUtils.dpToPxInt(2f)
                            rightMargin = DimensionUtils.dpToPxInt(2f)
                        }
                    )
                }

                ClickUtils.setDebouncedClickDefault(binding.ivJiriMore) {
                    val jiriOptionsPopupView = JiriOptionsPopup(requireActivity())
                    // The popup reports picks through OptionCheckedListener, which receives this
                    // fragment.
                    jiriOptionsPopupView.listener = OptionCheckedListener(this)
                    jiriOptionsPopupView.showPopupWindow(binding.jiriFilterLayout)
                }
            }
        }
        // Restores the row visibility persisted by updateSwitchJiriButtonStyle.
        if (JiriFilterStore.isVisible()) {
            binding.jiriFilterLayout.visibility = View.VISIBLE
        } else {
            binding.jiriFilterLayout.visibility = View.GONE
        }
        // Posted so it runs after layout, when chip left and width are known for centering the
        // stored selection; false avoids issuing a data query.
        binding.jiriFilterLayout.post {
            onJiriOptionChecked(JiriFilterStore.getCheckedItem(), false)
        }
        updateSwitchJiriButtonStyle(false)
    }

    private fun notifyCalendarTodoChanged() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || !isBindingAvailable()) {
            return
        }
        val data = mutableListOf<CustomCalendarDayModel>()
        binding.calendarView.currentMonthCalendars?.forEach { cal ->
            cal.schemes?.forEach { scheme ->
                (scheme.obj as? CustomCalendarDayModel)?.run {
                    setHasTodo(false)
                    setJiri(false)
                    data.add(this)
                }
            }
        }

        // Each to-do date is matched by formatDate against the collected models; the flag is set
        // on the found object itself.
        viewModel.todoData.value?.list?.forEach {
            val day = data.find { model -> model.formatDate == it.date }
                ?: CalendarDayHelper.parseDate(it.date)
            day.setHasTodo(true)
            data.add(day)
        }

        viewModel.todoData.value?.jiri?.forEach {
            val day = data.find { model -> model.formatDate == it }
                ?: CalendarDayHelper.parseDate(it)
            day.setJiri(true)
            data.add(day)
        }
        // updateCalendarScheme keys entries by Calendar.toString(), so repeated models for the
        // same day end up as one entry, the last one added.
        updateCalendarScheme(data)
    }

    /**
     * Highlights the chip whose text equals the model's name and clears the others, stores the
     * choice, and optionally refreshes the marks. A model with id 0 is not a filter: it opens its
     * scheme and leaves the selection unchanged.
     */
    fun onJiriOptionChecked(jiriModel: JiriFilterModel?, requestData: Boolean) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        EventTracker.trackEvent(jiriModel?.umeng_stats_param)
        // A null model never equals 0 here, so it falls through and every chip is drawn unchecked.
        if (jiriModel?.id == 0) {
            ClickActionExecutor.openScheme(jiriModel.scheme)
            return
        }
        var checkedItemLeft = 0
        binding.llJiriOptions.children.forEach {
            if (it is ShapeTextView) {
                val isChecked = jiriModel?.name == it.text.toString()
                it.setTextColor(com.blankj.utilcode.util.ColorUtils.string2Int(if (isChecked) "#FFFFFF" else "#999999"))
                it.shapeBuilder!!
                    .setShapeSolidColor(if (isChecked) Color.parseColor("#CF8226") else 0)
                    .into(it)
                if (isChecked) {
                    // Stores the chip's horizontal center; for example, left 500 and width 100
                    // give 550.
                    checkedItemLeft = it.left + it.width / 2
                }
            }
        }
        jiriModel?.run {
            JiriFilterStore.setCheckedItem(this)
        }

        if (requestData) {
            queryHolidaysAndTodoList()
        }

        // Centers the checked chip: with center 550 on a 1080px screen the row scrolls to 550 -
        // 540 = 10. When no chip matched, the value stays 0 and the row is not scrolled.
        if (checkedItemLeft > 0) {
            binding.hsvJiri.run {
                post {
                    // 滚动到点击的view，并使其居中
                    scrollTo((checkedItemLeft - AppConstants.SCREEN_WIDTH * 0.5).toInt(), 0)
                }
            }
        }
    }

    /**
     * Throttled entry point used by UI actions and observers. The last request time is persisted,
     * so a call at 1150ms after one at 1000ms (a 150ms gap) is dropped; it then queries the month
     * of the selected day.
     */
    private fun queryHolidaysAndTodoList() {
        // ignore requests repeated within 200 ms
        val lastTime = com.blankj.utilcode.util.SPStaticUtils.getLong("todo_request_time", 0L)
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime < 200) {
            return
        }
        com.blankj.utilcode.util.SPStaticUtils.put("todo_request_time", System.currentTimeMillis())
        val calendar = binding.calendarView.selectedCalendar
        queryHolidaysAndTodoList(calendar.year, calendar.month)
    }

    /**
     * Sets the selected key before refreshing weather, since the forecast request and its observer
     * both use selectedDateString.
     */
    private fun recordSelectDate(year: Int, month: Int, day: Int) = CalendarDayHelper.formatDateKey(year, month, day).let {
        selectedDateString = it
        refreshWeatherInfo()
    }

    /**
     * Does nothing when no address has been chosen yet.
     */
    private fun refreshWeatherInfo() {
        val addressModel = WeatherAddressManager.getLastSelectedAddress()
        if (addressModel != null) {
            fetchWeatherCardInfo(addressModel)
        }
    }

    /**
     * Selects today in this fragment's state and header label without moving the calendar itself.
     */
    fun setCurrentDate() = com.nlf.calendar.Solar.fromDate(com.blankj.utilcode.util.TimeUtils.getNowDate()).let {
        recordSelectDate(it.getYear(), it.getMonth(), it.getDay())
        setCurrentDate(it.getYear(), it.getMonth())
    }

    override fun onCreateAppBarView(): View? = null

    override fun onCreateMultiStateView(): MultiStateView? = null

    override fun onPageRefresh() {
        loadData()
    }

    /**
     * Stamps the refresh time on the view model, fills the cards for the calendar's current day,
     * and then builds the tabs and promo.
     */
    private fun setHomePageData(data: PerpetualCalendarHomeData) {
        viewModel.lastRefreshTime = System.currentTimeMillis()
        binding.run {
            showCalendarCardInfo(calendarView.curYear, calendarView.curMonth, calendarView.curDay)
            queryHolidaysAndTodoList()
            toolsCardView.setData(data.almanac_tools)

            calendarCardView.showAd(requireActivity(), data.alliance_ad_conf.banner)
            webActivityCardView.bindModel(requireActivity(), data.ad_data)
        }
        initTabLayout(data)

        showFloatingView(data.float_block)
    }

    /**
     * Always removes any existing promo first. No new one is shown when the icon is empty or the
     * promo was closed or hidden earlier today.
     */
    private fun showFloatingView(floatBlock: PerpetualCalendarHomeData.FloatBlock) {
        floatingView?.cancel()
        floatingView = null
        if (floatBlock.icon.isEmpty()) {
            return
        }
        if (KeyValueStore.get().getString("home_floating_view_last_date", "") == LunarTideUtils.todayDate()) {
            return
        }
        val contentBinding =
            FloatingViewHomeLayoutBinding.bind(
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.floating_view_home_layout,
                    binding.contentLayout, false
                )
            )
        // Reuses the old controller and autoplays animated images loaded from the icon URI.
        contentBinding.ivFloatingIcon.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(contentBinding.ivFloatingIcon.controller)
            .setAutoPlayAnimations(true)
            .setUri(Uri.parse(floatBlock.icon))
            .build()

        val keyLastDate = "home_floating_view_last_date"
        // Closing records today so neither this method nor hideFloatingViewIfNeed shows it again
        // until the date changes.
        ClickUtils.setDebouncedClickDefault(contentBinding.closeImage) {
            floatingView?.cancel()
            floatingView = null
            KeyValueStore.get().putString(keyLastDate, LunarTideUtils.todayDate())
            EventTracker.trackEvent("calendar__draw_pop_up_close")
        }
        ClickUtils.setDebouncedClickDefault(contentBinding.ivFloatingIcon) {
            ClickActionExecutor.openScheme(floatBlock.scheme)
        }

        // Anchored to the right or bottom with 60dp and 80dp offsets inside contentLayout, and
        // stored before show so later cancels can reach it.
        ScopeHelper.builder()
            .setLayoutView(contentBinding.root)
            .setX(DimensionUtils.dpToPx(60f))
            .setY(DimensionUtils.dpToPx(80f))
            .setGravity(FxGravity.RIGHT_OR_BOTTOM)
            .build().toControl(binding.contentLayout).run {
                floatingView = this
                show()
                // After showing, moves the view 150dp further up from its current position without
                // animation.
                lifecycleScope.launch {
                    floatingView!!.getManagerView()?.run {
                        moveLocation(x, y - DimensionUtils.dpToPx(150f), false)
                    }
                }
            }
    }

    override fun loadData() {
        viewModel.loadHomeData()
    }

    /**
     * Initialization runs before the observers so that selectedDateString and the header label
     * exist when the first emissions arrive.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        initViews()
        initClickListener()
        setCurrentDate()

        // Only successful results update the page; failures are ignored here.
        viewModel.homeData.observe(this) { homeDataResult ->
            homeDataResult.onSuccess {
                setHomePageData(it)
            }
        }

        // Shows the selected day's events on the to-do card and redraws the calendar marks for
        // every date.
        viewModel.todoData.observe(this) {
            binding.todoCardView.setData(it.list?.find { day -> selectedDateString == day.date }?.events)
            notifyCalendarTodoChanged()
        }

        // Shows the forecast entry matching the selected day, caches all entries for the day-cell
        // icons, and redraws; after getIcon for today completes, it redraws once more.
        forecast40DaysViewModel.results.observe(this) { result ->
            result.onSuccess { forecastList ->
                binding.calendarCardView.weatherData = forecastList.find { it.date == selectedDateString }
            }
            WeatherIconCache.setCachedEntries(result.getOrNull())
            binding.calendarView.update()
            lifecycleScope.launch {
                WeatherIconCache.getIcon(LunarTideUtils.todayDate())
                binding.calendarView.update()
            }
        }

        // A null address is ignored, so the weather card keeps its last data.
        WeatherAddressManager.getSelectedAddressLiveData().observe(this) { selectedAddress ->
            fetchWeatherCardInfo(selectedAddress ?: return@observe)
        }

        // User refreshes and clock ticks requery the marks, but only after home data has loaded
        // successfully.
        UserInfoHelper.getRefreshTime().observe(this) {
            viewModel.homeData.value?.onSuccess {
                queryHolidaysAndTodoList()
            }
        }

        TimeTicker.getTicker().observe(this) {
            viewModel.homeData.value?.onSuccess {
                queryHolidaysAndTodoList()
            }
        }
        // Runs once the page is resumed, when the RESUMED guard in notifyCalendarTodoChanged lets
        // it through.
        lifecycleScope.launchWhenResumed {
            launch {
                notifyCalendarTodoChanged()
            }
        }
        lifecycleScope.launch {
            launch {
                withContext(Dispatchers.IO) {
                    com.nlf.calendar.Lunar.fromDate(com.blankj.utilcode.util.TimeUtils.string2Date(LunarTideUtils.todayDate(), "yyyy-MM-dd"))
                }
            }
            launch {
                refreshWeatherInfo()
            }
            launch { collectCalendarUpdate() }
            launch { collectWebActivityCard() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes this fragment so the view model can decide whether the home data is stale.
        viewModel.refreshIfExpired(this)
        hideFloatingViewIfNeed()
    }

    /**
     * While the refresh layout is in its two-level state, collapses that state and returns false;
     * otherwise returns true.
     */
    override fun isPageBackPressedEnabled(): Boolean = if (binding.refreshLayout.state == RefreshState.TwoLevel || binding.refreshLayout.state == RefreshState.TwoLevelReleased) {
        binding.header.finishTwoLevel()
        false
    } else {
        true
    }

    /**
     * If the app bar is fully collapsed, the current tab either expands the bar when it is already
     * at its top or handles the reselect itself; otherwise the bar is simply expanded.
     */
    override fun onTabReSelected() {
        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).run {
            val appBarLayoutBehavior = behavior as AppBarLayout.Behavior
            // The offset is negative while collapsing, so its absolute value equal to
            // totalScrollRange means fully collapsed.
            if (abs(appBarLayoutBehavior.topAndBottomOffset) == binding.appBarLayout.totalScrollRange) {
                (fragmentList.getOrNull(binding.viewPager.currentItem) as? TabPageCallback)?.let {
                    if (it.isPageAtTop()) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0)
                    } else {
                        it.onTabReSelected()
                    }
                }
            } else {
                appBarLayoutBehavior.setTopAndBottomOffset(0)
            }
        }
    }

    /**
     * Header label: the year and month numbers, each followed by its Chinese unit character.
     */
    private fun setCurrentDate(year: Int, month: Int) {
        binding.tvCurrentCalendarDate.text = "$year" + "年" + "$month" + "月"
    }

    private fun queryHolidaysAndTodoList(year: Int, month: Int) {
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                collectCurrentMonthDayModels()
            }
            updateCalendarScheme(list)
            notifyCalendarTodoChanged()
            viewModel.loadCalendarTodos(year, month)
        }
    }

    /**
     * Replaces every scheme on the calendar with this list, keyed by Calendar.toString(), then
     * redraws.
     */
    private fun updateCalendarScheme(list: List<CustomCalendarDayModel>) {
        binding.calendarView.setSchemeDate(
            mutableMapOf<String, Calendar>().apply {
                list.forEach {
                    val calendar = CalendarDayHelper.toCalendar(it)
                    this[calendar.toString()] = calendar
                }
            })
        binding.calendarView.update()
    }

    private fun openAddressPage() {
        WeatherAddressManager.openAddressPage()
    }

    private fun fetchWeatherCardInfo(selectedAddress: SelectedAddressModel) {
        // The forecast is requested for the selected day at the address's lonLat; the results
        // observer fills the calendar card.
        forecast40DaysViewModel.loadForecast(selectedDateString, selectedAddress.lonLat)
    }

    private fun showCalendarCardInfo(year: Int, month: Int, day: Int) = CalendarDayHelper.buildDayInfo(year, month, day).let {
        binding.calendarCardView.setData(it)
    }

    /**
     * Styles the toggle from the filter row's current visibility and persists that state. The
     * tracking event is sent only when enableStatistics is true, which here is only the user
     * toggle, not the initial setup.
     */
    private fun updateSwitchJiriButtonStyle(enableStatistics: Boolean) {
        if (binding.jiriFilterLayout.visibility == View.VISIBLE) {
            binding.stvSwitchJiri.run {
                text = "隐藏吉日"
                setTextColor(com.blankj.utilcode.util.ColorUtils.string2Int("#D32D25"))
                shapeBuilder!!
                    .setShapeSolidColor(Color.WHITE)
                    .into(this)
                JiriFilterStore.setVisible(true)
                if (enableStatistics) {
                    EventTracker.trackEvent("calendar_lucky_day1")
                }
            }
        } else {
            binding.stvSwitchJiri.run {
                text = "择吉日"
                setTextColor(Color.WHITE)
                shapeBuilder!!
                    .setShapeSolidColor(0)
                    .into(this)
                JiriFilterStore.setVisible(false)
                if (enableStatistics) {
                    EventTracker.trackEvent("calendar_lucky_day0")
                }
            }
        }
    }
}

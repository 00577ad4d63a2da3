/*
 * Shows the weather page for one city inside a tab. It observes a per-fragment WeatherViewModel,
 * an activity-wide Weather40DaysViewModel and an ad flow, and passes each successful result to a
 * bound card view; the weather result alone switches the multi-state view between loading, content
 * and error. loadData sends the ad, weather, moon and 40-day requests, plus a tide request for
 * tide cities. The hourly and 15-day horizontal lists are linked: scrolling either one turns its
 * pixel offset into a fraction of its maximum offset and scrolls the other list to the same
 * fraction. The vertical scroll position is passed to a parent ChildScrollListener as a flag for
 * having scrolled past 200dp.
 */
package com.sollevik.calendar.module.weather.home

import com.sollevik.calendar.common.ttad.banner.AdBannerPresenter
import app.ads.AdSdkInitializer
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import region.CityRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.AppConstants
import com.drake.brv.DefaultDecoration
import com.sollevik.calendar.common.model.WebActivityCardModel
import com.sollevik.calendar.common.ttad.banner.TTAdBannerModel
import com.sollevik.calendar.databinding.WeatherHomeChildBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.weather.forecast40days.Weather40DaysViewModel
import com.sollevik.calendar.module.weather.home.adapter.DaysForecastAdapter
import com.sollevik.calendar.module.weather.home.adapter.HourlyRvAdapter
import com.sollevik.calendar.module.weather.hourly_index.HourlyIndexActivity
import com.sollevik.calendar.module.weather.model.CityLimitModel
import com.sollevik.calendar.module.weather.model.MoonModel
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import com.sollevik.calendar.module.weather.model.TideInfo
import com.sollevik.calendar.module.weather.model.WeatherViewData
import com.sollevik.calendar.module.weather.util.WeatherKtUtils
import com.ixvatec.scaffold.stateview.ViewState
import app.common.PageRefreshListener
import app.common.PageShareListener
import app.common.TabPageCallback
import app.common.Result2
import lunar.LunarTideUtils
import ui.view.DimensionUtils
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.weather3.ChildScrollListener
import app.weather3.TideCard
import app.weather3.WeatherAddressManager
import drawable.DrawableUtils
import weather.dto.WeatherDailySimpleInfo
import weather.dto.WeatherDataHolder

/**
 * Pull-to-refresh, onPageRefresh and onRefresh all end in loadData; onTabReSelected and
 * onClickPageShare act on data that is already loaded.
 */
class WeatherHomeChildFragment : BaseV2Fragment<WeatherHomeChildBinding>(), SwipeRefreshLayout.OnRefreshListener,
    PageRefreshListener, TabPageCallback, PageShareListener {

    /**
     * Created on the first successful ad result and reused for every later one.
     */
    private var adHelper: AdBannerPresenter? = null

    /**
     * Scoped to this fragment, so each city page has its own weather state;
     * forecast40DaysViewModel below is scoped to the host activity and shared with it.
     */
    private val viewModel: WeatherViewModel by viewModels()

    private val forecast40DaysViewModel: Weather40DaysViewModel by activityViewModels()

    //记录主体ScrollView下滑高度
    private var lastScrollY = 0

    /**
     * Read once, on first access; requireArguments throws if the fragment has no arguments, and a
     * missing "address" entry makes the later !! uses in loadData and sharing throw.
     */
    private val selectedAddressModel by lazy {
        requireArguments().getParcelable<SelectedAddressModel>("address")
    }

    /**
     * The pixel sizes are set before initViews because the scroll listeners and initHourlyViews
     * use them in their offset arithmetic.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        multiStateView?.setViewState(ViewState.LOADING)

        mDaysItemWidth = DimensionUtils.dpToPxInt(68f)
        mScreenWidth = AppConstants.SCREEN_WIDTH
        mLRMargin = DimensionUtils.dpToPxInt(30f)

        initViews()
        initContentScrollListener()
        // A successful result is drawn before the content state is shown; any failure shows the
        // error state and leaves the previous views as they are.
        viewModel.weatherResultData.observe(this) { result: Result<WeatherDataHolder> ->
            if (result.isSuccess) {
                showResultData(result.getOrThrow())
                multiStateView?.setViewState(ViewState.CONTENT)
            } else {
                multiStateView?.setViewState(ViewState.ERROR)
            }
        }

        // Moon data feeds both the sunrise/sunset view and the moon card; failures are ignored.
        viewModel.moonLiveData.observe(this) { result: Result<List<MoonModel>> ->
            if (result.isSuccess) {
                binding.sunriseSunsetView.setMoonData(result.getOrThrow())

                binding.moonCardView.setData(result.getOrThrow())
            }
        }

        binding.weatherInfoView.selectedAddressModel = selectedAddressModel

        // On failure the exception is still passed to the info view, and the activity card is
        // bound to an empty WebActivityCardModel so that it does not keep stale content.
        viewModel.cityLimitLiveData.observe(this) { result: Result<Pair<CityLimitModel, WebActivityCardModel?>> ->
            if (result.isSuccess) {
                binding.weatherInfoView.updateCityLimit(Result.success(result.getOrThrow().first))
                binding.webActivityCardView.bindModel(
                    requireActivity(),
                    result.getOrThrow().second
                )
            } else {
                binding.weatherInfoView.updateCityLimit(Result.failure(result.exceptionOrNull()!!))
                binding.webActivityCardView.bindModel(
                    requireActivity(),
                    WebActivityCardModel()
                )
            }
        }

        forecast40DaysViewModel.results.observe(this) { result: Result<List<WeatherDailySimpleInfo>> ->
            if (result.isSuccess) {
                binding.forecast40DaysCardView.setData(result.getOrThrow())
            }
        }

        // collectLatest cancels an unfinished block when a new value arrives; only Result2.Success
        // is handled, and its payload is cast to a nullable TTAdBannerModel.
        lifecycleScope.launch {
            viewModel.adFlow.collectLatest { result: Result2<*> ->
                if (result is Result2.Success<*>) {
                    showAdData(result.payload as TTAdBannerModel?)
                }
            }
        }

        multiStateView?.setViewState(ViewState.LOADING)
    }

    override fun onResume() {
        super.onResume()

        // Sends the saved scroll state to the parent again when the page returns to the
        // foreground, but only after lazy initialization has finished.
        if (isLazyInitCompleted) {
            notifyContentScrolled()
        }

        if (isLazyInitCompleted) {
            // The date on the info view is refreshed only when a last longitude/latitude has been
            // stored.
            if (WeatherAddressManager.getLastLonLat().isNotEmpty()) {
                binding.weatherInfoView.updateDate()
            }
        }
        viewModel.refreshIfStale(this)
    }

    override fun onPause() {
        // Stops voice playback before the page leaves the foreground.
        binding.weatherInfoView.stopVoice()
        super.onPause()
    }

    override fun onTabReSelected() {
        // Scrolls to the top only when content is showing and the view is not already at the top
        // (canScrollVertically(-1) is true while it can still scroll up).
        if (multiStateView?.state == ViewState.CONTENT) {
            if (binding.homeScrollView.canScrollVertically(-1)) {
                binding.homeScrollView.smoothScrollTo(0, 0)
            }
        }
    }

    override fun onRefresh() {
        // The spinner is hidden after a fixed second, whether or not the requests have finished;
        // loadData starts right away.
        lifecycleScope.launch {
            delay(1000)
            binding.refreshLayout.isRefreshing = false
        }
        loadData()
    }

    override fun loadData() {
        // Ads are requested only after the ad SDK reports that it is initialized.
        if (AdSdkInitializer.initialized) {
            viewModel.fetchAdData()
        }

        viewModel.fetchWeatherData(viewLifecycleOwner, selectedAddressModel!!)

        viewModel.loadMoonData(viewLifecycleOwner, selectedAddressModel!!)

        // The hyphens are removed, so a dash-separated date string becomes digits only before it
        // is passed with the city's lonLat.
        val todayDate = LunarTideUtils.todayDate().replace("-", "")
        forecast40DaysViewModel.loadForecast(todayDate, selectedAddressModel!!.lonLat)

        // The tide card is loaded only for cities CityRepository reports as having a tide port.
        selectedAddressModel?.cityCode?.let {
            if (CityRepository.isTideCity(it)) {
                initTide()
            }
        }
    }


    /**
     * Pixel sizes, set in onPageViewCreated: the side margin, the screen width and the width of
     * one daily item.
     */
    private var mLRMargin = 0
    private var mScreenWidth = 0
    private var mDaysItemWidth = 0

    private var rvHourlyLayoutManager: LinearLayoutManager? = null
    private var rvDailyLayoutManager: LinearLayoutManager? = null
    /**
     * Divider width in px; it is used both when drawing the divider and when computing offsets, so
     * the computed positions match the drawn layout.
     */
    private var rvDailyDividerWidth = 0
    private var rvHourlyAdapter: HourlyRvAdapter? = null
    private var daysForecastAdapter: DaysForecastAdapter? = null
    private var mHourlyViewMaxOffset = 0;//（逐小时余天气面板可以横向移动的最大距离）
    private var mDaysRvMaxOffset = 0;//（天气RV可以横向移动的最大距离）

    /**
     * Wires the refresh listener, the sunrise/sunset icons, both horizontal lists and the click on
     * the hourly index.
     */
    private fun initViews() {
        binding.refreshLayout.setOnRefreshListener(this)

        DrawableUtils.setLeftDrawable(binding.tvSunrise,
            R.drawable.hourly_forecast_sunrise,
            DimensionUtils.dpToPxInt(14f),
            DimensionUtils.dpToPxInt(14f)
        )
        binding.tvSunrise.compoundDrawablePadding = DimensionUtils.dpToPxInt(3f)
        DrawableUtils.setLeftDrawable(binding.tvSunset,
            R.drawable.hourly_forecast_sunset,
            DimensionUtils.dpToPxInt(14f),
            DimensionUtils.dpToPxInt(14f)
        )
        binding.tvSunset.compoundDrawablePadding = DimensionUtils.dpToPxInt(3f)

        rvDailyDividerWidth = DimensionUtils.dpToPxInt(0.5f);
        rvDailyLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.forecast15DaysRecycler.layoutManager = rvDailyLayoutManager
        binding.forecast15DaysRecycler.setHasFixedSize(true)
        binding.forecast15DaysRecycler.addItemDecoration(
            DefaultDecoration(requireActivity()).apply {
                setColor(Color.parseColor("#F5F5F5"))
                setDivider(rvDailyDividerWidth)
            }
        )
        rvHourlyLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.hourlyRecycler.layoutManager = rvHourlyLayoutManager
        // Starts with a default list; the item width is set later in initHourlyViews, once the
        // hourly view has been measured.
        rvHourlyAdapter = HourlyRvAdapter(HourlyRvAdapter.createDefaultList())
        binding.hourlyRecycler.adapter = rvHourlyAdapter
        bindScrollListener();
        binding.fishingIndexView.setHourlyIndexClickListener {
            val intent = Intent(requireActivity(), HourlyIndexActivity::class.java)
            intent.putExtra("title", selectedAddressModel?.name)
            startActivity(intent)
        }
    }

    /**
     * Each listener scrolls the other list by the difference between its target and current
     * offset, so the echo settles: daily at 637 of 1274 gives fraction 0.5; with an hourly max of
     * 2000 the target is 1000, and an hourly list at 900 moves by 100; its own listener then
     * computes 1000/2000*1274 - 637 = 0.
     */
    private fun bindScrollListener() {
        binding.forecast15DaysRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips the work until a positive maximum offset exists, which also avoids
                // dividing by zero.
                if (mDaysRvMaxOffset < 1) return
                val scrollOffset = getRvScrollOffset(rvDailyLayoutManager!!, rvDailyDividerWidth);
                val fraction = (scrollOffset * 1f) / mDaysRvMaxOffset
                val layoutParams =
                    binding.daysItemSectionIcon.layoutParams as RelativeLayout.LayoutParams
                // The icon slides from mDaysItemWidth + divider at fraction 0 to mScreenWidth -
                // mLRMargin - mDaysItemWidth at fraction 1; with an item of 204, a screen of 1080
                // and a margin of 90, that is 204 + divider to 786.
                layoutParams.leftMargin = (mDaysItemWidth + (mScreenWidth - mLRMargin - mDaysItemWidth * 2) * fraction + (1 - fraction) * rvDailyDividerWidth).toInt()
                binding.daysItemSectionIcon.layoutParams = layoutParams

                // The wave view is shifted left by the same pixel offset as the daily list.
                binding.monthWaveView.update(0, -scrollOffset)

                val range = fraction * mHourlyViewMaxOffset
                val scrollBy = range - getRvScrollOffset(rvHourlyLayoutManager!!, 0)
                binding.hourlyRecycler.scrollBy(scrollBy.toInt(), 0)
            }
        })

        binding.hourlyRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Same guard as in the daily listener, so that the division below never runs with
                // a zero maximum.
                if (mHourlyViewMaxOffset < 1) return
                val scrollOffset = getRvScrollOffset(rvHourlyLayoutManager!!, 0);
                binding.hourlyForecastView.scrollToOffset(scrollOffset, mHourlyViewMaxOffset)
                // A target offset in px for the daily list. For example, hourly 500 of 2000 with a
                // daily max of 1274 gives 318.5.
                val targetOffset = scrollOffset * 1f / mHourlyViewMaxOffset * mDaysRvMaxOffset;
                val scrollBy = targetOffset - getRvScrollOffset(rvDailyLayoutManager!!, rvDailyDividerWidth)
                binding.forecast15DaysRecycler.scrollBy(scrollBy.toInt(), 0)

                // The sunrise and sunset labels follow whichever hourly entry the view reports as
                // current; both labels become empty when it has no astro data.
                binding.tvSunrise.text =
                    binding.hourlyForecastView.currentHourlyData?.astro?.sunrise?.time
                binding.tvSunset.text =
                    binding.hourlyForecastView.currentHourlyData?.astro?.sunset?.time
            }
        })
    }

    /**
     * Assumes every item has the width of the first visible one: position*width + (width - right)
     * + position*divider. Position 3, width 204, right 100 and divider 1 give 612 + 104 + 3 = 719.
     * Returns 0 when no view is found, as happens with an empty list.
     */
    private fun getRvScrollOffset(linearLayoutManager: LinearLayoutManager, dividerWidth: Int): Int {
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        val holderView =
            linearLayoutManager.findViewByPosition(firstVisibleItemPosition) ?: return 0;
        val width = holderView.width
        return firstVisibleItemPosition * width - holderView.right + width + firstVisibleItemPosition * dividerWidth
    }

    private fun showAdData(adModel: TTAdBannerModel?) {
        if (adHelper == null) {
            adHelper = AdBannerPresenter(requireActivity(), binding.adContainer)
        }
        adHelper?.show(adModel, DimensionUtils.dpToPxInt(30f))
    }

    /**
     * Each card is filled only when its part of the response is present; missing sections leave
     * that card's previous content in place.
     */
    @SuppressLint("SetTextI18n")
    private fun showResultData(data: WeatherDataHolder) {
        data.resultDataModel?.run {
            result?.run {
                daily?.let {
                    binding.forecast15DaysSummary.text = WeatherKtUtils.summarizeDailyModel(it)
                }
            }
        }
        val resultDataModel = data.resultDataModel

        // Records the time of every successful result, whether or not the sections below are
        // present.
        viewModel.lastRefreshTime = System.currentTimeMillis()
        resultDataModel?.result?.let {
            binding.weatherInfoView.bindWeather(it)
        }

        //未来小时天气
        initHourlyViews(data.weatherViewData)

        data.resultDataModel?.result?.realtime?.let {
            binding.professionalDataView.bindData(it, data.resultDataModel?.result!!)
        }

        //生活指数
        data.resultDataModel?.result?.daily?.life_index?.let {
            binding.lifeTipsView.setData(it)
            // On click, serializes the daily block to JSON and routes to the detail page with the
            // city name.
            binding.lifeTipsView.onItemClickListener = {
                ARouter.getInstance()
                    .build("/weather/life_tips_detail")
                    .withString("data", GsonUtils.toJson(data.resultDataModel?.result?.daily))
                    .withString("address", selectedAddressModel?.name)
                    .navigation()
            }
        }

        data.resultDataModel?.result?.realtime?.let {
            binding.fishingIndexView.setData(it, data.weatherViewData)
        }

        data.resultDataModel?.result?.daily?.let {
            binding.sunriseSunsetView.setSunriseSunsetData(it)
        }
    }

    private fun initHourlyViews(weatherData: WeatherViewData?) {
        // Returns early unless both the hourly list and the day labels are non-empty, leaving both
        // offsets and all views as they were.
        if (weatherData == null || weatherData.hourlyDataList == null || weatherData.hourlyDataList!!.isEmpty() || weatherData.daysWeatherInfo == null || weatherData.daysWeatherInfo.xVals.isNullOrEmpty()) return;
        binding.hourlyForecastView.setData(weatherData.hourlyDataList);
        // The distance the drawn hourly chart extends beyond its container; a view of 3000 in a
        // container of 1000 gives 2000.
        mHourlyViewMaxOffset =
            binding.hourlyForecastView.viewWidth - binding.hourlyForecastContainer.width
        // Gives the hourly recycler's item the chart's width, so the recycler scrolls as far as
        // the chart extends.
        rvHourlyAdapter!!.setItemWidth(binding.hourlyForecastView.viewWidth)
        val daysCnt = weatherData.daysWeatherInfo?.xVals?.size ?: 0

        //（日期项宽度之和 - 屏幕宽度 + 左右边距 + 分割线宽度之和）
        mDaysRvMaxOffset =
            mDaysItemWidth * daysCnt - mScreenWidth + mLRMargin + (daysCnt - 1) * DimensionUtils.dpToPxInt(
                0.5f
            )


        binding.maxTempText.run {
            val layoutParams = layoutParams as RelativeLayout.LayoutParams;
            // Places the label's top 20px above the bottom edge that the hourly view reports for
            // its maximum temperature.
            layoutParams.topMargin = binding.hourlyForecastView.maxTempBottom - 20
            setLayoutParams(layoutParams)
            text = binding.hourlyForecastView.getMaxTempText()
        }
        binding.minTempText.run {
            val layoutParams = layoutParams as RelativeLayout.LayoutParams;
            layoutParams.topMargin = binding.hourlyForecastView.minTempBottom - 20
            setLayoutParams(layoutParams)
            text = binding.hourlyForecastView.getMinTempText()
        }

        // The adapter is created once; later results only replace its list, and its item-click
        // listener does nothing.
        if (daysForecastAdapter == null) {
            daysForecastAdapter =
                DaysForecastAdapter(weatherData.daysWeatherInfo.xVals).apply {
                    setOnItemClickListener { adapter, view, position ->
                    }
                }
            binding.forecast15DaysRecycler.setAdapter(daysForecastAdapter)
        } else {
            daysForecastAdapter!!.setList(weatherData.daysWeatherInfo.xVals)
        }

        binding.monthWaveView.bindData(weatherData.daysWeatherInfo)


        binding.hourlyRecycler.let {
            // After 200ms the hourly list is reset to its start, and on the next frame it is
            // scrolled by the current hour's x offset; that scroll fires the listener, which moves
            // the daily list to match.
            it.postDelayed({
                it.scrollToPosition(0)
                it.post {
                    it.scrollBy(
                        binding.hourlyForecastView.currentHourScrollX,
                        0
                    )
                }
            }, 200)
        }
    }

    /**
     * Built on first use with the city code and then reused each time the tide card is rebuilt.
     */
    private var mTideCard: TideCard? = null

    private var listTide: java.util.ArrayList<TideInfo> = java.util.ArrayList<TideInfo>()

    /**
     * Hides the card first, so that it stays hidden when the list is empty or its first entry
     * fails isValidData.
     */
    private fun addTideCard() {
        binding.tideCardBinding.root.visibility = View.GONE
        if (listTide.isEmpty()) return
        val firstTideInfo: TideInfo = listTide[0]
        if (mTideCard == null) {
            val cityCode = selectedAddressModel?.cityCode ?: ""
            mTideCard = TideCard(cityCode, context, false, 0)
        }
        val tideCard = mTideCard
        if (tideCard != null && tideCard.isValidData(firstTideInfo)) {
            binding.tideCardBinding.root.visibility = View.VISIBLE
            tideCard.attachView(binding.tideCardBinding.root)
            tideCard.rebuild()
        }

    }


    /**
     * Clears old entries before the request; the callback is ignored unless the fragment is
     * resumed, and a null list leaves the card as it is.
     */
    private fun initTide() {
        listTide.clear()
        TideLoader.loadTides(
            selectedAddressModel?.cityCode,
            this
        ) { list: ArrayList<TideInfo>? ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (list != null) {
                    listTide = list
                    addTideCard()
                }
            }
        }
    }


    override fun onClickPageShare() {
        // Any null value or failure is wrapped into a failed Result instead of being thrown, and
        // that Result is passed to the popup as it is.
        val cityLimitModel = runCatching {
            viewModel.cityLimitLiveData.value!!.getOrThrow().first
        }

        // The popup opens only when the latest weather result holds a resultDataModel.result.
        viewModel.weatherResultData.value?.let { result: Result<WeatherDataHolder> ->
            val weatherResult = result.getOrNull()?.resultDataModel?.result ?: return@let
            val popup =
                WeatherHomeSharePopup(
                    requireActivity(),
                    selectedAddressModel!!,
                    weatherResult,
                    cityLimitModel
                )
            popup.showPopupWindow()
        }
    }

    /**
     * Returns null, so this page supplies no app bar view.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageRefresh() {
        onRefresh()
    }

    /**
     * Scroll threshold of 200dp, in px, used for the flag sent to the parent.
     */
    private var toolBarMaxScrollHeight = DimensionUtils.dpToPxInt(200f)

    /**
     * Does nothing unless the parent fragment implements ChildScrollListener; it passes true once
     * lastScrollY is past the threshold.
     */
    private fun notifyContentScrolled() {
        val listener = parentFragment as? ChildScrollListener ?: return
        listener.onChildContentScrolled(lastScrollY > toolBarMaxScrollHeight)
    }

    private fun initContentScrollListener() {
        // Ignores scroll events unless the fragment is resumed; the stored lastScrollY is what
        // onResume sends again.
        binding.homeScrollView.viewTreeObserver.addOnScrollChangedListener {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return@addOnScrollChangedListener
            }
            lastScrollY = binding.homeScrollView.scrollY
            notifyContentScrolled()
        }
    }
}

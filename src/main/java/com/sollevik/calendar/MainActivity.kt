/*
 * Hosts a bottom tab bar above one fragment container and keeps the two in step. onPageViewCreated
 * loads the tab names, icons and fragments from MainTabs, adds every fragment to the container,
 * then builds the indicator, which reads those same arrays. A tab click goes through selectTab,
 * which updates the indicator highlight, the visible fragment and the index pair together.
 * Clicking the tab already selected goes to that fragment's TabPageCallback instead. Back presses
 * ask the selected fragment first, then go to the double-press exit timer, while startup work, the
 * update check, push handling and a popup are deferred by timers and coroutines.
 */
package com.sollevik.calendar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.buildinfo.MainTabs
import app.common.PageBackHandler
import app.common.EventTracker
import app.common.TabPageCallback
import app.update.UpdateManager
import startup.StartupHelper
import stats.StatsHelper
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.popup.jieqi.JieqiPopupWindow
import com.sollevik.calendar.common.push.PushManager
import com.sollevik.calendar.databinding.ActivityMainBinding
import com.sollevik.calendar.databinding.MainTabItemBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.umeng.analytics.MobclickAgent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import multistate.MultiStateView
import java.util.Arrays
import java.util.Calendar
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.blankj.utilcode.util.FragmentUtils
import pagertitle.PagerTitleChangeListener
import android.graphics.Color
import net.lucode.hackware.magicindicator.FragmentContainerHelper

class MainActivity : BaseV2Activity<ActivityMainBinding>() {

    /**
     * Drives the indicator's selected state without a ViewPager. handlePageSelected fires
     * onSelected and onDeselected on the title views.
     */
    private val indicatorHelper = FragmentContainerHelper()

    private val viewModel by viewModels<MainViewModel>()

    // 两秒内再次按返回键则退出应用
    private var backPressTime by Delegates.observable(0L) { _, old, new ->
        if (new - old < 2000L) {
            // old starts at 0, so the first press falls in the toast branch. Analytics is told the
            // process is ending before the app exits.
            MobclickAgent.onKillProcess(this@MainActivity)
            AppUtils.exitApp()
        } else {
            ToastUtils.showShort("再按一次退出应用")
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    /**
     * Parallel arrays indexed by tab position, assigned in onPageViewCreated. Reading them before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit  var fragments: Array<Fragment>
    lateinit  var tabNames: Array<String>
    lateinit  var normalIcons: Array<Int>

    lateinit  var checkedIcons: Array<Int>
    /**
     * Starts at 0, so the first tab's fragment is the one shown when the fragments are added. Only
     * selectTab changes either index.
     */
    var selectedIndex = 0
    var previousIndex = 0

    fun initTabIndicator() {
        val commonNavigator = CommonNavigator(this).apply {
            // Adjust mode splits the bar width evenly among the titles.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabNames.size
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val pagerTitleView = CommonPagerTitleView(context)

                    val mainTabItemBinding = MainTabItemBinding.bind(
                        LayoutInflater.from(context).inflate(R.layout.main_tab_item, pagerTitleView, false)
                    )
                    mainTabItemBinding.tabTitleText.text = tabNames[index]

                    pagerTitleView.setContentView(mainTabItemBinding.root)

                    // The calendar tab shows today's day of month, for example "7" on the 7th. It
                    // is recomputed whenever title views are rebuilt by notifyDataSetChanged.
                    if (tabNames[index] == CALENDAR_TAB) {
                        mainTabItemBinding.tvCalendarDate.text =
                            Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
                    } else {

                        mainTabItemBinding.tvCalendarDate.visibility = View.GONE
                    }

                    pagerTitleView.setOnPagerTitleChangeListener(object : PagerTitleChangeListener() {
                        override fun onDeselected(index: Int, totalCount: Int) {

                            // The index passed by the navigator selects the matching entry in the
                            // icon arrays.
                            mainTabItemBinding.tabIcon.setImageResource(normalIcons[index])
                            mainTabItemBinding.tabTitleText.setTextColor(
                                Color.parseColor(
                                    "#333333"
                                )
                            )
                        }

                        override fun onSelected(index: Int, totalCount: Int) {
                            mainTabItemBinding.tabIcon.setImageResource(checkedIcons[index])

                            mainTabItemBinding.tabTitleText.setTextColor(
                                Color.parseColor(
                                    "#D32D25"
                                )
                            )
                        }
                    })

                    // Tapping the current tab does not reselect it; it only notifies the fragment.
                    pagerTitleView.setOnClickListener {
                        if (selectedIndex == index) {
                            notifyTabReselected(index)
                        } else {
                            selectTab(index)
                        }
                    }

                    return pagerTitleView
                }

                // No underline or other indicator is drawn; selection shows only through icon and
                // text colour.
                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return null
                }
            }
        }

        binding.tabIndicator.navigator = commonNavigator

        indicatorHelper.attachMagicIndicator(binding.tabIndicator)
    }

    fun selectTab(index: Int) {
        // previousIndex must be copied before selectedIndex is overwritten, or both would end up
        // equal.
        indicatorHelper.handlePageSelected(index)
        // Shows the chosen fragment and hides every other one in the array.
        FragmentUtils.showHide(fragments[index], *fragments)
        previousIndex = selectedIndex
        selectedIndex = index
        EventTracker.trackEvent(MainTabs.getBottomTag(tabNames[index]))
    }

    fun selectTabByName(tabName: String) {
        // An unknown name gives -1, which is raised to 0, so "x" selects the first tab.
        val index = tabNames.indexOf(tabName).coerceAtLeast(0)
        selectTab(index)
    }

    /**
     * super is never called. A PageBackHandler fragment that returns false takes the press, and
     * that press does not count towards the double press.
     */
    override fun onBackPressed() {
        val selectedFragment = fragments[selectedIndex]
        if (selectedFragment is PageBackHandler) {
            if (!selectedFragment.isPageBackPressedEnabled()) {
                return
            }
        }
        // The assignment fires the observer, which compares this press with the last one. Presses
        // at 10,000 ms and 11,500 ms differ by 1,500 and exit. A second press at 12,500 ms instead
        // shows the toast again.
        backPressTime = System.currentTimeMillis()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 延迟任务
        ThreadUtils.runOnUiThreadDelayed({ StartupHelper.run() }, 2000)
        UpdateManager.checkUpdateDelayed(4000)
        // The arrays must be filled before FragmentUtils.add and initTabIndicator, since both read
        // them.
        tabNames = MainTabs.getTabNames()
        normalIcons = MainTabs.getTabIconResList(tabNames, false)
        checkedIcons = MainTabs.getTabIconResList(tabNames, true)
        fragments = MainTabs.createFragments(tabNames)

        // Adds all fragments at once, with selectedIndex naming the one left visible.
        FragmentUtils.add(
            supportFragmentManager, Arrays.copyOf(fragments, fragments.size),
            R.id.fragment_container, selectedIndex
        )
        initTabIndicator()

        UserInfoHelper.refreshUserInfo()
        // A scheme string passed with the launching intent is opened right away.
        intent.getStringExtra("SCHEME_ACTION_STRING")?.let {
            ClickActionExecutor.openScheme(it)
        }
        ThreadUtils.runOnUiThreadDelayed({
            PushManager.handlePendingIntent(intent)
        }, 1000)

        // Collects only while resumed. Each date emission rebuilds the title views so the calendar
        // tab's day number stays current.
        lifecycleScope.launchWhenResumed {
            launch {
                App.dateFlow.collect {
                    binding.tabIndicator.navigator?.notifyDataSetChanged()
                }
            }
        }

        lifecycleScope.launch {
            launch {
                // The delays stagger the popup request and the stats report after startup.
                delay(1500)
                viewModel.requestHomePopup()
            }
            launch {
                delay(3000)
                StatsHelper.report(1)
            }


            launch {
                // collectLatest drops handling of an older result when a newer one arrives. Failed
                // results are ignored and show no popup.
                viewModel.resultFlow.collectLatest {
                    if(it.isSuccess){
                        JieqiPopupWindow(this@MainActivity,it.getOrThrow()).showPopupWindow()
                    }
                }
            }
        }
    }

    /**
     * An index out of range or a fragment that is not TabPageCallback is ignored.
     */
    fun notifyTabReselected(index: Int) {
        (fragments.getOrNull(index) as? TabPageCallback)?.onTabReSelected()
    }


    fun onEmptyHook() {

    }

    fun setIndicatorOffset(value: Float) {
        // Moves the bar by a fraction of its own height: 1 moves it down by its full height, 0.5
        // by half, 0 restores it.
        binding.tabIndicator.translationY = value * binding.tabIndicator.height
    }

    companion object {
        /**
         * getTitleView compares tab names against this value to decide which tab shows the day
         * number. CALENDAR_TAB_ALIAS holds the same string.
         */
        const val CALENDAR_TAB = "万年历"
        const val ALMANAC_TAB = "黄历"

        const val WEATHER_TAB = "天气"

        const val MINE_TAB = "我的"

        const val QUIET_TAB = "静心"

        const val CALENDAR_TAB_ALIAS = "万年历"

        /**
         * 节日tab
         */
        const val HOLIDAY_TAB = "节日"
    }
}

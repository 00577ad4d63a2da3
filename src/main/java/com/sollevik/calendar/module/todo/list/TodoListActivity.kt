package com.sollevik.calendar.module.todo.list

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import calendar.OnYearMonthChangedListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.TodoListBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.view.datepicker.CustomYMPicker
import com.ixvatec.scaffold.widget.SimpleFragmentStatePagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import pager.PagerUtils
import ui.view.ClickUtils
import ui.view.DimensionUtils

/**
 * 记录 (生日、纪念日、日程)
 */

@Route(path = "/todo/list")
class TodoListActivity : BaseV2Activity<TodoListBinding>() {
    /**
     * Filled by ARouter.inject in onPageViewCreated, so it is read only after that call.
     */
    @Autowired(name = "params")
    @JvmField
    var params: HashMap<String, String> = HashMap()

    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Each entry pairs a title with the type code sent to the server; the array order is the tab
     * and page order.
     */
    private val tabs = arrayOf(
        "生日" to 1,
        "纪念日" to 2,
        "日程" to 0,
    )

    /**
     * Maps the "type" param to the tab whose code matches. For example, "1" gives index 0, "2"
     * gives 1 and "0" gives 2. "5" is capped to 2 and so gives 1. A negative value matches nothing
     * and falls back to 0. A non-numeric value makes toInt throw NumberFormatException.
     */
    fun getInitialTabIndex(): Int {
        val typeValue = (params["type"] ?: "0").toInt()
        val type = typeValue.coerceAtMost(tabs.size - 1) // 限制类型最大值
        // 找到对应的索引，默认为 0
        var tabIndex = 0
        tabs.forEachIndexed { index, pair ->
            if (pair.second == type) {
                tabIndex = index
            }
        }
        return tabIndex
    }

    fun setupNavigator() {
        val navigator = CommonNavigator(this).apply { isAdjustMode = true }
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabs.size
            }

            override fun getIndicator(context: Context): Nothing? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setPadding(0, 0, 0, 0)
                simplePagerTitleView.gravity = Gravity.CENTER
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                simplePagerTitleView.normalColor = Color.parseColor("#999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#D32D25")
                val size = DimensionUtils.dpToPx(17f)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                simplePagerTitleView.text = tabs[index].first

                // Jumps without animation; the indicator follows through the ViewPagerHelper
                // binding.
                simplePagerTitleView.setOnClickListener { binding.viewPager.setCurrentItem(index, false) }

                return simplePagerTitleView
            }
        }
        binding.tabIndicator.navigator = navigator
        // Highlights the initial tab directly, since the pager is not yet bound to the indicator
        // at this point.
        binding.tabIndicator.onPageSelected(getInitialTabIndex())
    }

    /**
     * Each fragment receives its own copy of params with "type" replaced by its tab's code, so the
     * tabs query different categories.
     */
    fun setupViewPager() {
        fragments.clear()
        tabs.forEach {
            val fragment: Fragment = TodoCateFragment()
            val bundle = Bundle()
            val args = HashMap<String, String>()
            args.putAll(params)
            args["type"] = it.second.toString()
            bundle.putSerializable("params", args)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val adapter = SimpleFragmentStatePagerAdapter(supportFragmentManager, fragments)
        PagerUtils.setCurrentItem(binding.viewPager, getInitialTabIndex())
        // A limit equal to the page count keeps every page alive, so the state adapter does not
        // tear pages down while the user swipes.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)

    }

    private fun showMonthPicker() {
        val picker = CustomYMPicker(this)
        picker.yearMonthListener = { year, month ->
            fragments.forEach { it as OnYearMonthChangedListener
                it.onYearMonthChanged(year, month)
            }
        }
        picker.showPopupWindow()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Must run before setupNavigator and setupViewPager, which both read params.
        ARouter.getInstance().inject(this)
        appBarView?.setup {
            setPageTitle("提醒")
            getRightImageView().apply {
                setImageResource(R.drawable.ic_todo_list_select_date)
                getRightTextView().setText(R.string.common_month)
                getRightImageView().visibility = View.VISIBLE
                val padding = DimensionUtils.dpToPxInt(11f)
                setPadding(padding, padding, padding, padding)
                ClickUtils.setDebouncedClickDefault(this) {
                    showMonthPicker()
                }
            }
        }

        // The navigator is attached first so ViewPagerHelper.bind in setupViewPager links an
        // indicator that already has its titles.
        setupNavigator()
        setupViewPager()

        ClickUtils.setDebouncedClickDefault(binding.ivAdd) {
            // The current page index selects the type; for example, page 2 gives type 0.
            val type = tabs[binding.viewPager.currentItem].second

            val url = """bxwnl://todo_add?params={"type":"${type}"}"""
            ClickActionExecutor.openScheme(url)
        }

    }
}

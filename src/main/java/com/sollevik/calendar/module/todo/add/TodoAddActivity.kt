package com.sollevik.calendar.module.todo.add

import app.common.EventTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.TodoAddBinding
import com.sollevik.calendar.databinding.TodoTypeTabItemBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.ixvatec.scaffold.widget.SimpleFragmentStatePagerAdapter
import todoedit.TodoEditPage
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import pager.PagerUtils
import ui.view.ClickUtils

@Route(path = "/todo/add")
class TodoAddActivity: BaseV2Activity<TodoAddBinding>() {

    /**
     * Filled by ARouter injection from the "params" extra; it stays empty if the extra is absent.
     */
    @Autowired(name = "params")
    @JvmField
    var params = hashMapOf<String, String>()

    /**
     * Rebuilt by setupPager; position i must match tabTypes[i].
     */
    val fragments = mutableListOf<Fragment>()

    /**
     * Each pair is a tab label and the numeric "type" value that selects it; the array order is
     * also the page order.
     */
    val tabTypes = arrayOf(
        Pair("生日", 1),
        Pair("纪念日", 2),
        Pair("日程", 0)
    )
    val normalIcons = arrayOf(R.drawable.ic_birthday_normal, R.drawable.ic_anniversary_normal, R.drawable.ic_schedule_normal)
    val checkedIcons = arrayOf(R.drawable.ic_birthday_checked, R.drawable.ic_anniversary_checked, R.drawable.ic_schedule_checked)

    /**
     * Maps params["type"] to a tab position, defaulting to "1" when the key is missing. For
     * example, "0" matches the schedule pair at index 2 and "1" gives 0. An unknown number such as
     * "5" leaves index at 0, and non-numeric text makes toInt throw, which runCatching turns into
     * 0. If several pairs matched, the last one would win.
     */
    fun getTypeIndex() = kotlin.runCatching {
        val number = params["type"]?:"1"
        val selectIndex = number.toInt()
        var index = 0
        tabTypes.forEachIndexed { i, pair ->
            if (selectIndex == pair.second) {
                index = i
            }
        }
        index
    }.getOrDefault(0)

    fun setupTabs() {
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        navigator.setAdjustMode(true)
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabTypes.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = CommonPagerTitleView(this@TodoAddActivity)
                val view = LayoutInflater.from(this@TodoAddActivity).inflate(R.layout.todo_type_tab_item, pagerTitleView, false)
                val binding = TodoTypeTabItemBinding.bind(view)
                binding.tabName.text = tabTypes[index].first
                pagerTitleView.setContentView(binding.root)
                // Each title view gets its own listener bound to its own inflated layout, so
                // restyling affects only that tab.
                pagerTitleView.onPagerTitleChangeListener = TabTitleListener(binding, this@TodoAddActivity)
                binding.root.setOnClickListener {
                    // Jumps without a scroll animation; the indicator follows through the
                    // ViewPagerHelper binding set up in setupPager.
                    this@TodoAddActivity.binding.viewPager.setCurrentItem(index, false)
                }
                return pagerTitleView
            }

            // Returning null draws no underline indicator; selection is shown only by icon and
            // text colour.
            override fun getIndicator(context: Context) = null
        }
        navigator.adapter = adapter
        binding.tabLayout.navigator = navigator
        // Preselects the tab before the pager exists, so the strip already shows the routed type.
        binding.tabLayout.onPageSelected(getTypeIndex())
    }

    fun setupPager() {
        fragments.clear()
        fragments.add(TodoEditBirthdayFragment())
        fragments.add(TodoEditAnniversaryFragment())
        fragments.add(TodoEditScheduleFragment())
        val adapter = SimpleFragmentStatePagerAdapter(supportFragmentManager, fragments)
        // Called before the adapter is attached.
        PagerUtils.setCurrentItem(binding.viewPager, getTypeIndex())
        // With three pages, this limit keeps every fragment alive, so switching tabs does not
        // rebuild unsaved edits.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
    }

    fun showExitPromptIfNeeded(): Boolean {
        val fragment = fragments.get(binding.viewPager.currentItem)
        val showPrompt = if (fragment is TodoEditPage) {
            fragment.showBackPrompt()
        } else {
            false
        }
        if (showPrompt) {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("添加的内容还未保存，确认要退出吗？")
                .setPositiveButton("确认退出") {
                        // Only the confirm button closes the screen; the other button simply
                        // dismisses the dialog.
                        _, _ -> finish()
                }
                .setNegativeButton("继续编辑", null)
                .show()
        }
        return showPrompt
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Must come first so params is filled before getTypeIndex is read by the tab and pager
        // setup.
        ARouter.getInstance().inject(this)
        EventTracker.trackEvent("calendar_add_reminder")
        appBarView?.setup {
            setPageTitle("添加提醒")
            getRightTextView().text = "保存"
            // Debounced so rapid taps do not trigger several saves; only the visible page is
            // saved.
            ClickUtils.setDebouncedClickDefault(getRightTextView()) {
                val fragment = fragments.get(binding.viewPager.currentItem)
                if (fragment is TodoEditPage) {
                    fragment.saveTodo()
                }
            }
        }
        // Tabs are set up first because setupPager binds the pager to the navigator installed
        // here.
        setupTabs()
        setupPager()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!showExitPromptIfNeeded()) {
                    // The callback disables itself and re-dispatches so the default back handling
                    // runs instead of this callback again, then re-enables itself.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }
}

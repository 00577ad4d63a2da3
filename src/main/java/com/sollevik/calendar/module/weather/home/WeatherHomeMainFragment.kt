/*
 * Hosts a swipeable pager with one weather page per saved city, plus a toolbar that follows the
 * current page. loadData either shows a placeholder asking the user to pick a city or calls
 * switchSelectedCity, which rebuilds the child pages, the pager adapter and a circle indicator
 * from the saved addresses. Swiping writes the chosen address back to WeatherAddressManager, and
 * changedCityByViewPager briefly stops that write from triggering a rebuild through the LiveData
 * observer. Child pages report scroll depth to switch the toolbar between transparent and solid
 * styles, and share and tab-reselect taps are passed on to the current child.
 */
package com.sollevik.calendar.module.weather.home

import com.sollevik.calendar.module.user.login.UserInfoHelper
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import ui.view.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.sollevik.calendar.databinding.WeatherHomeMainBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import com.ixvatec.scaffold.stateview.ViewState
import com.ixvatec.scaffold.widget.SimpleFragmentStatePagerAdapter
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import app.common.EventTracker
import app.common.PageRefreshListener
import app.common.TabPageCallback
import app.common.PageShareListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator
import pager.PagerUtils
import app.weather3.ChildScrollListener
import app.weather3.WeatherAddressManager

class WeatherHomeMainFragment : BaseV2Fragment<WeatherHomeMainBinding>(),
    SwipeRefreshLayout.OnRefreshListener, PageRefreshListener, TabPageCallback, ChildScrollListener {
    /**
     * Filled together with selectedCityList from the same address list in switchSelectedCity, so
     * index i in both refers to the same city; onPageSelected depends on that pairing.
     */
    private var childFragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Set to true at the start of each rebuild and cleared 2 seconds later, so any
     * switchSelectedCity call in that window returns without doing anything.
     */
    private var isInitViewPager: Boolean =false
    private val selectedCityList = mutableListOf<SelectedAddressModel>()
    /**
     * True for 200 ms after a swipe, so the observer skips loadData for the address change the
     * swipe itself caused.
     */
    var changedCityByViewPager = false
    private fun generateChildFragment(selectedAddress: SelectedAddressModel): WeatherHomeChildFragment {
        val childFragment = WeatherHomeChildFragment()
        // updateTitleWhenPageChanged reads the address back under this same "address" key.
        childFragment.arguments = bundleOf("address" to selectedAddress)
        return childFragment
    }

    private fun generateNewFragmentList(dataList: List<SelectedAddressModel>): List<WeatherHomeChildFragment> {
        return dataList.map { generateChildFragment(it) }
    }

    /**
     * Falls back to the last selected address when the saved list is empty, so a one-page pager
     * can still be built; returns an empty list if both are missing.
     */
    private fun getAddressList(): List<SelectedAddressModel> {
        val list = WeatherAddressManager.getSelectedAddressList().toMutableList()
        if (list.isEmpty()) {
            WeatherAddressManager.getLastSelectedAddress()?.let {
                list.add(it)
            }
        }
        return list
    }

    private fun hidePlaceHolderLayout() {
        if (binding.placeHolderLayout.visibility != View.GONE) {
            binding.placeHolderLayout.visibility = View.GONE
        }
    }

    private fun initViews() {
        binding.toolbar.root.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        ClickUtils.setDebouncedClicksDefault(arrayOf<View>(binding.toolbar.titleText, binding.toolbar.addLocationIcon)) {
            EventTracker.trackEvent("weather_city")
            WeatherAddressManager.openAddressPage()
        }
    }

    private fun showPlaceHolder() {
        multiStateView?.setViewState(ViewState.CONTENT)
        binding.placeHolderLayout.visibility = View.VISIBLE
        ClickUtils.setDebouncedClickDefault(binding.selectCityButton) {
            WeatherAddressManager.openAddressPage()
        }
    }

    private fun switchSelectedCity(selectedAddress: SelectedAddressModel) {
        if (isInitViewPager) {
            return
        }
        isInitViewPager = true
        LogUtils.e(selectedAddress.name)
        multiStateView?.setViewState(ViewState.CONTENT)

        val list = getAddressList()
        selectedCityList.clear()
        selectedCityList.addAll(list)
        val newList = generateNewFragmentList(list)
        childFragmentList.clear()
        childFragmentList.addAll(newList)
        // On the first build the page comes from the last selected address; otherwise from the
        // given one. indexOf gives -1 for a missing address, and coerceAtLeast turns that into
        // page 0: with [A, B, C] and an unknown address, page 0 opens.
        val index = if (binding.viewPager.adapter == null) {
            getAddressList().indexOf(WeatherAddressManager.getLastSelectedAddress()).coerceAtLeast(0)
        } else {
            getAddressList().indexOf(selectedAddress).coerceAtLeast(0)
        }
        // Detaches the old adapter before the start page is set and the new adapter is attached.
        binding.viewPager.adapter = null
        PagerUtils.setCurrentItem(binding.viewPager, index)
        // A limit equal to the page count keeps every city page in memory once it has been
        // created.
        binding.viewPager.offscreenPageLimit = childFragmentList.size
        binding.viewPager.adapter = SimpleFragmentStatePagerAdapter(childFragmentManager, childFragmentList)

        binding.toolbar.tabIndicator.navigator = null
        val circleNavigator = CircleNavigator(requireActivity())
        circleNavigator.circleCount = childFragmentList.size
        circleNavigator.circleColor = Color.WHITE
        binding.toolbar.tabIndicator.navigator = circleNavigator
        circleNavigator.onPageSelected(index)
        // With zero or one city the dots are hidden.
        binding.toolbar.tabIndicator.visibility = if (childFragmentList.size <= 1) View.GONE else View.VISIBLE
        updateTitleWhenPageChanged()
        // Allow the next city switch once the pager has been rebuilt
        lifecycleScope.launch {
            delay(2000)
            isInitViewPager =false
        }
    }

    /**
     * themeColor tints every toolbar icon, the title and the indicator dots; bgColor fills the
     * toolbar background.
     */
    private fun updateTitleStyle(themeColor: Int, bgColor: Int) {
        binding.toolbar.addLocationIcon.setColorFilter(themeColor)
        binding.toolbar.titleText.setTextColor(themeColor)
        binding.toolbar.locMarkerIcon.setColorFilter(themeColor)
        binding.toolbar.shareIcon.setColorFilter(themeColor)
        binding.toolbar.root.setBackgroundColor(bgColor)
        (binding.toolbar.tabIndicator.navigator as? CircleNavigator)?.circleColor = themeColor
    }

    private fun updateTitleWhenPageChanged() {
        // Guards the lookup below, which would throw on an empty list.
        if (childFragmentList.size < 1) {
            return
        }
        val fragment = childFragmentList[binding.viewPager.currentItem]
        val address = fragment.arguments?.getParcelable<SelectedAddressModel>("address")
        address?.let {
            binding.toolbar.locMarkerIcon.visibility = if (it.isFromLocation) View.VISIBLE else View.GONE
            binding.toolbar.titleText.text = it.name
        }
    }

    override fun loadData() {
        if (WeatherAddressManager.getLastLonLat().isNotEmpty()) {
            hidePlaceHolderLayout()
            // The !! throws if getLastSelectedAddress returns null while saved coordinates exist.
            switchSelectedCity(WeatherAddressManager.getLastSelectedAddress()!!)
        } else {
            val hasLogin = UserInfoHelper.isLoggedIn()
            // The placeholder appears only when there is no address and the user is not logged in;
            // otherwise it is hidden, but no pager is built.
            if (WeatherAddressManager.getLastSelectedAddress() == null && !hasLogin) {
                showPlaceHolder()
            } else {
                hidePlaceHolderLayout()
            }
        }
    }

    /**
     * A style is applied only when the tag changes, so repeated scroll events do not reapply the
     * same colors; a missing tag counts as transparent.
     */
    override fun onChildContentScrolled(isOverSpecHeight: Boolean) {
        // Toolbar tag holds the current style: "1" transparent, "2" solid
        val currentTag = binding.toolbar.root.tag as? String ?: "1"
        if (isOverSpecHeight) {
            if ("2" == currentTag) return
            binding.toolbar.root.tag = "2"
            binding.toolbar.bottomLineView.visibility = View.VISIBLE
            // Solid state: white background, dark icons and the bottom divider shown.
            updateTitleStyle(Color.parseColor("#333333"), Color.WHITE)
        } else if ("1" != currentTag) {
            binding.toolbar.root.tag = "1"
            binding.toolbar.bottomLineView.visibility = View.GONE
            updateTitleStyle(Color.WHITE, Color.TRANSPARENT)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        multiStateView?.setViewState(ViewState.LOADING)

        initViews()
        // Address changes before lazy init completes are ignored, as are changes made by a swipe.
        WeatherAddressManager.getSelectedAddressLiveData().observe(this) {
            if (isLazyInitCompleted) {
                if (!changedCityByViewPager) {
                    loadData()
                }
            }
        }
        ClickUtils.setDebouncedClickDefault(binding.toolbar.shareIcon) {
            EventTracker.trackEvent("weather_share")
            // getOrNull handles taps that come before any page exists; the tap does nothing if the
            // page does not implement PageShareListener.
            val fragment = childFragmentList.getOrNull(binding.viewPager.currentItem)
            (fragment as? PageShareListener)?.onClickPageShare()
        }

        // Links the dot indicator to pager scrolling, so the dots follow swipes.
        ViewPagerHelper.bind(binding.toolbar.tabIndicator, binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                EventTracker.trackEvent("weather_switch_city")
                updateTitleWhenPageChanged()
                changedCityByViewPager = true
                // Uses the page position as an index into selectedCityList, which matches the
                // child list built in the same rebuild.
                WeatherAddressManager.setLastSelectedAddress(selectedCityList[position])
                lifecycleScope.launch {
                    delay(200L)
                    changedCityByViewPager = false
                }
            }
        })
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageRefresh() {
        onRefresh()
    }

    override fun onRefresh() {}

    override fun onTabReSelected() {
        // Passes the reselect on only when the current page implements TabPageCallback; otherwise
        // nothing happens.
        val fragment = childFragmentList.getOrNull(binding.viewPager.currentItem)
        (fragment as? TabPageCallback)?.onTabReSelected()
    }
}

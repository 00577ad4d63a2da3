/*
 * Builds the main screen's bottom tabs from a list of tab names. getTabNames picks the names and
 * their order from the home-tab setting and review mode. The other methods map each name to a tag,
 * a new fragment or an icon. Arrays they build from a name array line up with it index by index.
 */
package app.buildinfo

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.common.AppSettings
import app.location.LocationState
import com.sollevik.calendar.R
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.module.almanac.AlmanacHomeFragment
import com.sollevik.calendar.module.festival.FestivalFragment
import com.sollevik.calendar.module.meditation.MeditationFragment
import com.sollevik.calendar.module.perpetual_calendar.PerpetualCalendarHomeFragment
import com.sollevik.calendar.module.todo.home.TodoHomeFragment
import com.sollevik.calendar.module.weather.home.WeatherHomeMainFragment

object MainTabs {
    fun getTabNames() :Array<String> {
        // A custom home tab swaps the first two names; review mode below overrides that swap.
        val isCalendarFirst = AppSettings.hasCustomHomeTab()
        var first = "万年历"
        var second = "黄历"
        if (isCalendarFirst) {
            first = "黄历"
            second = "万年历"
        }
        // Review mode puts "节日" second and, below, drops "静心". That gives four tabs,
        // ["万年历","节日","天气","我的"], where a custom home tab outside review mode gives
        // ["黄历","万年历","天气","静心","我的"].
        if (isReviewMode()) {
            first = "万年历"
            second = "节日"
        }
        return if (isReviewMode()) {
            arrayOf(
                first,
                second,
                "天气",
                "我的"
            )
        } else {
            arrayOf(
                first,
                second,
                "天气",
                "静心",
                "我的"
            )
        }
    }
    /**
     * Tags follow the name, not the position: "黄历" gets "bottom2" even when it comes first, and
     * "节日" shares that tag. "我的" and any unknown name fall to "bottom5".
     */
    fun getBottomTag(name: String) :String {
        return when(name) {
            "静心" -> "bottom4"
            "节日", "黄历" -> "bottom2"
            "万年历" -> "bottom1"
            "天气" -> "bottom3"
            else -> "bottom5"
        }
    }
    /**
     * Returns a new fragment on each call. Any name other than these six throws
     * IllegalArgumentException, so callers must pass names taken from getTabNames.
     */
    fun createFragment(tabName: String) :Fragment {
        return when(tabName) {
            "天气" -> WeatherHomeMainFragment()
            "我的" -> TodoHomeFragment()
            "节日" -> FestivalFragment()
            "静心" -> MeditationFragment()
            "黄历" -> AlmanacHomeFragment()
            "万年历" -> PerpetualCalendarHomeFragment()
            else -> throw IllegalArgumentException()
        }
    }
    /**
     * Keeps the input order, so fragment i belongs to tab name i.
     */
    fun createFragments(tabNameList: Array<String>) :Array<Fragment> {
        return tabNameList.map { createFragment(it) }.toTypedArray()
    }
    /**
     * Picks the checked or normal drawable for the tab; unknown names throw as in createFragment.
     */
    @DrawableRes
    fun getTabIconRes(tabName: String, checked: Boolean) :Int {
        return when(tabName) {
            "天气" -> if (checked) R.drawable.tab_weather_checked else R.drawable.tab_weather_normal
            "我的" -> if (checked) R.drawable.tab_remind_checked else R.drawable.tab_remind_normal
            "节日" -> if (checked) R.drawable.tab_festival_checked else R.drawable.tab_festival_normal
            "静心" -> if (checked) R.drawable.tab_meditation_checked else R.drawable.tab_meditation_normal
            "黄历" -> if (checked) R.drawable.tab_almanac_checked else R.drawable.tab_almanac_normal
            "万年历" -> if (checked) R.drawable.tab_perpetual_calendar_checked else R.drawable.tab_perpetual_calendar_normal
            else -> throw IllegalArgumentException()
        }
    }
    /**
     * Same order as the names; the one checked flag applies to every entry.
     */
    fun getTabIconResList(tabNameList: Array<String>, checked: Boolean) :Array<Int> {
        return tabNameList.map { getTabIconRes(it, checked) }.toTypedArray()
    }
    /**
     * True only when the location source equals a fixed string and the loaded init info has
     * review_pass "1". It is evaluated again on every call, so loadInitInfo runs each time, twice
     * per getTabNames.
     */
    fun isReviewMode() :Boolean {
        return LocationState.getSource() == "douyin" && AppInitConfig.loadInitInfo().review_pass == "1"
    }
}

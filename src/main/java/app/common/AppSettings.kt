/*
 * Reads and writes feature switches and the default home tab through KeyValueStore, all from
 * companion-object functions. Two switches, the web activity card and the calendar 40-day weather,
 * also push each real change into a replay-1 shared flow, so a collector that subscribes later
 * still receives the last emitted value. Before any setter changes a value, collectors receive
 * nothing. Setters compare against the stored value first, so repeated calls with the same value
 * neither write nor emit.
 */
package app.common

import kotlinx.coroutines.flow.MutableSharedFlow
import ui.view.KeyValueStore

/**
 * 应用设置管理工具。
 * 提供全局配置开关的获取、持久化存储以及状态变更通知。
 */
class AppSettings {

    companion object {

        const val KEY_WEATHER_FOR_40_DAYS = "switch_weatherFor40Days"
        const val KEY_DEFAULT_HOME_TAB = "default_home_tab" // 默认启动页面设置
        const val KEY_WEB_ACTIVITY_CARD = "switch_web_activity_card" // Web 活动卡片开关
        const val KEY_SHOW_CALENDAR_WEATHER = "switch_show_calendar_weather" // 日历 40 天天气预报显隐

        /** Web 活动卡片显示状态的响应式流 */
        private val webActivityCardFlow = MutableSharedFlow<Boolean>(replay = 1)

        /** 日历页面 40 天天气预报显隐状态的响应式流 */
        private val calendarWeatherFlow = MutableSharedFlow<Boolean>(replay = 1)

        /**
         * 关闭 40 天天气预报功能。
         * 参数不影响结果，始终写入 false。
         *
         * @param enabled 未使用。
         */
        fun disableWeatherFor40Days(enabled: Boolean) {
            // 将新状态写入持久化存储
            KeyValueStore.get().putBoolean(KEY_WEATHER_FOR_40_DAYS, false)
        }

        /**
         * 设置默认打开的首页 Tab 名称。
         * @param tabName 目标 Tab 名称。
         */
        fun setDefaultHomeTab(tabName: String) {
            KeyValueStore.get().putString(KEY_DEFAULT_HOME_TAB, tabName)
        }

        /**
         * 检查是否设置了自定义的启动页面。
         */
        fun hasCustomHomeTab(): Boolean {
            // An unset key falls back to the same name compared on the next line, so a fresh
            // install reports no custom tab.
            val tab = KeyValueStore.get().getString(KEY_DEFAULT_HOME_TAB, "万年历")
            return tab != "万年历"
        }

        /**
         * 检查是否启用了 40 天天气预报功能。
         * 默认为 false（未启用）。
         */
        fun isWeatherFor40DaysEnabled(): Boolean {
            return KeyValueStore.get().getBoolean(KEY_WEATHER_FOR_40_DAYS, false)
        }

        fun getWebActivityCardFlow(): MutableSharedFlow<Boolean> = webActivityCardFlow

        /**
         * 设置 Web 活动卡片的显示状态。
         *
         * @param show 是否显示；true 为显示，false 为隐藏。
         */
        fun setWebActivityCardEnabled(show: Boolean) {
            // Returns before writing when the value is unchanged, so collectors see only real
            // transitions; for example, calling with true on a fresh install does nothing because
            // the stored default is already true.
            if (isWebActivityCardEnabled() == show) return
            KeyValueStore.get().putBoolean(KEY_WEB_ACTIVITY_CARD, show)
            webActivityCardFlow.tryEmit(show)
        }

        /**
         * 检查 Web 活动卡片是否应该显示。
         * 默认为 true（显示）。
         */
        fun isWebActivityCardEnabled(): Boolean {
            return KeyValueStore.get().getBoolean(KEY_WEB_ACTIVITY_CARD, true)
        }

        fun getCalendarWeatherFlow(): MutableSharedFlow<Boolean> = calendarWeatherFlow

        /**
         * 设置日历页面的 40 天天气预报显示状态。
         * @param show 是否显示；true 为显示，false 为隐藏。
         */
        fun setCalendarWeatherShown(show: Boolean) {

            val eventName = when(show) {
                true -> "set__calendar_40days_weather_show"
                else -> "set__calendar_40days_weather_hide"
            }

            // The analytics event is sent before the equality check, so it fires on every call
            // even when the stored value stays the same.
            EventTracker.trackEvent(eventName)

            if (isCalendarWeatherShown() == show) return
            KeyValueStore.get().putBoolean(KEY_SHOW_CALENDAR_WEATHER, show)
            calendarWeatherFlow.tryEmit(show)
        }

        /**
         * 检查日历页面的 40 天天气预报是否应该显示。
         * 默认为 false（隐藏）。
         */
        fun isCalendarWeatherShown(): Boolean {
            return KeyValueStore.get().getBoolean(KEY_SHOW_CALENDAR_WEATHER, false)
        }
    }
}

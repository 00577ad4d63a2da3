/*
 * Keeps the subscribed city name in the key-value store under one key.
 */
package subscribe

import ui.view.KeyValueStore

/**
 * The one city the user subscribed for weather reminders (天气提醒), by name; empty when none.
 */
object SubscribeCityManager {

    private const val KEY = "weather_subscribe_city"

    var currentCity: String
        get() = KeyValueStore.get().decodeString(KEY) ?: ""
        set(value) {
            KeyValueStore.get().encode(KEY, value)
        }

    /**
     * A null or empty name is never subscribed, even while no city is stored.
     */
    fun isSubscribed(name: String?): Boolean = !name.isNullOrEmpty() && name == currentCity
}

/*
 * Looks up a city by code and either saves it as the first stored address or, when a different
 * city is already stored, offers to switch to it after a delay. switchCity resolves the city,
 * maybeSwitchCity compares codes and schedules the prompt, and showSwitchDialog asks the user
 * unless they declined within the last 24 hours, with the decline time kept in KeyValueStore.
 */
package app.common

import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import region.CityRepository
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.module.select_city.model.SelectCityResult
import ui.view.KeyValueStore
import kotlin.jvm.JvmStatic
import app.weather3.WeatherAddressManager
import com.blankj.utilcode.util.StringUtils

object CitySwitchHelper {
    /**
     * Holds the epoch-millisecond time of the last 取消 tap; it is read with default 0, so the
     * prompt can appear before any decline has been stored.
     */
    const val IGNORE_SWITCH_CITY_KEY = "ignore_switch_city_time"

    @JvmStatic
    fun switchCity(sourceCityCode: String?) {
        if (TextUtils.isEmpty(sourceCityCode)) return
        // Tries the full code first, then its first four characters when the code is longer than
        // four, e.g. "123456" falls back to "1234"; a code of four or fewer characters gets no
        // fallback, and no match ends the call.
        val city: SelectCityResult = CityRepository.findByCode(sourceCityCode!!) ?: run {
            if (sourceCityCode.length > 4) {
                CityRepository.findByCode(sourceCityCode.substring(0, 4))
            } else {
                null
            }
        } ?: return

        // A city with an empty lon_lat is neither saved nor offered.
        if (!StringUtils.isEmpty(city.lon_lat)) {
            // 若未设置默认地址，则保存地址
            if (WeatherAddressManager.getLastSelectedAddress() == null) {
                WeatherAddressManager.saveCityResult(city)
            } else {
                maybeSwitchCity(city)
            }
        }
    }

    fun maybeSwitchCity(newCityResult: SelectCityResult) {
        val cityModel = WeatherAddressManager.getLastSelectedAddress()
        val oldCityCode = cityModel?.cityCode
        if (cityModel != null) {
            if (!TextUtils.isEmpty(oldCityCode) && !TextUtils.isEmpty(cityModel.cityName)) {
                if (!TextUtils.isEmpty(newCityResult.city_code)
                    && newCityResult.city_code != oldCityCode
                ) {
                    // Each qualifying call posts its own prompt 4000 ms later on the UI thread,
                    // and the dialog reads the stored city name again when it is built.
                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            showSwitchDialog(newCityResult)
                        },
                        4000L
                    )
                }
            }
        }
    }

    fun showSwitchDialog(newCityResult: SelectCityResult) {
        val lastIgnoreTime = KeyValueStore.get().getLong(IGNORE_SWITCH_CITY_KEY, 0)
        // 24 * 3600 * 1000 is 86,400,000 ms, so a decline less than a day ago suppresses the
        // dialog; tapping 切换 stores no time.
        if (System.currentTimeMillis() - lastIgnoreTime < 24 * 3600 * 1000) {
            // 24小时内不需要提示
            return
        }

        val dialogBuilder =
            AlertDialog.Builder(ActivityUtils.getTopActivity()).setCancelable(false).setTitle("切换城市")
                .setMessage(
                    "您当前选择的城市为 " + WeatherAddressManager.getLastSelectedAddress()?.cityName
                            + ",\n是否切换至 " + newCityResult.city_name + "?"
                )
                .setPositiveButton("切换") { dialog, _ ->
                    dialog.dismiss()
                    WeatherAddressManager.saveCityResult(newCityResult)
                }
                .setNegativeButton("取消") { dialog, _ ->
                    KeyValueStore.get().putLong(IGNORE_SWITCH_CITY_KEY, System.currentTimeMillis())
                    dialog.dismiss()
                }
        dialogBuilder.show()
    }

}

/*
 * Hosts the city selection navigation graph and returns the chosen location. finishWithResult puts
 * the result, or an empty SelectCityResult when it is null, in the "result" extra with RESULT_OK,
 * then finishes.
 */
package com.sollevik.calendar.module.select_city

import android.app.Activity
import android.content.Intent
import com.sollevik.calendar.R
import com.sollevik.calendar.lib.base.BaseNavHostActivity
import com.sollevik.calendar.module.select_city.model.SelectCityResult
import app.weather3.WeatherAddressManager
import com.blankj.utilcode.util.StringUtils

class SelectCityActivity : BaseNavHostActivity() {

    override fun getNavGraphId() = R.navigation.select_city_graph

    fun finishWithResult(result: SelectCityResult?) {

        val finalResult = result ?: SelectCityResult()

        val data = Intent()
        data.putExtra("result", finalResult)

        setResult(Activity.RESULT_OK, data)

        val lastSelectedAddress = WeatherAddressManager.getLastSelectedAddress()
        // The result is saved only when no address is stored yet and lon_lat is not empty, so a
        // later selection never overwrites the first one here.
        if (lastSelectedAddress == null && !StringUtils.isEmpty(finalResult.lon_lat)) {
            // 首次选择地址，直接存储
            // save first location
            WeatherAddressManager.saveCityResult(finalResult)
        }

        finish()
    }
}

/*
 * Keeps the user's weather locations in KeyValueStore: a JSON list of saved addresses under one
 * key and the last chosen address, stored as a parcelable, under another. Choosing an address,
 * directly or through saveCityResult, persists it, pushes its city code and coordinates into
 * LocationState and publishes it through a LiveData that observers get from
 * getSelectedAddressLiveData. When the saved list is empty it falls back to the last selection,
 * and openAddressPage uses that list to choose between the city picker and the address list
 * screen.
 */
package app.weather3

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.LocationState
import ui.view.KeyValueStore
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.module.select_city.SelectCityActivity
import com.sollevik.calendar.module.select_city.model.SelectCityResult
import com.sollevik.calendar.module.weather.address.WeatherAddressListActivity
import com.sollevik.calendar.module.weather.model.SelectedAddressModel

object WeatherAddressManager {
    const val SELECTED_LIST_KEY = "weather_selected_address_list"
    const val LAST_SELECTED_KEY = "weather_last_selected_addr"

    private val mutableSelectedAddress = MutableLiveData<SelectedAddressModel?>()
    /**
     * Read-only view of the same object, so emissions come only from setLastSelectedAddress.
     */
    private val selectedAddressLiveData: LiveData<SelectedAddressModel?> = mutableSelectedAddress

    fun getSelectedAddressList(): MutableList<SelectedAddressModel> {
        val str = KeyValueStore.get().getString(SELECTED_LIST_KEY, "[]")
        val list = GsonUtils.fromJson<MutableList<SelectedAddressModel>>(
            str,
            GsonUtils.getListType(SelectedAddressModel::class.java)
        )
        val last = getLastSelectedAddress()
        // An empty stored list with an existing last selection yields a one-element list, for
        // example after a first pick through saveCityResult; this fallback is returned but not
        // written back.
        if (last != null && list.isEmpty()) {
            list.add(last)
        }
        return list
    }

    fun openAddressPage() {
        val currentActivity = ActivityUtils.getTopActivity()
        if (getSelectedAddressList().isEmpty()) {
            currentActivity.startActivity(Intent(currentActivity, SelectCityActivity::class.java))
        } else {
            currentActivity.startActivity(
                Intent(
                    currentActivity,
                    WeatherAddressListActivity::class.java
                )
            )
        }
    }

    fun saveSelectedAddressList(data: List<SelectedAddressModel>) {
        KeyValueStore.get().putString(SELECTED_LIST_KEY, GsonUtils.toJson(data))
    }

    fun saveCityResult(data: SelectCityResult) {
        // areaName starts empty and is overwritten below. isFromLocation is false because this comes
        // from the city picker.
        val model = SelectedAddressModel(areaName = "")
        model.isFromLocation = false
        model.lonLat = data.lon_lat
        model.name = data.simple_address
        model.cityCode = data.city_code
        model.cityName = data.city_name
        model.areaName = data.area_name
        setLastSelectedAddress(model)
    }

    fun setLastSelectedAddress(data: SelectedAddressModel) {
        KeyValueStore.get().encode(LAST_SELECTED_KEY, data)
        LocationState.setSelectedCityCode(data.cityCode)
        LocationState.setLocation(data.lonLat)
        // Assigning value calls LiveData.setValue, which must run on the main thread.
        mutableSelectedAddress.value = data
    }

    fun getLastSelectedAddress(): SelectedAddressModel? {
        return KeyValueStore.get().decodeParcelable(LAST_SELECTED_KEY, SelectedAddressModel::class.java)
    }

    fun getSelectedAddressLiveData(): LiveData<SelectedAddressModel?> {
        return selectedAddressLiveData
    }

    fun getLastLonLat(): String {
        return getLastSelectedAddress()?.lonLat ?: ""
    }
}

/*
 * One saved city, written and read under a single store key as a SelectedAddressModel.
 */
package pond

import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import ui.view.KeyValueStore

/**
 * The city the fishing-pond page shows ponds for, kept in the key-value store.
 */
object AddressManager {
    private const val POND_ADDRESS_KEY = "fishing_pond_selected_address"

    fun save(cityName: String, cityCode: String, lonLat: String) {
        // A pond address has no district: the city name fills both name and cityName, and areaName
        // is empty.
        val model = SelectedAddressModel(name = cityName, lonLat = lonLat, cityCode = cityCode, cityName = cityName, areaName = "")
        KeyValueStore.get().encode(POND_ADDRESS_KEY, model)
    }

    /**
     * Before any save this is a model with empty fields, so callers fall back to their default city.
     */
    @JvmStatic
    fun getSelectedAddress(): SelectedAddressModel {
        // A null result is replaced by a fresh model, so callers never get null.
        return KeyValueStore.get().decodeParcelable(POND_ADDRESS_KEY, SelectedAddressModel::class.java)
            ?: SelectedAddressModel(areaName = "")
    }
}

/*
 * PondDetailActivity implements this: it gets the tapped top-row model and opens its weather page.
 */
package com.sollevik.calendar.module.fishingpond.detail.adapter

import com.sollevik.calendar.module.fishingpond.detail.model.PondDetailTopModel

/**
 * Told when the weather box of the pond detail's top row is tapped.
 */
interface WeatherClickListener {
    fun onWeatherClick(model: PondDetailTopModel)
}

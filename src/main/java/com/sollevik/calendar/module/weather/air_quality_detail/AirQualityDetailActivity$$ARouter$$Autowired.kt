/*
 * Copies the weatherData string extra into AirQualityDetailActivity's weatherJson field; a target
 * of any other class makes the cast throw.
 */
package com.sollevik.calendar.module.weather.air_quality_detail

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the route's @Autowired extras, as ARouter's generated syringe does; a missing extra keeps the default. */
class `AirQualityDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AirQualityDetailActivity
        substitute.intent.getStringExtra("weatherData")?.let { substitute.weatherJson = it }
    }
}

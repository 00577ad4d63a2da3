/*
 * Copies the intent's "weatherData" string extra into weatherJson when present; the target must be
 * a WindDetailActivity or the cast throws.
 */
package com.sollevik.calendar.module.weather.wind_detail

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the route's @Autowired extras, as ARouter's generated syringe does; a missing extra keeps the default. */
class `WindDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as WindDetailActivity
        substitute.intent.getStringExtra("weatherData")?.let { substitute.weatherJson = it }
    }
}

/*
 * Copies the data extra into dataJson and the address extra into address, each on its own, so one
 * can arrive without the other; a target of any other class makes the cast throw.
 */
package com.sollevik.calendar.module.weather.lifetips

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the route's @Autowired extras, as ARouter's generated syringe does; a missing extra keeps the default. */
class `LifeTipsDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as LifeTipsDetailActivity
        substitute.intent.getStringExtra("data")?.let { substitute.dataJson = it }
        substitute.intent.getStringExtra("address")?.let { substitute.address = it }
    }
}

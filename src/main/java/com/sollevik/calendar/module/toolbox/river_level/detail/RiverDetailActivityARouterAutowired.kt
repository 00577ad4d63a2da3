/*
 * ARouter runs this on inject(this). It casts the object to RiverDetailActivity and, when the
 * launch intent has a "params" serializable extra, assigns that map to routeParams; otherwise the
 * default empty map stays.
 */
package com.sollevik.calendar.module.toolbox.river_level.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RiverDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object that is not a RiverDetailActivity throws ClassCastException here.
        val target = `object` as RiverDetailActivity
        @Suppress("UNCHECKED_CAST")
        (target.intent.getSerializableExtra("params") as HashMap<String, String>?)?.let { target.routeParams = it }
    }
}

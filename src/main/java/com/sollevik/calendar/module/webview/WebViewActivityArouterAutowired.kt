/*
 * When ARouter injects a WebViewActivity, as onPageViewCreated requests, this fills its params
 * from the intent's serializable "params" extra. If the extra is missing, the cast to a non-null
 * HashMap throws.
 */
package com.sollevik.calendar.module.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WebViewActivity = target as WebViewActivity
        substitute.params = substitute.getIntent().getSerializableExtra("params") as HashMap<String, String>
    }
}

// The syringe ARouter.inject looks up for this page (what arouter-compiler generates).
package com.sollevik.calendar.module.user.login

import com.alibaba.android.arouter.facade.template.ISyringe

public class `LoginActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    // Any target other than LoginActivity makes this cast throw.
    val substitute = target as LoginActivity
    // Without a "scheme" extra the default "" is kept
    substitute.intent.getStringExtra("scheme")?.let {
      // Only null is skipped, so an empty scheme extra is still copied.
      substitute.scheme = it
    }
  }
}

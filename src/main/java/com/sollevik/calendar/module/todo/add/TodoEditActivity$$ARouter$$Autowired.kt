package com.sollevik.calendar.module.todo.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `TodoEditActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if any other kind of object is passed as the target.
    val substitute = target as TodoEditActivity
    // Without a "params" extra the default empty map is kept
    (substitute.intent.getSerializableExtra("params") as? HashMap<String, String>)?.let {
      substitute.params = it
    }
  }
}

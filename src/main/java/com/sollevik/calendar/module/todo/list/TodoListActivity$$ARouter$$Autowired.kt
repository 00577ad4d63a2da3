// The syringe ARouter.inject looks up for this page (what arouter-compiler generates).
package com.sollevik.calendar.module.todo.list

import com.alibaba.android.arouter.facade.template.ISyringe

public class `TodoListActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as TodoListActivity
    // Without a "params" extra the default empty map is kept
    (substitute.intent.getSerializableExtra("params") as? HashMap<String, String>)?.let {
      // Only a HashMap extra is copied; any other Serializable type is dropped by the safe cast.
      substitute.params = it
    }
  }
}

package com.sollevik.calendar.module.todo.add

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollevik.calendar.R
import com.sollevik.calendar.lib.base.BaseNavHostActivity
import com.sollevik.calendar.lib.base.CustomAppbarLayout
import kotlin.jvm.JvmField

@Route(path = "/todo/edit")
class TodoEditActivity : BaseNavHostActivity() {

    @Autowired(name = "params")
    @JvmField
    var params = hashMapOf<String, String>()

    override fun getStartDestinationId(): Int {
        val type = params["type"]
        return if (type == TodoItemType.SCHEDULE.value) {
            R.id.schedule_fragment
        } else if (type == TodoItemType.BIRTHDAY.value) {
            R.id.birthday_fragment
        } else {
            R.id.anniversary_fragment
        }
    }

    override fun getNavGraphId(): Int {
        return R.navigation.todo_edit_graph
    }

    override fun getNavArguments(): Bundle {
        val bundle = Bundle()
        // The map is forwarded under the same "params" key it arrived with.
        bundle.putSerializable("params", params)
        return bundle
    }

    override fun onCreateAppBarView(): View {
        val appbar = CustomAppbarLayout(this)
        appbar.setOnClickBackListener {
            // Routes the app-bar back arrow through the same path as the system back button.
            onBackPressed()
        }
        return appbar
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Injection runs before super so params is already filled if the base call reads the start
        // destination or arguments.
        ARouter.getInstance().inject(this)
        super.onPageViewCreated(savedInstanceState)
        (appBarView as? CustomAppbarLayout)?.setup {
            val type = params["type"]
            // Uses the same fallback as getStartDestinationId, so the title matches the fragment
            // shown.
            val title = if (type == TodoItemType.SCHEDULE.value) {
                "编辑日程"
            } else if (type == TodoItemType.BIRTHDAY.value) {
                "编辑生日"
            } else {
                "编辑纪念日"
            }
            setPageTitle(title)
        }

    }
}

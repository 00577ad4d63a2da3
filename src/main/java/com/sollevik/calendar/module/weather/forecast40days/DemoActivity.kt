/*
 * Hosts DemoActivityLayoutBinding in the base activity and does nothing once its page view is
 * created.
 */
package com.sollevik.calendar.module.weather.forecast40days

import android.os.Bundle
import com.sollevik.calendar.databinding.DemoActivityLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity

class DemoActivity : BaseV2Activity<DemoActivityLayoutBinding>(){
    override fun onPageViewCreated(savedInstanceState: Bundle?) {

    }
}

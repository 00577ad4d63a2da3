/*
 * Startup task that initializes the ad SDK with the application, but only when run on the main
 * thread and ReviewPassChecker reports a pass.
 */
package app.startup.tasks

import app.ads.AdSdkInitializer
import app.calendar.ReviewPassChecker
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import task.InitTask

/**
 * Title: 广告
 * <p>
 *
 */
class AdTask : InitTask("TASK_AD") {
    override fun run(name: String) {
        if (ThreadUtils.isMainThread() && ReviewPassChecker.isReviewPass()) {
            AdSdkInitializer.initAds(Utils.getApp())
        }
    }
}

/*
 * Startup task that sets up Bugly crash reporting with channel, version and package name in a user
 * strategy, then records the device model and, when user info exists, the user id.
 */
package app.startup.tasks

import android.os.Build
import app.location.LocationState
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.tencent.bugly.crashreport.CrashReport
import task.InitTask
import com.blankj.utilcode.util.ProcessUtils

/**
 * Title: BUGLY
 * <p>
 *
 */
class BuglyTask : InitTask("TASK_BUGLY") {
    override fun run(name: String) {
        // Only the main process is marked as the upload process, so other processes of the app do
        // not send reports.
        val strategy = CrashReport.UserStrategy(Utils.getApp()).apply {
            appChannel = LocationState.getSource()
            appVersion = "1.5.20"
            appPackageName = "com.sollevik.calendar"
            // 设置是否为上报进程
            setUploadProcess(ProcessUtils.isMainProcess())
        }

        // 初始化Bugly
        CrashReport.initCrashReport(Utils.getApp(), "YOUR_BUGLY_APP_ID", false, strategy)

        CrashReport.setIsDevelopmentDevice(Utils.getApp(), false) // 是否为开发设备

        // 在Bugly中显示设备型号
        CrashReport.setDeviceModel(Utils.getApp(), Build.MODEL)
        // 设置用户ID
        val userInfo = UserInfoHelper.getUserInfo().value
        // No user id is set while user info is null, for example when nothing was restored.
        if (userInfo != null) {
            CrashReport.setUserId(userInfo.id)
        }
    }
}

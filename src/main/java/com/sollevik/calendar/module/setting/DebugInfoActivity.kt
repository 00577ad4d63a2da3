/*
 * Shows a debug page listing the location source and channel, whether the test API environment is
 * active, the push device token and the log from LocationState. Tapping the environment row asks
 * for confirmation. On confirm it flips ApiConfig's online flag, logs the user out, starts the
 * app's launch intent and kills the current process. Tapping the token card copies the token to
 * the clipboard, and another row opens a web page through an ACTION_VIEW intent.
 */
package com.sollevik.calendar.module.setting

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.sollevik.calendar.common.push.PushManager
import com.sollevik.calendar.databinding.DebugInfoBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.user.login.UserInfoHelper
import app.location.LocationState
import app.http.ApiConfig
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import ui.view.ClickUtils
import multistate.MultiStateView

class DebugInfoActivity : BaseV2Activity<DebugInfoBinding>(), View.OnClickListener {

    override fun onCreateMultiStateView(): MultiStateView? = null

    @SuppressLint("SetTextI18n")
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setPageTitle(AppUtils.getAppName())

        binding.tvChannelName.rightTextView.text = "${LocationState.source}\n${LocationState.channel}"

        // The switch is checked when the test environment is on (isOnline is false). It is made
        // unclickable so it cannot change by itself; taps on the row reach onClick, which opens
        // the confirmation dialog instead.
        binding.tvTestApiEnv.apply {
            setSwitchClickable(false)
            setSwitchIsChecked(!ApiConfig.isOnline)
        }
        ClickUtils.setDebouncedClickDefault(binding.tvTestApiEnv, this)

        // 点击 push token 卡片,直接复制到剪切板方便复制
        binding.tvPushToken.apply {
            setLeftBottomString(PushManager.deviceToken)
            // The click listener is attached only when the token is non-empty, so an empty token
            // card does nothing when tapped.
            if (!StringUtils.isEmpty(PushManager.deviceToken))
                ClickUtils.setDebouncedClickDefault(this) { copyPushToken(it) }
        }

        ClickUtils.setDebouncedClickDefault(binding.tvDownloadBetaManual) { openWebPage(it) }

        binding.tvDebugInfo.setText(LocationState.getLog())
    }

    private fun copyPushToken(v: View) {
        ClipboardUtils.copyText(PushManager.deviceToken)
        ToastUtils.showShort("已复制到剪切板")
    }

    private fun openWebPage(v: View) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            val url = "https://beta.example/xtjs"
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    /**
     * Runs only from the dialog's positive button, and the dialog and which arguments are not
     * used. The flag change, the logout and startActivity all come before killProcess, because
     * nothing after that call runs in this process.
     */
    private fun clearUserAndRestart(dialog: DialogInterface?, which: Int) {
        ApiConfig.setOnline(!ApiConfig.isOnline)
        UserInfoHelper.logout()
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    private fun showEnvSwitchDialog() {
        // The title says close or open depending on the switch's current state, which mirrors
        // !isOnline. The message lists the two consequences: user data is erased and the app
        // restarts.
        AlertDialog.Builder(this)
            .setTitle("${if (binding.tvTestApiEnv.switchIsChecked) "关闭" else "打开"} 测试环境")
            .setMessage("1. 抹除用户信息\r\n2. 重启 app")
            .setPositiveButton("确定") { dialog, which ->
                clearUserAndRestart(dialog, which)
            }
            .setNegativeButton("取消", null)
            .create()
            .show()
    }

    override fun onClick(v: View?) {
        if (v == binding.tvTestApiEnv) {
            showEnvSwitchDialog()
        }
    }
}

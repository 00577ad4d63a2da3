/*
 * Shows a full-screen consent dialog that cannot be cancelled, until the user agrees. showIfNeeded
 * checks a flag stored in KeyValueStore. If it is set, the listener is called at once with a delay
 * of 0; otherwise the dialog is shown with the listener attached. Agreeing stores the flag, runs
 * AppInit.start, calls the listener with 500 and dismisses. Refusing opens a confirm box whose
 * positive button exits the app. Inline links open the full agreement and privacy URLs through an
 * ACTION_VIEW intent.
 */
package app.privacy

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.AppUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.init.AppInit
import com.sollevik.calendar.databinding.PrivacyPopupBinding
import ui.view.KeyValueStore
import com.blankj.utilcode.util.StringUtils
import ui.view.ClickUtils

// 隐私政策弹窗：未同意隐私政策时弹出
class PrivacyDialog(private val activity: Activity) : Dialog(activity, R.style.PrivacyAgreeDialogTheme) {

    companion object {
        const val TAG = "PrivacyAgreementPopup"
        /**
         * TAG doubles as the storage key, so changing TAG would make users who already agreed see
         * the dialog again.
         */
        val isAgreed: Boolean
            get() = KeyValueStore.get().getBoolean(
                TAG,false)

        /**
         * 检查并显示弹窗
         * @param activity 所属Activity
         * @param listener 同意后回调
         */
        fun showIfNeeded(activity: Activity, listener: AgreeListener) {
            // 已同意：直接执行后续操作
            if (isAgreed) {
                listener.onAgreed(0)
                return
            }
            // 未同意：弹出隐私弹窗
            val dialog = PrivacyDialog(activity)
            // Set before show() so it is in place when the agree button fires.
            dialog.listener = listener
            dialog.show()
        }
    }

    /**
     * Unlike the spans in AgreementLinks, these request the full URL, because openUrl hands it to
     * an ACTION_VIEW intent rather than an in-app web view.
     */
    inner class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            openUrl(AgreementLinks.getAgreementUrl(true))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#FD7731")
            ds.isUnderlineText = false
        }
    }

    inner class PrivacySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            openUrl(AgreementLinks.getPrivacyUrl(true))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#FD7731")
            ds.isUnderlineText = false
        }
    }
    var listener: AgreeListener? = null
    /**
     * Guards onAgree so a repeated agree tap cannot store the flag, start AppInit or call the
     * listener a second time; it is never reset.
     */
    private var agreeing = false

    interface AgreeListener {
        fun onAgreed(delayMillis: Long)
    }

    private fun onDisagreeClick(view: View) {
        showExitDialog()
    }

    private fun onAgreeClick(view: View) {
        onAgree()
    }

    private fun applyFullScreen() {
        val window = window ?: return
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    private fun onAgree() {
        if(agreeing){
            return
        }
        agreeing=true

        // The flag is saved before initialization starts, so isAgreed reads true from this point
        // on.
        KeyValueStore.get().putBoolean(TAG, true)
        //初始化与AppInit结合在一起
        AppInit.start()
        // The listener gets 500 here, but 0 from showIfNeeded when consent was stored earlier.
        listener?.onAgreed(500)
        dismiss()
    }

    /**
     * The negative button's null listener only closes this box, leaving the consent dialog open
     * underneath.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(activity)
            .setMessage("需要同意《用户使用协议》和《隐私政策》才能继续使用，点击“我在想想”可回到用户使用协议和隐私政策页面重新选择。")
            .setPositiveButton("退出应用") { dialog, which ->exitApp(dialog,which) }
            .setNegativeButton("我在想想", null)
            .create()
            .show()
    }

    private fun exitApp(dialog: DialogInterface, which: Int) {
        // 退出应用
        AppUtils.exitApp()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PrivacyPopupBinding.bind(
            LayoutInflater.from(activity)
                .inflate(R.layout.privacy_popup, null, false)
        )
        setContentView(binding.root)

        applyFullScreen()
        // Both outside taps and the back key are blocked, so only the two buttons lead anywhere.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Debouncing cuts down rapid repeat taps; the agreeing flag still stops a second
        // agreement.
        ClickUtils.setDebouncedClickDefault(binding.denyButton) {v->onDisagreeClick(v)}
        ClickUtils.setDebouncedClickDefault(binding.agreeButton) {v->onAgreeClick(v)}

        // Builds the consent text, with the two agreement titles as clickable orange spans and the
        // app name read from R.string.app_name.
        SpanUtils.with(binding.descText)
            .append("感谢您使用" + StringUtils.getString(R.string.app_name) + "APP！\n")
            .append("我们十分重视您的个人信息和隐私保护。\n")
            .append("为了更好的保障您的个人权益，请您仔细阅读")
            .append("《用户使用协议》")
            .setClickSpan(UserAgreementSpan())
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(PrivacySpan())
            .append("。对于您需要重点注意的内容，我们已在协议中进行了重点标注，建议您在操作前仔细阅读。\n")
            .append("我们将在上述协议中向您重点说明下述内容：\n")
            .append("1. 本产品收集使用您个人信息的基本情况；\n")
            .append("2. 本产品调用您设备权限的情况；\n")
            .append("3. 您使用本产品时享有的权力及应当遵守的义务；\n")
            .append("4. 我们将采用哪些技术保护您的个人信息；\n")
            .append("5. 您如何使用您的合法权益等内容。\n")
            .append("在您同意App隐私政策后，我们将进行集成SDK的初始化工作，会收集您的设备基本信息，" +
                    "以保障App正常数据统计和安全风控。\n")
            .append("应用内隐私政策请按照路径 \"提醒-设置-隐私政策\" 处查看。\n")
            .append("特别提醒您：您应当在充分理解上述所有文件后开始使用我们的产品和服务，" +
                    "您点击 \"同意并继续\"，即视为您已阅读并接受上述所有文件。若点击\"不同意\"，" +
                    "您将无法使用我们的产品和服务，并会退出本App。")
            .create()
    }
}

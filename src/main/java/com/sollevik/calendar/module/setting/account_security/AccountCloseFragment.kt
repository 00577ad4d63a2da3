/*
 * Shows the account-deletion notice and sends the deletion request when the user confirms. The
 * page styles the app bar, then builds a styled text listing what deletion means. A debounced
 * button sends a request to "/v1/oauth/destroy" with no parameters, then runs it through the
 * response parser and scheduler transformers. CloseAccountObserver handles the outcome: it shows a
 * toast on failure; on success it logs the user out and returns to MainActivity.
 */
package com.sollevik.calendar.module.setting.account_security

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.databinding.AccountCloseLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.user.login.UserInfoHelper
import app.http.ErrorMessages
import app.http.RxTransformers
import ui.view.ClickUtils
import ui.view.DimensionUtils

class AccountCloseFragment : BaseV2Fragment<AccountCloseLayoutBinding>() {

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            setBackgroundColor(Color.WHITE)
            getBackImageView().setColorFilter(Color.parseColor("#333333"))
            getPageTitleView().setTextColor(Color.parseColor("#333333"))
            getPageTitleView().text = "注销说明"
        }

        // In SpanUtils, colour and size setters apply to the segment appended just before them, so
        // only the heading line gets the dark colour and 18sp size; the numbered points keep the
        // view's default style.
        SpanUtils.with(binding.tvDesc)
            .appendLine("账号注销完成后：")
            .setForegroundColor(Color.parseColor("#333333"))
            .setFontSize(DimensionUtils.spToPxInt(18f), false)
            .appendLine()
            .appendLine("1、账号立即失效，不可恢复。").appendLine()
            .appendLine("2、您将自愿放弃账号下的所有个人权益，包括但不限于日程/生日/纪念日提醒信息等。").appendLine()
            .appendLine("3、绑定的手机号将会在注销操作后完成解绑，解绑后可再次注册新的百姓万年历账号。").appendLine()
            .create()

        // Debouncing keeps rapid repeat taps from sending several deletion requests.
        ClickUtils.setDebouncedClickDefault(binding.btnClose) {
            HttpRequestBuilder.create("/v1/oauth/destroy", null)
                .toObservable()
                .compose(RxTransformers.parseResponse())
                .compose(RxTransformers.applySchedulers())
                .subscribe(CloseAccountObserver(requireActivity()))
        }
    }

    /**
     * Receives the parsed HttpResult from the request chain started by the close button; the
     * activity is passed to the LoadingObserver base.
     */
    class CloseAccountObserver(activity: FragmentActivity) : LoadingObserver<HttpResult>(activity) {
        /**
         * The user stays on this page after a failure and can tap the button again.
         */
        override fun onFailure(e: Throwable) {
            ToastUtils.showShort(ErrorMessages.getErrorMessage(e))
        }

        override fun onSuccess(t: HttpResult) {
            // Only a positive code counts as success; a code of zero or below does nothing, with
            // no toast and no navigation.
            if (t.code > 0) {
                ToastUtils.showShort(t.message)

                // The local login state is cleared before navigating, so MainActivity sees a
                // logged-out user.
                UserInfoHelper.logout()

                // Finishes every activity above MainActivity but keeps MainActivity itself,
                // because the second argument is false.
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
            }
        }
    }
}

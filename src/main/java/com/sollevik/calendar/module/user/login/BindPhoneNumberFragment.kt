/*
 * Lets the user bind a phone number by requesting an SMS code and then submitting the number and
 * code to the wechatloginbind endpoint, merged with the "extraParams" map taken from the fragment
 * arguments. Both buttons are wired in onPageViewCreated. A code request that returns a positive
 * code starts a 60-second countdown. The countdown removes the send-code listener when it
 * subscribes and puts it back only on its final tick. A successful bind hands response.data to
 * UserInfoHelper.onLoginSuccess and finishes the host activity.
 */
package com.sollevik.calendar.module.user.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.http.HttpRequestBuilder
import app.http.RxTransformers
import app.http.ErrorMessages
import lifecycle.AutoDisposeScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.databinding.BindPhoneNumberLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.LoadingObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import ui.view.ClickUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit

class BindPhoneNumberFragment : BaseV2Fragment<BindPhoneNumberLayoutBinding>(), View.OnClickListener {

    override fun onClick(v: View) {
        if (v == binding.tvSendCode) {
            // A number that fails the simple mobile pattern check is dropped without any message.
            if (!RegexUtils.isMobileSimple(binding.etPhone.text.toString())) {
                return
            }
            LoginRepository.getVerifyCode(
                requireActivity(),
                "quick_login",
                binding.etPhone.text.toString()
            ) { result ->
                if (result.isSuccess) {
                    val httpResult = result.getOrThrow()
                    ToastUtils.showShort(httpResult.message)
                    // The message is toasted whatever the code is, but only a positive code counts
                    // as sent and starts the countdown.
                    if (httpResult.code > 0) {
                        startCountDown()
                    }
                } else {
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(result.exceptionOrNull()))
                }
            }
        } else if (v == this.binding.btnBind) {
            this.bindPhoneNumber()
        }
    }

    private fun bindPhoneNumber() {
        val verifyCode = binding.etCode.text.toString().trim()
        // A blank or whitespace-only code returns without feedback.
        if (verifyCode.isBlank()) {
            return
        }
        val hashMap = HashMap<String, String>()
        hashMap["mobile_code"] = verifyCode
        hashMap["mobile"] = binding.etPhone.text.toString().trim()
        // The fragment must be created with a serializable HashMap under "extraParams". If that
        // entry is absent, the cast of null to a non-null map throws.
        val params =
            requireArguments().getSerializable("extraParams") as HashMap<String, String>
        // Because putAll runs last, any "mobile" or "mobile_code" entry in extraParams replaces
        // what the user typed.
        hashMap.putAll(params)

        HttpRequestBuilder.create("/v1/oauth/wechatloginbind", hashMap)
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<HttpResult>(requireActivity()) {
                override fun onSuccess(response: HttpResult) {
                    ToastUtils.showShort(response.message)
                    // Only a positive code logs in and closes the screen. Any other code just
                    // shows the server message.
                    if (response.code > 0) {
                        UserInfoHelper.onLoginSuccess(requireActivity(), response.data)
                        requireActivity().finish()
                    }
                }

                override fun onFailure(error: Throwable) {
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(error))
                }
            })
    }

    private fun startCountDown() {
        // With no initial delay, interval emits 0, 1, 2 and so on. take(61) keeps 0 to 60, and the
        // mapper turns these into 60 down to 0. So the label shows "60s" at once and the 61st
        // tick, value 0, restores it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61) // 限制总共发射的事件数量
            .map(CountDownMapper(60)) // 将递增但是转化成递减，即60-t
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(object : Observer<Long> {

                private fun showCountDown(time: Long) {
                    // Every tick above zero shows the remaining seconds. Zero is the last emission
                    // and resets the label.
                    if (time > 0) {
                        SpanUtils.with(binding.tvSendCode)
                            .append(time.toString() + "s")
                            .setForegroundColor(Color.parseColor("#2479DF"))
                            .append("后可重新发送")
                            .setForegroundColor(Color.parseColor("#333333"))
                            .create()
                    } else {
                        SpanUtils.with(binding.tvSendCode)
                            .append("获取验证码")
                            .setForegroundColor(Color.parseColor("#2479DF"))
                            .create()
                        // Reattaching the listener here is the only point where the send-code
                        // button becomes clickable again after a countdown starts.
                        ClickUtils.setDebouncedClickDefault(binding.tvSendCode, this@BindPhoneNumberFragment)
                    }
                }

                // This runs before the first tick, so taps during the countdown do nothing.
                override fun onSubscribe(d: Disposable) {
                    // 将按钮的点击事件置空
                    binding.tvSendCode.setOnClickListener(null)
                }

                override fun onNext(t: Long) {
                    showCountDown(t)
                }

                // Errors and completion need no handling, because the zero tick has already
                // restored the button.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            applyLightStyle()
            setPageTitle("绑定手机号")
        }
        ClickUtils.setDebouncedClickDefault(binding.tvSendCode, this)
        ClickUtils.setDebouncedClickDefault(binding.btnBind, this)
    }
}

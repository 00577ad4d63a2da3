/*
 * Second step of phone login. It shows the number passed in the phone_number argument and runs a
 * 60-second lock on resending the code. As soon as every code box is filled, it logs in. Once the
 * lock ends, clicking the countdown asks LoginRepository for a new code and starts the lock again.
 * A login with a positive result code hands the data to UserInfoHelper and finishes the host
 * activity.
 */
package com.sollevik.calendar.module.user.login

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.databinding.InputSmsFragmentLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.user.login.popup.CantReceiveSmsTipPopup
import app.http.ErrorMessages
import app.http.RxTransformers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import lifecycle.AutoDisposeScope
import java.util.concurrent.TimeUnit
import ui.view.ClickUtils
import widget.resetCountdown
import widget.showCountdown
import widget.showPhoneNumber

class InputSmsFragment : BaseV2Fragment<InputSmsFragmentLayoutBinding>(), View.OnClickListener {

    /**
     * 手机号
     */
    private var phoneNumber: String = ""


    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            applyLightStyle()
        }

        arguments?.let {
            phoneNumber = it.getString("phone_number", "")
        }

        binding.tvSmsDesc.showPhoneNumber(phoneNumber)
        // Both views route to onClick, but the countdown's listener is removed again by
        // startCountDown's onSubscribe, so resending only works once the countdown reaches zero.
        ClickUtils.setDebouncedClicksDefault(arrayOf<View>(binding.tvSmsTips, binding.tvCountdown), listener = this)

        // The resend lock starts immediately on entering the page.
        startCountDown()

        binding.verifyCodeView.focusInput()

        KeyboardUtils.showSoftInput(binding.verifyCodeView)

        binding.verifyCodeView.setOnAllFilledListener { code ->
            // 填满后，立即实现短信快捷登录
            doLoginWithVerifyCode(code)
        }
    }

    private fun startCountDown() {
        // Emits 0 at once and then one value per second; take(61) with CountdownMapper(60) turns
        // these into 60 down to 0, so the final tick is exactly 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map(CountdownMapper(60))
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(object : Observer<Long> {
                fun onTick(leftTime: Long) {
                    // At 0 the text is reset and the debounced click is attached again, which is
                    // what re-enables resending.
                    if (leftTime > 0) {
                        binding.tvCountdown.showCountdown("${leftTime}")
                    } else {
                        binding.tvCountdown.resetCountdown()
                        ClickUtils.setDebouncedClickDefault(binding.tvCountdown, this@InputSmsFragment)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Clearing the listener here keeps the countdown unclickable for the whole
                    // countdown.
                    binding.tvCountdown.setOnClickListener(null)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(t: Long) {
                    onTick(t)
                }
            })
    }

    /**
     * 短信登录
     * @param code 验证码
     */
    private fun doLoginWithVerifyCode(code: String) {
        LoginRepository.doLoginByPhone(requireActivity(), phoneNumber, code) { result ->
            result.onSuccess {
                // A positive code counts as a logged-in response; any other code shows the
                // server's message instead.
                if (it.code > 0) {
                    UserInfoHelper.onLoginSuccess(requireActivity(), it.data)
                    // Closes the activity hosting the login flow once the login data has been
                    // stored.
                    requireActivity().finish()
                } else {
                    ToastUtils.showShort(it.message)
                }
            }.onFailure {
                ToastUtils.showShort(ErrorMessages.getErrorMessage(it))
            }
        }
    }

    /**
     * 获取验证码
     */
    private fun onClickSendVerifyCode() {
        // "quick_login" is the type sent to the sendcode endpoint for this flow.
        LoginRepository.getVerifyCode(requireActivity(), "quick_login", phoneNumber) { result ->
            result.onSuccess {
                ToastUtils.showShort(it.message)
            }.onFailure {
                ToastUtils.showShort(ErrorMessages.getErrorMessage(it))
            }
        }
    }


    // 把已经过去的秒数转换为剩余秒数
    class CountdownMapper(private val total: Long) : Function<Long, Long> {
        override fun apply(t: Long): Long {
            // With total 60: t=0 gives 60, t=59 gives 1, t=60 gives 0.
            return total - t
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tvSmsTips) {
            // Hides the keyboard before the tips popup opens.
            KeyboardUtils.hideSoftInput(binding.verifyCodeView)

            CantReceiveSmsTipPopup(requireActivity()).showPopupWindow()
        } else if (v == binding.tvCountdown) {
            onClickSendVerifyCode()
            // Restarts the lock, which removes the countdown's listener again until the next zero.
            startCountDown()
        }
    }
}

/*
 * Handles the phone-entry step of login. A valid number plus a ticked agreement box requests an
 * SMS code, and a positive server code navigates to inputSmsFragment with the number under
 * "phone_number". One-key login through OneKeyLoginHelper starts 200 ms after the view is created.
 * It is released before that navigation and again when the view is destroyed. The WeChat button is
 * gated by the same agreement checkbox.
 */
package com.sollevik.calendar.module.user.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.http.ErrorMessages
import app.login.OneKeyLoginHelper
import app.login.WeChatLoginHelper
import app.privacy.AgreementLinks
import app.verify.LoginAgreementChecker
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.InputPhoneFragmentLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixvatec.scaffold.navigation.scaffoldNavigate
import ui.view.ClickUtils

class InputPhoneFragment : BaseV2Fragment<InputPhoneFragmentLayoutBinding>(), View.OnClickListener {
    /**
     * This is created in onPageViewCreated and used only through safe calls.
     */
    private var mPhoneNumberAuth: OneKeyLoginHelper? = null

    override fun onClick(v: View?) {
        if (v == binding.imgClearPhone) {
            binding.mobileNumberEdit.setText("")
        } else if (v == binding.tvGetVerifyCode) {
            // The number is checked before the checkbox, and the first failed check stops the
            // request.
            if (!LoginAgreementChecker.checkMobile(binding.mobileNumberEdit.text.toString())) {
                return
            }
            if (!LoginAgreementChecker.checkCheckBox(binding.agreePrivacyCheckBox.isChecked)) {
                return
            }
            getVerifyCode()
        }
    }

    override fun onDestroyView() {
        // This can run after getVerifyCode has already released the helper before navigating.
        mPhoneNumberAuth?.release()
        super.onDestroyView()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            applyLightStyle()
        }
        mPhoneNumberAuth = OneKeyLoginHelper(requireActivity(), "本机号码")
        // This widens the checkbox touch area by 5 on every side.
        com.blankj.utilcode.util.ClickUtils.expandClickArea(binding.agreePrivacyCheckBox, 5, 5, 5, 5)

        AgreementLinks.setupAgreementText(binding.tvUserLoginAgreePrivacy)

        ClickUtils.setDebouncedClicksDefault(
            arrayOf<View>(binding.imgClearPhone,
            binding.tvGetVerifyCode),
            listener = this
        )
        // The get-code button and the clear icon follow whether the field has text: both are off
        // when it is empty and both are on otherwise.
        binding.mobileNumberEdit.setOnTextChangeListener { text ->
            if (TextUtils.isEmpty(text)) {
                binding.imgClearPhone.visibility = View.GONE
                binding.tvGetVerifyCode.isEnabled = false
            } else {
                binding.tvGetVerifyCode.isEnabled = true
                binding.imgClearPhone.visibility = View.VISIBLE
            }
        }
        // The button starts disabled, and the text listener enables it once a number is typed.
        binding.tvGetVerifyCode.isEnabled = false

        // Starting one-key login is posted to the UI thread 200 ms later instead of running
        // immediately.
        ThreadUtils.runOnUiThreadDelayed({ mPhoneNumberAuth?.start() }, 200)
        ClickUtils.setDebouncedClickDefault(binding.ivWechat, View.OnClickListener {
            if (!LoginAgreementChecker.checkCheckBox(binding.agreePrivacyCheckBox.isChecked)) {
                return@OnClickListener
            }
            WeChatLoginHelper.loginWithWeChat(this)
        })
    }

    /**
     * 获取短信验证码
     */
    private fun getVerifyCode() {
        LoginRepository.getVerifyCode(
            requireActivity(),
            "quick_login",
            binding.mobileNumberEdit.text.toString()
        ) { result ->
            if (result.isSuccess) {
                val httpResult = result.getOrThrow()
                ToastUtils.showShort(httpResult.message)
                // Only a positive code moves on. The helper is released before navigating to the
                // SMS screen.
                if (httpResult.code > 0) {
                    val bundle = Bundle()
                    bundle.putString(
                        "phone_number",
                        binding.mobileNumberEdit.text.toString()
                    )
                    mPhoneNumberAuth?.release()
                    this@InputPhoneFragment.scaffoldNavigate(
                        R.id.inputSmsFragment,
                        bundle
                    )
                }
            } else {
                ToastUtils.showShort(ErrorMessages.getErrorMessage(result.exceptionOrNull()))
            }
        }
    }
}

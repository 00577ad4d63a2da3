/*
 * Lets the user change their nickname, limited by a count of remaining changes fetched from the
 * server. loadData requests that count and a description, parses them into UpdateNickNameInfo and
 * hands them to renderInfo, which stores the count in remainingTimes. The text watcher and
 * renderInfo both decide whether the submit button is enabled, using that count and whether the
 * field is empty. submitNickname sends the trimmed name. On a positive response code it updates
 * the cached user info and closes the page.
 */
package com.sollevik.calendar.module.user.profile

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.sollevik.calendar.databinding.UpdateNicknameLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.lib.network.asHttpResult
import com.sollevik.calendar.lib.network.asDataJsonObject
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.ixvatec.scaffold.stateview.ViewState
import app.http.ErrorMessages
import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.GsonUtils
import ui.view.ClickUtils

class UpdateNickNameActivity : BaseV2Activity<UpdateNicknameLayoutBinding>() {

    /**
     * Stays 0 until loadData succeeds, so any edit made before the count arrives disables the
     * submit button.
     */
    private var remainingTimes = 0

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            applyRedStyle()
            setPageTitle("修改昵称")
        }

        val userInfo = UserInfoHelper.getUserInfo().value
        if (userInfo != null) {
            binding.nickNameEdit.setText(userInfo.nickname)
        }

        binding.nickNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.tvSubmit.isEnabled = false
                } else {
                    // Non-empty text enables submit only while changes remain; for example, times
                    // = 0 keeps it disabled whatever is typed.
                    binding.tvSubmit.isEnabled = remainingTimes > 0
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        ClickUtils.setDebouncedClickDefault(binding.tvSubmit) {
           submitNickname()
        }
        binding.nickNameEdit.requestFocus()
        KeyboardUtils.showSoftInput(binding.nickNameEdit)
    }

    private fun submitNickname() {
        // Trimmed so that whitespace-only input counts as empty and is rejected below.
        val newNickName: String = binding.nickNameEdit.text.toString().trim()
        if (TextUtils.isEmpty(newNickName)) {
            ToastUtils.showShort("请输入昵称")
            return
        }

        // Loading dialog that cannot be cancelled
        scopeDialog(null, false) {
            HttpRequestBuilder.create("v1/user/modifyNickname")
                .addParams(mapOf("nickname" to newNickName))
                .build()
                .asHttpResult(this)
                .onSuccess {
                    ToastUtils.showShort(it.message)
                    // The server message is shown for every successful response, but only a
                    // positive code counts as an accepted change.
                    if (it.code > 0) {
                        // Updates the cached user info with the same trimmed name that was sent,
                        // then closes the page.
                        UserInfoHelper.withUserInfo {
                            it.nickname = newNickName
                        }
                        finish()
                    }
                }.onFailure {
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(it))
                }
        }
    }

    override fun loadData() {
        multiStateView?.setViewState(ViewState.LOADING)
      scopeNetLife {
          val jsonResult = HttpRequestBuilder.create("v1/user/nicknameModifyTimes")
              .setMethod(HttpMethod.GET)
              .build()
              .asDataJsonObject(this)
          // getOrThrow runs inside runCatching, so both a failed request and a JSON mismatch end
          // in the error state with a toast.
          runCatching {
              GsonUtils.getGson().fromJson(jsonResult.getOrThrow(), UpdateNickNameInfo::class.java)
          }.onSuccess {
              renderInfo(it)
              multiStateView?.setViewState(ViewState.CONTENT)
          }.onFailure {
              toast(ErrorMessages.getErrorMessage(it))
              multiStateView?.setViewState(ViewState.ERROR)
          }
      }
    }

    private fun renderInfo(info: UpdateNickNameInfo) {
        remainingTimes = info.times
        // This only disables; a positive count does not re-enable submit here, so that is left to
        // the text watcher.
        if (remainingTimes <= 0) {
            binding.tvSubmit.isEnabled = false
        }
        binding.modifyTips.text = info.desc
        // Builds the remaining-times label, with the count in red between grey text.
        SpanUtils.with(binding.remainNum)
            .append("剩余")
            .setForegroundColor(Color.parseColor("#999999"))
            .append("${remainingTimes}")
            .setForegroundColor(Color.parseColor("#FC5758"))
            .append("次")
            .setForegroundColor(Color.parseColor("#999999"))
            .create()
    }
}

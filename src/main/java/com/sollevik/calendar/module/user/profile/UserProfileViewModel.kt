/*
 * Sends the signed-in user's avatar, birthday and gender changes to the server. On success it
 * copies the new values into the local user info. Each method runs its requests in a coroutine
 * scope and shows the server's message as a toast. The avatar change first uploads the image and
 * then passes the returned file id to the profile endpoint.
 */
package com.sollevik.calendar.module.user.profile

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import app.http.ErrorMessages
import app.http.HttpRequestBuilder
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.TipUtils
import com.drake.net.utils.scopeDialog
import com.sollevik.calendar.common.upload.FileUploadRepository
import com.sollevik.calendar.lib.network.asHttpResult
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.module.user.login.UserInfoHelper

/**
 * 用户资料ViewModel - 处理用户资料更新相关的业务逻辑
 */
class UserProfileViewModel : ViewModel() {
    
    /**
     * 更新头像
     */
    fun updateAvatar(fragmentActivity: FragmentActivity, filePath: String) {
        // The dialog cannot be dismissed by the user, and this scope is bound to the given
        // activity rather than to this ViewModel.
        fragmentActivity.scopeDialog(cancelable = false) {
            // 1. 上传图片
            val params = hashMapOf("type" to "avatar")
            
            val uploadResult = FileUploadRepository.uploadImage(this, filePath, params)
            
            // A failed upload ends the block here, so the avatar endpoint is only called with a
            // real file id.
            if (uploadResult.isFailure) {
                TipUtils.toast("图片上传失败")
                return@scopeDialog
            }
            
            val uploadFile = uploadResult.getOrThrow()
            
            // 2. 调用头像更新接口
            val result = HttpRequestBuilder.create("v1/user/modifyavatar")
                .setMethod(HttpMethod.GET)
                .addParams(hashMapOf("avatar" to uploadFile.fileId))
                .build()
                .asHttpResult(this)
            
            // The server message is shown on every successful response, but only a positive code
            // is treated as an accepted change. The server receives the file id, while the local
            // record keeps the file URL.
            result.onSuccess { response ->
                TipUtils.toast(response.message)
                if (response.code > 0) {
                    // 更新头像成功，同步到本地
                    UserInfoHelper.withUserInfo { userInfo ->
                        userInfo.avatar = uploadFile.fileUrl
                    }
                }
            }
        }
    }
    
    /**
     * 更新生日
     */
    fun updateBirthday(params: HashMap<String, String>): AndroidScope = scopeLife {
        // The returned scope lets the caller follow or cancel the request, and params are
        // forwarded unchanged as request parameters.
        val result = HttpRequestBuilder.create("v1/user/modifyBirthday")
            .setMethod(HttpMethod.GET)
            .addParams(params)
            .build()
            .asHttpResult(this)
        
        result.onSuccess { response ->
            TipUtils.toast(response.message)
            if (response.code > 0) {
                // 更新生日成功，同步到本地
                UserInfoHelper.withUserInfo {
                    // All six keys must be present in params, because a missing one makes the
                    // non-null assertion throw inside the success handler.
                    it.birthday_year = params["year"]!!
                    it.birthday_month = params["month"]!!
                    it.birthday_day = params["day"]!!
                    it.birthday_hour = params["hour"]!!
                    it.birthday_min = params["minute"]!!
                    it.birthday_lunar = params["is_lunar"]!!
                }
            }
        }.onFailure { error ->
            TipUtils.toast(ErrorMessages.getErrorMessage(error))
        }
    }
    
    /**
     * 更新性别
     */
    fun updateGender(gender: String) {
        scopeLife {
            // For example, "男" becomes "1" and "女" becomes "2", while any other input is sent as
            // "保密" unchanged.
            val genderValue = when (gender) {
                "男" -> "1"
                "女" -> "2"
                else -> "保密"
            }
            
            val result = HttpRequestBuilder.create("v1/user/modifyGender")
                .addParams(hashMapOf("gender" to genderValue))
                .setMethod(HttpMethod.GET)
                .build()
                .asHttpResult(this)
            
            result.onSuccess { response ->
                TipUtils.toast(response.message)
                if (response.code > 0) {
                    // 更新性别成功，同步到本地
                    UserInfoHelper.withUserInfo {
                        // The local record stores the mapped code, such as "1", not the label the
                        // caller passed in.
                        it.gender = genderValue
                    }
                }
            }.onFailure { error ->
                TipUtils.toast(ErrorMessages.getErrorMessage(error))
            }
        }
    }

}

/*
 * Shows the signed-in user's profile and lets them change gender, birthday, nickname and avatar.
 * Every row's text is set only inside the observer on UserInfoHelper's user info, so each edit
 * shows up once that shared value changes. Gender, birthday and avatar edits go to
 * UserProfileViewModel, and the nickname opens its own screen. The birthday picker is preset from
 * the same user info value.
 */
package com.sollevik.calendar.module.user.profile

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import calendar.picker.CalendarLabels
import android.graphics.Color
import com.sollevik.calendar.common.pictureselector.PictureSelectorHelper
import com.sollevik.calendar.databinding.UserProfileLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.view.datepicker.CustomDateTimePicker
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.view.ClickUtils
import ui.view.DimensionUtils

/**
 * 我的资料
 */
class UserProfileActivity : BaseV2Activity<UserProfileLayoutBinding>() {

    val viewModel: UserProfileViewModel by viewModels()

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            applyLightStyle()
            setPageTitle("我的资料")
        }

        // 设置分割线
        binding.llContentLayout.setupDivider()

        // INVISIBLE hides the arrow but keeps its space, so the mobile text lines up with the
        // other rows; this row gets no click handler.
        binding.stvMobile.rightIconIV.visibility = View.INVISIBLE

        // 用户信息绑定
        UserInfoHelper.getUserInfo().observe(this) {
            // A null user leaves the rows showing whatever they last showed.
            it ?: return@observe
            binding.sdvAvatar.setImageURI(it.avatar)
            binding.stvNickName.setRightString(it.nickname)
            // Any code other than "1", "2" or "0", including an empty string, is shown as 保密.
            binding.stvGender.setRightString(
                when (it.gender) {
                    "1" -> "男"
                    "2" -> "女"
                    "0" -> "未选择"
                    else -> "保密"
                }
            )
            binding.stvMobile.setRightString(it.mobile)
            // A birthday counts as set only when the year has exactly four characters. For
            // example, year "1990", month "5", day "3" and lunar "2" show as 1990年5月3日, then the
            // formatted time, then 农历. Any lunar value other than "2" is labelled 公历.
            if (it.birthday_year.length == 4) {
                binding.stvBirthday.setRightString(
                    "${it.birthday_year}年${it.birthday_month}月${it.birthday_day}日 ${
                        CalendarLabels.formatTime(
                            it.birthday_hour,
                            it.birthday_min
                        )
                    } ${if (it.birthday_lunar == "2") "农历" else "公历"}"
                )
            } else {
                binding.stvBirthday.setRightString("未选择")
            }
        }

        ClickUtils.setDebouncedClickDefault(binding.stvGender) {
            showGenderDialog()
        }

        ClickUtils.setDebouncedClickDefault(binding.stvBirthday) {
            showBirthdayPicker()
        }

        ClickUtils.setDebouncedClickDefault(binding.stvNickName) {
            startActivity(Intent(this, UpdateNickNameActivity::class.java))
        }

        ClickUtils.setDebouncedClickDefault(binding.rlAvatar) {
            pickAvatar()
        }
    }

    private fun LinearLayout.setupDivider() {
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = DividerDrawable(Color.parseColor("#EEEEEE"))
    }

    private fun showGenderDialog() {
        // 弹出系统对话框
        val genderArr = arrayOf("男", "女", "保密")
        // The chosen label text itself, such as "男", is passed to updateGender rather than a
        // numeric code. "未选择" is never offered.
        AlertDialog.Builder(this)
            .setItems(genderArr) { _, which ->
                viewModel.updateGender(genderArr[which])
            }.show()
    }

    private fun showBirthdayPicker() {
        val map = HashMap<String, String>()
        val oldUserInfo = UserInfoHelper.getUserInfo().value
        // Uses the same four-character year rule as the display. Otherwise the picker gets an
        // empty map.
        if (oldUserInfo != null && oldUserInfo.birthday_year.length == 4) {
            map["year"] = oldUserInfo.birthday_year
            map["month"] = oldUserInfo.birthday_month
            map["day"] = oldUserInfo.birthday_day
            map["hour"] = oldUserInfo.birthday_hour
            map["minute"] = oldUserInfo.birthday_min
            map["is_lunar"] = oldUserInfo.birthday_lunar
        }
        val dialog = CustomDateTimePicker(this, map)
        // The picker's result is handed unchanged to the view model.
        dialog.resultCallback = {
            viewModel.updateBirthday(it)
        }
        dialog.showPopupWindow()
    }

    private fun pickAvatar() {
        PictureSelectorHelper.requestImages(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first selected image is used. A null or empty result does nothing.
                val localMedia = result?.firstOrNull() ?: return

                // Launched in lifecycleScope, so the delayed update is cancelled if the activity
                // is destroyed before it runs.
                lifecycleScope.launch {
                    delay(100)
                    viewModel.updateAvatar(
                        this@UserProfileActivity,
                        localMedia.availablePath
                    )
                }
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * A plain ColorDrawable reports an intrinsic height of -1. Returning 0.5dp here gives the
     * LinearLayout's middle dividers a visible thickness.
     */
    class DividerDrawable(@ColorInt color: Int) : ColorDrawable(color) {
        override fun getIntrinsicHeight(): Int {
            return DimensionUtils.dpToPxInt(0.5F)
        }
    }

}

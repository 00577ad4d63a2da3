/*
 * Builds the settings screen. Three local switches (home tab, web activity card and calendar
 * weather) write straight to AppSettings. Rows open account security, message settings, feedback,
 * agreement and privacy pages, and a cache row shows and clears the image cache size through
 * ImageCacheCleaner. Pages that need an account go through UserInfoHelper.checkLoggedIn first. The
 * logout button is shown only while logged in and is re-evaluated whenever UserInfoHelper's
 * refresh time changes, and title taps go to DebugEntryClickListener, which opens
 * DebugInfoActivity.
 */
package com.sollevik.calendar.module.setting

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.buildinfo.MainTabs
import app.calendar.ImageCacheCleaner
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.SettingLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.setting.account_security.AccountSecurityActivity
import com.sollevik.calendar.module.user.login.UserInfoHelper
import app.common.AppSettings
import app.common.EventTracker
import click.ViewClickBinder
import ui.view.ClickUtils
import ui.view.DimensionUtils
import com.blankj.utilcode.util.ConvertUtils

@Route(path = "/app/setting")
class SettingActivity : BaseV2Activity<SettingLayoutBinding>() {

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            setBackgroundColor(Color.WHITE)
            getBackImageView().setColorFilter(Color.parseColor("#333333"))
            getPageTitleView().apply {
                setTextColor(Color.parseColor("#333333"))
                text = "设置"

                // Repeated taps on the title open the debug info page
                setOnClickListener(DebugEntryClickListener(this@SettingActivity))
            }
        }
        applyDividers(binding.llFirst)
        applyDividers(binding.llSecond)

        // Checked means a custom home tab is set. Toggling records an event and stores one of two
        // tab names as the default, which the toast says takes effect after a restart. In review
        // mode the row is hidden, but its state and listener are still set.
        binding.stvHomePageSwitch.apply {
            setSwitchIsChecked(AppSettings.hasCustomHomeTab())
            setSwitchCheckedChangeListener { _, isChecked ->
                EventTracker.trackEvent("set_home_page")
                AppSettings.setDefaultHomeTab(if (isChecked) "黄历" else "万年历")
                ToastUtils.showShort("切换完成，重启应用生效。")
            }
            if (MainTabs.isReviewMode()) {
                visibility = android.view.View.GONE
            }
        }

        binding.stvSwitchWebActivityCard.apply {
            setSwitchIsChecked(AppSettings.isWebActivityCardEnabled())
            setSwitchCheckedChangeListener(this@SettingActivity::onWebActivityCardSwitchChanged)
        }

        binding.stvSwitchCalendarWeather.apply {
            setSwitchIsChecked(AppSettings.isCalendarWeatherShown())
            setSwitchCheckedChangeListener(this@SettingActivity::onCalendarWeatherSwitchChanged)
        }

        ClickUtils.setDebouncedClickDefault(binding.stvAccountSecurity, this::onAccountSecurityClick)

        ClickUtils.setDebouncedClickDefault(binding.stvMessage, this::onMessageSettingClick)

        // Fills the cache size label asynchronously before the clear-cache click is bound. On
        // failure the label shows a formatted zero size.
        loadCacheSize()
        ClickUtils.setDebouncedClickDefault(binding.stvClearCache, this::onClearCacheClick)

        // The observer is tied to this activity's lifecycle and re-checks the login state on every
        // refresh-time change. The direct call sets the button right away without waiting for an
        // emission.
        UserInfoHelper.getRefreshTime().observe(this) { refreshLogoutButton() }
        refreshLogoutButton()

        ClickUtils.setDebouncedClickDefault(binding.btnLogout, this::onLogoutClick)

        ClickUtils.setDebouncedClickDefault(binding.stvFeedBack, this::onFeedbackClick)

        ClickUtils.setDebouncedClickDefault(binding.stvAgreement, this::openAgreement)

        ClickUtils.setDebouncedClickDefault(binding.stvPrivacy, this::openPrivacy)
    }

    private fun openAgreement(v: View) {
        ClickActionExecutor.openWebView("html/about/agreement")
    }

    private fun openPrivacy(v: View) {
        ClickActionExecutor.openWebView("html/about/privacy")
    }

    private fun onCalendarWeatherSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        AppSettings.setCalendarWeatherShown(isChecked)
    }

    private fun onWebActivityCardSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        AppSettings.setWebActivityCardEnabled(isChecked)
    }

    private fun onLogoutClick(v: View) {
        AlertDialog.Builder(this)
            .setMessage("确定要退出登录吗？")
            .setPositiveButton("确定") { _, _ -> onLogoutConfirmed() }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Logs out, then closes the settings page, so the user does not stay on a screen built for the
     * logged-in state.
     */
    private fun onLogoutConfirmed() {
        UserInfoHelper.logout()
        finish()
    }

    private fun refreshLogoutButton() {
        binding.btnLogout.visibility = if (UserInfoHelper.isLoggedIn()) View.VISIBLE else View.GONE
    }

    private fun onFeedbackClick(v: View) {
        // Opens the page only when checkLoggedIn returns true; otherwise this handler does nothing
        // further. The same check guards account security and message settings.
        if (UserInfoHelper.checkLoggedIn())
            ClickActionExecutor.openWebView("html/help/feedback")
    }

    private fun onAccountSecurityClick(v: View) {
        if (UserInfoHelper.checkLoggedIn())
            startActivity(Intent(this, AccountSecurityActivity::class.java))
    }

    private fun onMessageSettingClick(v: View) {
        if (UserInfoHelper.checkLoggedIn())
            startActivity(Intent(this, MessageSettingActivity::class.java))
    }

    private fun onClearCacheClick(v: View) {
        clearCache()
    }

    /**
     * Draws a thin light grey line between child rows only, never before the first or after the
     * last. Its thickness is DividerDrawable's half-dp intrinsic height.
     */
    private fun applyDividers(layout: LinearLayout) {
        layout.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = DividerDrawable(Color.parseColor("#EEEEEE"))
        }
    }

    private fun clearCache() {
        // On success the label is set to a formatted zero size instead of reading the cache again,
        // which is the same text loadCacheSize shows on failure.
        ImageCacheCleaner.clearImageCache(object : LoadingObserver<Boolean>() {
            override fun onSuccess(t: Boolean) {
                ToastUtils.showShort("缓存已清空")
                binding.stvClearCache.setRightString(ConvertUtils.byte2FitMemorySize(0L, 2))
            }

            override fun onFailure(e: Throwable) {}
        })
    }

    private fun loadCacheSize() {
        ImageCacheCleaner.loadCacheSize(object : LoadingObserver<String>() {
            override fun onFailure(e: Throwable) {
                binding.stvClearCache.setRightString(ConvertUtils.byte2FitMemorySize(0L, 2))
            }

            override fun onSuccess(t: String) {
                binding.stvClearCache.setRightString(t)
            }
        })
    }

    class DividerDrawable(color: Int) : ColorDrawable(color) {
        override fun getIntrinsicHeight(): Int {
            return DimensionUtils.dpToPxInt(.5f)
        }
    }

    /**
     * Built on ViewClickBinder.MultiClickListener with the argument 3. onTriggered starts
     * DebugInfoActivity from the held activity, and the per-click callback does nothing.
     */
    private class DebugEntryClickListener(private val activity: SettingActivity) :
        ViewClickBinder.MultiClickListener(3) {
        public override fun onTriggered(view: View?) {
            val intent = Intent(activity, DebugInfoActivity::class.java)
            activity.startActivity(intent)
        }

        public override fun onCountedClick(view: View?, value: Int) {
        }
    }
}

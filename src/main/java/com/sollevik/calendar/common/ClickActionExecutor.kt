/*
 * Turns scheme strings into navigation across the app. openScheme decodes the scheme with
 * UriParser, treats the URI host as the action name, and turns its query into a parameter map.
 * Before handing off to dispatchAction it may redirect to login or log a stats event.
 * dispatchAction maps each action to an ARouter path, an explicit Intent, a share popup or a tab
 * switch. navigateTo and openWebView are the web-page path: they add a navbar_height parameter
 * before routing to "/app/webview".
 */
package com.sollevik.calendar.common

import com.nlf.calendar.Solar
import ui.view.DimensionUtils
import com.blankj.utilcode.util.TimeUtils
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.common.EventTracker
import app.common.UriParser
import app.share.ShareHelper
import app.weather3.WeatherAddressManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.R
import com.sollevik.calendar.common.share.ShareInfoModel
import com.sollevik.calendar.common.share.SharePopupByWebView
import com.sollevik.calendar.common.share.ShareType
import com.sollevik.calendar.module.tide.TideActivity
import com.sollevik.calendar.module.toolbox.compass_wh.WHCompassActivity
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.module.weather.hourly_index.HourlyIndexActivity
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

/**
 *   desc：封装各种action跳转，包括scheme跳转，网页跳转等
 */
object ClickActionExecutor {

    /**
     * Host names with no matching branch do nothing, as does "home_orient".
     */
    private fun dispatchAction(uri: String, navigateParams: HashMap<String, String>) {
        when (uri) {
            "html",
            "webview" -> navigateTo("/app/webview", navigateParams)

            "share" -> {
                // Only type "img" uses the web-view popup; any other value, or a missing type,
                // shares through ShareHelper with fields copied from the parameters.
                val shareType = if (navigateParams["type"] == "img")
                    ShareType.WEBVIEW
                else ShareType.WEIXIN
                when (shareType) {
                    ShareType.WEBVIEW -> {
                        SharePopupByWebView(
                            ActivityUtils.getTopActivity(),
                            navigateParams
                        ).showPopupWindow()
                    }
                    ShareType.WEIXIN -> {
                        val shareModel = ShareInfoModel().apply {
                            desc = navigateParams["desc"]?:""
                            share_img = navigateParams["thumb"]?:""
                            title = navigateParams["title"]?:""
                            url = navigateParams["link"]?:""
                            gh_id = navigateParams["gh_id"]?:""
                            program_type = navigateParams["program_type"]?:""
                        }
                        ShareHelper.share(ActivityUtils.getTopActivity(), shareModel, shareType)
                    }
                    else -> {
                    }
                }
            }

            "browser" -> {
                // Without a "url" parameter nothing opens; the value is handed to the system as an
                // ACTION_VIEW intent.
                if (navigateParams.containsKey("url")) {
                    val url = Uri.parse(navigateParams["url"])
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    ActivityUtils.getTopActivity().startActivity(intent)
                }
            }

            // 计划表
            "todo_list" -> {
                ARouter.getInstance().build("/todo/list")
                    .withSerializable("params", navigateParams)
                    .navigation()
            }

            // 日程表编辑页
            "todo" -> {
                // The edit, add and feedback pages open only when checkLoggedIn passes.
                if (UserInfoHelper.checkLoggedIn()) {
                    ARouter.getInstance().build("/todo/edit")
                        .withSerializable("params", navigateParams)
                        .navigation()
                }
            }

            /**
             * 添加日程表
             */
            "todo_add" -> {
                if (UserInfoHelper.checkLoggedIn()) {
                    ARouter.getInstance().build("/todo/add")
                        .withSerializable("params", navigateParams)
                        .navigation()
                }
            }

            "todo_show" -> {
                ARouter.getInstance().build("/todo/show")
                    .withSerializable("params", navigateParams)
                    .navigation()
            }

            "feedback" -> {
                if (UserInfoHelper.checkLoggedIn()) {
                    ARouter.getInstance().build("/app/feedback")
                        .withSerializable("params", navigateParams)
                        .navigation()
                }
            }

            "asl_pa" -> {
                ARouter.getInstance().build("/toolbox/altitude_pressure")
                    .navigation()
            }

            "compass" -> {
                // Solar.fromDate turns the current time into a solar date, whose year, month and
                // day open the compass page for today.
                val currentCalendar = Solar.fromDate(TimeUtils.getNowDate())
                WHCompassActivity.start(
                    currentCalendar.year,
                    currentCalendar.month,
                    currentCalendar.day
                )
            }

            "original_compass" -> {
                ARouter.getInstance().build("/toolbox/magnetic_compass").navigation()
            }

            // 水位
            "water_level" -> {
                ARouter.getInstance().build("/toolbox/river_level").navigation()
            }

            // 渔时
            "fishing_index" -> {
                val openFishingIndexActivity: (Boolean) -> Unit = { success ->
                    if (success) {
                        // The non-null assertion relies on the null check below, which calls this
                        // lambda only when an address exists.
                        val address = WeatherAddressManager.getLastSelectedAddress()!!
                        val context = ActivityUtils.getTopActivity()
                        Intent(context, HourlyIndexActivity::class.java).run {
                            putExtra("title", address.name)
                            context.startActivity(this)
                        }
                    } else {
                        ToastUtils.showShort("定位失败，请在地址管理页面手动选择城市")
                    }
                }
                // When no address has been chosen yet, the address page opens instead and the
                // index page is not shown on this tap.
                if (WeatherAddressManager.getLastSelectedAddress() == null) {
                    WeatherAddressManager.openAddressPage()
                } else {
                    openFishingIndexActivity(true)
                }
            }

            "date_change" -> {
                ARouter.getInstance().build("/toolbox/date_conversion").navigation()
            }

            // 从天气tab进
            "weather" -> {
                (ActivityUtils.getTopActivity() as? MainActivity)?.selectTabByName("天气")
            }

            // 潮汐
            "tide_wave" -> {
                // The tide page opens either way; city code and name are added only when an
                // address has been chosen.
                val context = ActivityUtils.getTopActivity()
                Intent(context, TideActivity::class.java).apply {
                    WeatherAddressManager.getLastSelectedAddress()?.let {
                        putExtra("cityCode", it.cityCode)
                        putExtra("cityName", it.cityName)
                    }
                    context.startActivity(this)
                }
            }

            // 不做处理
            "home_orient" -> {
            }

            // 敲木鱼
            "wooden_fish" -> {
                ARouter.getInstance().build("/meditation/wooden_fish")
                    .navigation()
            }

            // 投币
            "throw_coin" -> {
                ARouter.getInstance().build("/meditation/flip_coin")
                    .navigation()
            }

            // 放鞭炮
            "fireworks" -> {
                ARouter.getInstance().build("/meditation/fireworks")
                    .navigation()
            }

            // 颂钵
            "song_bowl" -> {
                ARouter.getInstance().build("/meditation/song_bowl")
                    .navigation()
            }

            // 转佛珠
            "beads" -> {
                ARouter.getInstance().build("/meditation/beads")
                    .navigation()
            }

            // 烧香
            "burn_incense" -> {
                ARouter.getInstance().build("/meditation/burn_incense")
                    .navigation()
            }

            "river" -> {
                ARouter.getInstance().build("/toolbox/river_detail")
                    .withSerializable("params", navigateParams)
                    .navigation()
            }
        }
    }

    fun openScheme(
        scheme: String?
    ) {
        LogUtils.d(scheme)
        // Null or empty input returns before any parsing.
        scheme ?: return
        if (TextUtils.isEmpty(scheme)) return
        val (realUri, uri) = UriParser.decodeUri(scheme)
        LogUtils.d("scheme 跳转", scheme, realUri)
        uri.host?.let { action ->
            val navigateParams = UriParser.parseParams(realUri, uri)
            // When need_login is "1" and the user is logged out, the original scheme goes to the
            // login flow and nothing is tracked or dispatched.
            if (navigateParams.containsKey("need_login") && navigateParams["need_login"] == "1") {
                if (!UserInfoHelper.isLoggedIn()) {
                    UserInfoHelper.navigateToLogin(scheme)
                    return
                }
            }
            if (navigateParams.containsKey("umeng_stats_param")) {
                EventTracker.trackEvent(
                    navigateParams["umeng_stats_param"]
                )
            }
            val needFinishSelf = navigateParams.containsKey("jump_type")
            // Captured before dispatchAction so that "_self" closes the page that was on top when
            // the scheme was opened, not any page the action may have started.
            val context = if (needFinishSelf) ActivityUtils.getTopActivity() else null
            dispatchAction(action, navigateParams)
            // 关闭当前页面
            if (needFinishSelf) {
                // Only the value "_self" finishes a page; any other jump_type value leaves it
                // open.
                when (navigateParams["jump_type"]) {
                    "_self" -> context?.finish()
                }
            }
        }
    }

    /**
     * 打开webview页面
     */
    fun openWebView(urlPath: String, urlParams: HashMap<String, String> = hashMapOf()) {
        // "url" is put first, so a "url" key in urlParams overwrites urlPath.
        val newUrlParams = HashMap<String, String>()
        newUrlParams["url"] = urlPath
        newUrlParams.putAll(urlParams)
        navigateTo("/app/webview", newUrlParams)
    }

    private fun navigateTo(path: String, navigateParams: HashMap<String, String>) {
        // This overwrites navbar_height in the caller's map. The value is the status bar height
        // plus the title_bar_height dimension in pixels (for example 72 + 132 = 204 px), converted
        // by pxToDp and passed as a string.
        navigateParams["navbar_height"] =
            DimensionUtils.pxToDp(UltimateBarX.getStatusBarHeight() + Utils.getApp().getResources()
                .getDimension(R.dimen.title_bar_height))
                .toString()
        ARouter.getInstance().build(path)
            .withSerializable("params", navigateParams)
            .navigation()
    }
}

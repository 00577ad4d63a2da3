/*
 * Parses a JSON payload from the page into a JsNavBtnConfig and hands it to the hosting Context if
 * that Context implements NavButtonCallback; handle itself never touches any view.
 * applyRightButton is the companion entry point for drawing that config into a given Activity's
 * title bar. It picks one of two layouts: a single text view holding an icon span followed by the
 * title, or separate text and image views that are each filled independently. Every element it
 * renders gets a debounced click that opens the config's scheme.
 */
package jsbridge.handlers

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.jsbridge.JsBridgeHandler
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.drake.spannable.span.GlideImageSpan
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.jsbridge.model.JsNavBtnConfig
import com.sollevik.calendar.lib.base.CustomAppbarLayout
import com.smallbuer.jsbridge.core.CallBackFunction
import ui.view.ClickUtils
import ui.view.DimensionUtils

/**
 * 设置导航右侧按钮
 */
class NavButtonHandler : JsBridgeHandler() {

    /**
     * 导航按钮事件回调
     */
    interface NavButtonCallback {
        /**
         * 导航按钮回调
         */
        fun onNavBtnCallback(btnInfo: JsNavBtnConfig)
    }

    companion object {
        /**
         * 显示导航右侧按钮
         */
        fun applyRightButton(activity: Activity?, titleBar: CustomAppbarLayout?, btnInfo: JsNavBtnConfig) {
            // 检查Activity是否有效
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                // A missing, finishing or destroyed Activity stops here, so no text is set and no
                // Glide load is started.
                return
            }

            // Both title and icon non-empty selects the combined layout, so a config with a title
            // and an icon URL fills only the text view; a title with an empty icon falls to the
            // else branch instead.
            if (!TextUtils.isEmpty(btnInfo.title) && !TextUtils.isEmpty(btnInfo.icon)) {
                // 右侧同时显示文字和图片
                titleBar?.getRightTextView()?.let { view ->
                    // 文字颜色
                    if (!TextUtils.isEmpty(btnInfo.color)) {
                        // An unparseable color string is swallowed by runCatching, and the view
                        // keeps its current text color.
                        runCatching { Color.parseColor(btnInfo.color) }.onSuccess { view.setTextColor(it) }
                    }
                    // 设置点击事件
                    ClickUtils.setDebouncedClickDefault(view) { ClickActionExecutor.openScheme(btnInfo.scheme) }

                    // 前缀图标
                    SpanUtils.with(view)
                        .append("-")
                        .setSpans(
                            GlideImageSpan(view, btnInfo.icon ?: "").apply {
                                // The "-" appended just above is covered by this GlideImageSpan,
                                // drawn as a 20dp square icon with a 5dp gap before the title
                                // text.
                                setDrawableSize(DimensionUtils.dpToPxInt(20F), DimensionUtils.dpToPxInt(20F))
                                setMarginHorizontal(0, DimensionUtils.dpToPxInt(5F))
                            },
                        )
                        .append(btnInfo.title ?: "")
                        .create()
                }
            } else {
                // 右侧只显示文字
                if (!TextUtils.isEmpty(btnInfo.title)) {
                    titleBar?.getRightTextView()?.let { view ->
                        view.text = btnInfo.title

                        // 文字颜色
                        if (!TextUtils.isEmpty(btnInfo.color)) {
                            runCatching { Color.parseColor(btnInfo.color) }.onSuccess { view.setTextColor(it) }
                        }
                        // 设置点击事件
                        ClickUtils.setDebouncedClickDefault(view) { ClickActionExecutor.openScheme(btnInfo.scheme) }
                    }
                }
                // 右侧只显示图片
                if (!TextUtils.isEmpty(btnInfo.icon)) {
                    // In this branch text and image are independent, so a config with only an icon
                    // makes the image view visible with 10dp padding on every side and loads the
                    // icon through Glide.
                    titleBar?.getRightImageView()?.let { view ->
                        view.visibility = View.VISIBLE
                        view.setPadding(
                            DimensionUtils.dpToPxInt(10F),
                            DimensionUtils.dpToPxInt(10F),
                            DimensionUtils.dpToPxInt(10F),
                            DimensionUtils.dpToPxInt(10F),
                        )
                        Glide.with(view).load(btnInfo.icon).into(view)
                        // 设置点击事件
                        ClickUtils.setDebouncedClickDefault(view) { ClickActionExecutor.openScheme(btnInfo.scheme) }
                    }
                }
            }
        }
    }

    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        LogUtils.d(data)
        // Malformed JSON yields null, so the call is dropped and nothing is sent back through the
        // callback.
        val config = runCatching { GsonUtils.fromJson(data, JsNavBtnConfig::class.java) }.getOrNull()
        // Only a Context implementing NavButtonCallback receives the config; any other Context
        // ignores it.
        if (config != null && context is NavButtonCallback) {
            context.onNavBtnCallback(config)
        }
    }
}

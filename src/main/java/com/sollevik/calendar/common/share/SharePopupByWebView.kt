/*
 * Shows a popup that loads a configured web page into a container sized to the configured
 * width:height ratio, with a three-column grid of share targets below it. shareConfig drives
 * everything: the page path, query params as JSON, an auth flag, the page dimensions and a
 * tracking prefix. Tapping a target renders the web view to one image file at generateImagePath on
 * a main-dispatcher coroutine, then shares that file or saves it to the album. The file is deleted
 * when the view is created and again on dismiss, so within one showing the first render is reused
 * by later taps.
 */
package com.sollevik.calendar.common.share

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.EventTracker
import app.http.ErrorMessages
import app.http.RxRequest
import app.jsbridge.CustomWebSettings
import app.share.ShareHelper
import app.share.ShareItem
import app.share.ShareItemProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.AppConstants
import com.sollevik.calendar.databinding.SharePopupByWebviewLayoutBinding
import com.sollevik.calendar.util.GenerateImageUtils
import com.just.agentweb.AgentWeb
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils
import ui.view.DimensionUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils

class SharePopupByWebView(context: Context, private val shareConfig: HashMap<String, String>) : BasePopupWindow(context) {

    private lateinit var binding: SharePopupByWebviewLayoutBinding
    private lateinit var mAgentWeb: AgentWeb
    private lateinit var customCoroutineScope: CoroutineScope
    /**
     * Single output path shared by rendering, sharing, saving and cleanup.
     */
    private val generateImagePath by lazy { GenerateImageUtils.createSharePath() }
    /**
     * Default page size in pixels; onViewCreated replaces it from shareConfig, and it is also
     * passed on as the size of the rendered image.
     */
    private var width = 702
    private var height = 1158
    private var umengPrefix = ""

    init {
        setOutSideDismiss(false)
        setContentView(R.layout.share_popup_by_webview_layout)
    }


    private fun onCloseClick(clickedView: View) {
        dismiss(false)
    }

    /**
     * Shares the rendered file with an empty title from whichever activity is on top, not from the
     * popup's own context.
     */
    private fun doShare(shareType: ShareType) {
        val shareInfoModel = ShareInfoModel()
        shareInfoModel.local_img_path = generateImagePath
        shareInfoModel.title = ""
        val activity = ActivityUtils.getTopActivity()
        ShareHelper.share(activity, shareInfoModel, shareType)
    }

    /**
     * Cancels pending renders before deleting the file, so a later showing does not reuse this
     * image.
     */
    override fun onDismiss() {
        customCoroutineScope.cancel()
        FileUtils.delete(generateImagePath)
        super.onDismiss()
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // A missing key falls back to "0", so tracking is skipped only when the key is present but
        // empty.
        umengPrefix = shareConfig["umeng_pre"] ?: "0"
        binding = SharePopupByWebviewLayoutBinding.bind(contentView)
        // Jobs run on the main dispatcher; onDismiss cancels this scope and abandons any render
        // still in progress.
        customCoroutineScope = CoroutineScope(Dispatchers.Main)
        //删除旧图片
        FileUtils.delete(generateImagePath)
        // This is the only way to close, because init turns off dismissing by outside taps.
        ClickUtils.setDebouncedClickDefault(binding.closeButton) {
            onCloseClick(it)
        }

        val shareOptions = binding.shareOptionsList.grid(3).setup {
            addType<ShareItem>(R.layout.share_item_transparent)

            onClick(R.id.ll_share_item) {
                val shareItem = getModel<ShareItem>()
                when (shareItem.type) {
                    ShareType.SAVE_TO_ALBUM -> {
                        saveToAlbum()
                    }

                    else -> {
                        prepareDoShare(customCoroutineScope, shareItem.type)
                    }
                }

                // Any type other than the two WEIXIN targets, including SAVE_TO_ALBUM, is reported
                // with the save suffix; for example, prefix "0" with WEIXIN gives
                // "0pop_up_friends".
                if (umengPrefix.isNotEmpty()) {
                    val suffix = when (shareItem.type) {
                        ShareType.WEIXIN -> "pop_up_friends"
                        ShareType.WEIXIN_CIRCLE -> "pop_up_moments"
                        else -> "pop_up_save"
                    }
                    val event = "$umengPrefix$suffix"
                    LogUtils.e(event)
                    EventTracker.trackEvent(event)
                }

            }
        }


        val shareIcons = mutableListOf<ShareItem>().apply {
            // !! throws if the provider returns null for a type.
            add(ShareItemProvider.createShareItem(ShareType.WEIXIN)!!)
            add(ShareItemProvider.createShareItem(ShareType.WEIXIN_CIRCLE)!!)
            add(ShareItemProvider.createShareItem(ShareType.SAVE_TO_ALBUM)!!)
        }
        shareOptions.models = shareIcons

        // 计算自适应高度
        val availableHeight = AppConstants.SCREEN_HEIGHT - DimensionUtils.dpToPxInt(115f) - UltimateBarX.getStatusBarHeight() - DimensionUtils.dpToPxInt(12f) - DimensionUtils.dpToPxInt(50f)

        val param = binding.webContainer.layoutParams as ConstraintLayout.LayoutParams
        width = shareConfig["width"]?.toInt() ?: 702
        height = shareConfig["height"]?.toInt() ?: 1158

        val ratio = "${width}:${height}"
        param.dimensionRatio = ratio

        val imageRatio = (height.toFloat().div(width))
        // Caps the height when the page is taller, relative to its width, than the available space
        // allows. With the defaults, 1158/702 ≈ 1.65; with a 1080 px screen width and 1600 px
        // available, 1600/1080*0.936 ≈ 1.39 < 1.65, so the height becomes 1600.
        if (availableHeight.toDouble() / AppConstants.SCREEN_WIDTH * 0.936 < imageRatio) {
            param.height = availableHeight
        }

        binding.webContainer.layoutParams = param

        // Each runCatching swallows its own failure: bad or absent webview_params JSON adds no
        // query params, and a failing flags call is skipped. xauth counts as true only for the
        // string "true", in any letter case.
        val request = RxRequest.get(shareConfig["webview_path"]).apply {
            runCatching {
                val type = GsonUtils.getMapType(String::class.java, String::class.java)
                val queryParams = GsonUtils.getGson().fromJson<MutableMap<String, String>>(shareConfig["webview_params"], type)
                addParams(queryParams)
            }

            runCatching {
                setCommonFlags(shareConfig["xauth"].toBoolean(), true)
            }
        }.build()

        val postUrl = request.requestUrl

        // Loads the built URL into a full-size web view inside webContainer; view2File later
        // renders this web view to the image.
        mAgentWeb =
            AgentWeb.with(context as Activity)
                .setAgentWebParent(binding.webContainer, FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(CustomWebSettings())
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(postUrl)
    }

    /**
     * Returns the existing file without rendering again, so sharing and saving after the first tap
     * reuse one image. The deletes in onViewCreated and onDismiss keep the file from carrying over
     * between showings.
     */
    private suspend fun view2File(): Result<String> {
        if (FileUtils.isFileExists(generateImagePath)) {
            return Result.success(generateImagePath)
        }

        val webView = mAgentWeb.webCreator.webView
        return GenerateImageUtils.view2File(webView, width, height, generateImagePath)
    }

    /**
     * On failure, shows a toast with the mapped error message. On success, doShare reads the path
     * from the shared field rather than from the result.
     */
    private fun prepareDoShare(coroutineScope: CoroutineScope, shareType: ShareType) {
        coroutineScope.launch(Dispatchers.Main) {
            val result = view2File()
            if (result.isSuccess) {
                doShare(shareType)
            }

            result.exceptionOrNull()?.let {
                ToastUtils.showShort(ErrorMessages.getErrorMessage(it))
            }
        }
    }


    /**
     * Follows the same render-then-act flow as prepareDoShare, on customCoroutineScope.
     */
    private fun saveToAlbum() {
        customCoroutineScope.launch {
            val result = view2File()
            if (result.isSuccess) {
                GenerateImageUtils.saveImageToAlbum(result.getOrThrow())
            }

            result.exceptionOrNull()?.let {
                ToastUtils.showShort(ErrorMessages.getErrorMessage(it))
            }
        }
    }
}

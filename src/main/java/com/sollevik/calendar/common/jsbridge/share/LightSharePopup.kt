/*
 * Popup that fills a view from shareInfo, then shares or saves that view as an image. The image is
 * drawn into a file only when a share or download first needs it. Later actions reuse the same
 * file. Sharing sends the file to WeChat friends or the WeChat circle through ShareHelper.
 * Downloading saves it to the album, but only after storage permission is granted. onViewCreated
 * must run first because it sets up the binding and coroutine scope that the click handlers and
 * onDismiss use.
 */
package com.sollevik.calendar.common.jsbridge.share

import android.content.Context
import android.view.View
import app.common.EventTracker
import app.common.PermissionHelper
import app.http.ErrorMessages
import app.share.ShareHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.jsbridge.model.JsShareQiFuInfo
import com.sollevik.calendar.common.share.ShareInfoModel
import com.sollevik.calendar.common.share.ShareType
import com.sollevik.calendar.databinding.ShareLightPopupLayoutBinding
import com.sollevik.calendar.util.GenerateImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils

/**
 * 分享
 */
class LightSharePopup(context: Context, val shareInfo: JsShareQiFuInfo) :
    BasePopupWindow(context) {

    /**
     * Computed once on first access, so every render, share and delete uses this same file, and
     * the file's existence acts as the render cache.
     */
    private val generateImagePath: String by lazy {
        GenerateImageUtils.createSharePath()
    }
    private lateinit var binding: ShareLightPopupLayoutBinding
    private lateinit var customCoroutineScope: CoroutineScope

    init {
        setContentView(R.layout.share_light_popup_layout)
    }

    /**
     * Shares the already-rendered file, with footer_text as the title, through the current top
     * activity rather than the popup's context.
     */
    private fun shareWithPlatform(type: ShareType) {
        val model = ShareInfoModel().apply {
            local_img_path = generateImagePath
            title = shareInfo.footer_text
        }
        ShareHelper.share(ActivityUtils.getTopActivity(), model, type)
    }

    /**
     * Cancelling stops unfinished renders, and deleting the file means nothing cached outlives the
     * popup; this needs onViewCreated to have set the scope.
     */
    override fun onDismiss() {
        customCoroutineScope.cancel()
        FileUtils.delete(generateImagePath)
        super.onDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ShareLightPopupLayoutBinding.bind(contentView)
        with(ClickUtils) {
            setDebouncedClickDefault(binding.downloadLayout) {
                // 手动下载
                downloadWithPermission()
            }
            // The scope is created here and cancelled in onDismiss.
            customCoroutineScope = CoroutineScope(Dispatchers.IO)
            // Clears any file already at the path, so the first share or download renders from the
            // current shareInfo.
            FileUtils.delete(generateImagePath)
            binding.lightView.setData(shareInfo)
            // Both share buttons share one 3000 ms debounce, and the tapped view picks both the
            // stats parameter and the ShareType.
            setDebouncedClicks(arrayOf<View>(
                binding.llShareWx,
                binding.wechatCircleLayout
            ), 3000) {
                //友盟统计
                EventTracker.trackEvent(if (it == binding.llShareWx) {
                    shareInfo.friend_umeng_stats_param
                } else {
                    shareInfo.circle_umeng_stats_param
                })
                prepareDoShare(
                    customCoroutineScope, if (it == binding.llShareWx) {
                        ShareType.WEIXIN
                    } else {
                        ShareType.WEIXIN_CIRCLE
                    }
                )
            }
            setDebouncedClickDefault(binding.closeButton) { dismiss() }
        }
    }

    private fun prepareDoShare(customCoroutineScope: CoroutineScope, type: ShareType) {
        // With a cached file, sharing happens at once on the click thread; otherwise the image is
        // rendered on IO and sharing runs from that coroutine only on success.
        if (FileUtils.isFileExists(generateImagePath)) {
            shareWithPlatform(type)
        } else {
            customCoroutineScope.launch(Dispatchers.IO) {
                view2File().onSuccess {
                    shareWithPlatform(type)
                }.onFailure {
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(it))
                }
            }
        }
    }

    private fun downloadWithPermission() {
        //友盟统计
        EventTracker.trackEvent(shareInfo.down_umeng_stats_param)
        // Denial only shows a toast; a grant starts the render-and-save path.
        PermissionHelper.requestPermissions(
            listOf(PermissionHelper.getStoragePermission()),
            object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                    ToastUtils.showShort("请在系统设置中开启应用存储权限")
                }

                override fun onGranted() {
                    downloadImage()
                }
            })
    }

    /**
     * Returns the cached path as a success; otherwise draws lightView at 596 by 856 into the path
     * and passes on GenerateImageUtils' Result.
     */
    private suspend fun view2File() =
        if (FileUtils.isFileExists(generateImagePath)) {
            Result.success(generateImagePath)
        } else {
            GenerateImageUtils.view2File(binding.lightView, 596, 856, generateImagePath)
        }

    private fun downloadImage() {
        // Runs on the scope's IO dispatcher, and a failure from the render or save is shown as a
        // toast.
        customCoroutineScope.launch {
            view2File().onSuccess {
                GenerateImageUtils.saveImageToAlbum(it)
            }.onFailure {
                ToastUtils.showShort(ErrorMessages.getErrorMessage(it))
            }
        }
    }
}

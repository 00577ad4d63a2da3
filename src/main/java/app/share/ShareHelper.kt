/*
 * Builds a Umeng share payload from a ShareInfoModel and sends it to the WeChat platform that the
 * ShareType selects. The payload is picked in priority order: a local image if that file exists,
 * else a mini program if gh_id is set, else a web link. An event is tracked as soon as the payload
 * is built. A progress HUD appears when the share starts and is dismissed on result, cancel or
 * error. The optional callback gets true only on result, and false on cancel or error.
 */
package app.share

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import app.common.EventTracker
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.sollevik.calendar.common.share.ShareInfoModel
import com.sollevik.calendar.common.share.ShareType
import com.kaopiz.kprogresshud.KProgressHUD
import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

object ShareHelper {

    fun share(
        activity: Activity,
        shareInfo: ShareInfoModel,
        shareType: ShareType,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // An existing local file wins over every other field; the picture is decoded into a bitmap
        // and sent as PNG.
        val shareMedia = if (FileUtils.isFileExists(shareInfo.local_img_path)) {
            UMImage(activity, ImageUtils.getBitmap(shareInfo.local_img_path)).apply {
                compressFormat = Bitmap.CompressFormat.PNG
                // The image serves as its own thumbnail.
                setThumb(this)
            }
        } else if (!TextUtils.isEmpty(shareInfo.gh_id)) {
            UMMin(shareInfo.url).apply {
                this.title = shareInfo.title
                setThumb(UMImage(activity, shareInfo.share_img))
                this.description = shareInfo.desc
                this.path = shareInfo.url
                this.userName = shareInfo.gh_id
                // The mini program environment is set through static Config calls rather than on
                // this payload; any value other than "preview" or "test" selects the default mode.
                when (shareInfo.program_type) {
                    "preview" -> {
                        Config.setMiniPreView()
                    }
                    "test" -> {
                        Config.setMiniTest()
                    }
                    else -> {
                        Config.setMini()
                    }
                }
            }
        } else {
            UMWeb(shareInfo.url).apply {
                this.title = shareInfo.title
                setThumb(UMImage(activity, shareInfo.share_img))
                this.description = shareInfo.desc
            }
        }.also {
            // Tracking runs before the share is launched, so cancelled or failed shares are
            // counted too.
            EventTracker.trackEvent(shareType.stat_field)
        }

        var hud: KProgressHUD? = null
        val shareAction = ShareAction(activity).apply {
            // An image is added through withMedias, while mini program and web payloads go through
            // withMedia; the else branch can only be a UMWeb, given the three branches above.
            when (shareMedia) {
                is UMImage -> {
                    withMedias(shareMedia)
                }
                is UMMin -> {
                    withMedia(shareMedia)
                }
                else -> {
                    withMedia(shareMedia as UMWeb)
                }
            }
        }
        shareAction.apply {
            setPlatform(shareType.toSharePlatform())
            setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                    // The HUD is created at most once per share call, even if onStart fires again.
                    if (null == hud) {
                        hud = KProgressHUD.create(activity).show()
                    }
                }

                override fun onResult(platform: SHARE_MEDIA?) {
                    hud?.dismiss()
                    callback?.invoke(true)
                }

                override fun onCancel(platform: SHARE_MEDIA?) {
                    hud?.dismiss()
                    callback?.invoke(false)
                }

                override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                    hud?.dismiss()
                    callback?.invoke(false)
                }
            })
        }.share()
    }

    /**
     * Only the two WeChat types map to a platform; COPY_LINK, SAVE_TO_ALBUM or any other type
     * throws IllegalArgumentException, so share must not be called with them.
     */
    fun ShareType.toSharePlatform(): SHARE_MEDIA {
        return when (this) {
            ShareType.WEIXIN -> {
                SHARE_MEDIA.WEIXIN
            }
            ShareType.WEIXIN_CIRCLE -> {
                SHARE_MEDIA.WEIXIN_CIRCLE
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }
}

/*
 * Bottom popup that lists share targets in a five-column grid and can be opened only through show.
 * onViewCreated builds one item per requested type. It drops COPY_LINK when copy_link is null or
 * blank, and drops any type for which ShareItemProvider returns null. Tapping an item either
 * copies the link or passes the model and type to ShareHelper.
 */
package com.sollevik.calendar.common.share

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.SharePopupBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.share.ShareHelper
import app.share.ShareItem
import app.share.ShareItemProvider
import com.blankj.utilcode.util.ClipboardUtils
import ui.view.ClickUtils

class SharePopup private constructor(
    private val activity: Activity,
    private val shareInfo: ShareInfoModel,
    private val shareTypes: Array<ShareType>,
) : BasePopupWindow(activity) {
    companion object {
        fun show(
            context: Activity,
            model: ShareInfoModel?,
            types: Array<ShareType>? = arrayOf(ShareType.WEIXIN, ShareType.WEIXIN_CIRCLE, ShareType.COPY_LINK),
            configure: ((BasePopupWindow) -> Unit)? = null,
        ) {
            // A null model makes title null and therefore "blank", so the model!! below cannot
            // fail.
            if (model?.title.isNullOrBlank() || types.isNullOrEmpty()) {
                ToastUtils.showShort("分享配置异常")
                return
            }
            // configure runs before showPopupWindow, so any settings it changes take effect on
            // this display.
            SharePopup(context, model!!, types).also { configure?.invoke(it) }.showPopupWindow()
        }
    }

    init {
        setPopupGravity(Gravity.BOTTOM)
        // Outside taps do not close the popup; the cancel text or a share action must be used
        // instead.
        setOutSideDismiss(false)
        setContentView(R.layout.share_popup)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        val binding = SharePopupBinding.bind(contentView)

        val items = mutableListOf<ShareItem>()
        shareTypes.forEach { shareType ->

            if (shareType == ShareType.COPY_LINK) {
                // return@forEach only skips this type and moves on to the next one.
                shareInfo.copy_link?.takeIf { it.isNotBlank() } ?: return@forEach
            }

            ShareItemProvider.createShareItem(shareType)?.also { item ->
                items.add(item)
            }
        }

        binding.shareList.grid(5).setup {
            addType<ShareItem>(R.layout.share_item)
            onClick(R.id.ll_share_item) {
                val shareType = getModel<ShareItem>().type
                if (shareType == ShareType.COPY_LINK) {
                    ClipboardUtils.copyText(shareInfo.copy_link)
                    ToastUtils.showShort("已复制到剪切板")
                } else {
                    ShareHelper.share(activity, shareInfo, shareType)
                }
            }
        }.models = items

        // The debounced click ignores rapid repeat taps on cancel.
        ClickUtils.setDebouncedClickDefault(binding.cancelText) { dismiss() }
    }
}

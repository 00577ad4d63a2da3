/*
 * Shows a share card for one DailyQuoteItem. onViewCreated fills the card with the quote text,
 * images, and the solar and lunar dates derived from data.date, then wires the two share buttons.
 * A share tap renders the card's shareLayout into an image file at generateImagePath on the
 * popup's own main-thread scope. It then hands that path and data.desc to ShareHelper for the
 * chosen ShareType. The file is deleted when the view is created and again on dismiss; in between,
 * a file already present is reused instead of being rendered again.
 */
package com.sollevik.calendar.module.perpetual_calendar.daily_quote

import com.blankj.utilcode.util.FileUtils
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.share.ShareInfoModel
import com.sollevik.calendar.common.share.ShareType
import com.sollevik.calendar.databinding.DailyQuoteSharePopupBinding
import com.sollevik.calendar.module.perpetual_calendar.model.DailyQuoteItem
import com.sollevik.calendar.util.GenerateImageUtils
import app.common.EventTracker
import app.http.ErrorMessages
import app.share.ShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils
import ui.view.DimensionUtils
import com.nlf.calendar.Solar

class DailyQuoteSharePopup(context: Context, private val data: DailyQuoteItem) : BasePopupWindow(context) {
    private lateinit var binding: DailyQuoteSharePopupBinding
    /**
     * Created in onViewCreated and cancelled in onDismiss, so renders launched on it last only as
     * long as the shown popup.
     */
    private lateinit var customCoroutineScope: CoroutineScope
    /**
     * Computed once per popup on first use, so the existence check, the render, the share and both
     * deletes all refer to the same file.
     */
    private val generateImagePath by lazy { GenerateImageUtils.createSharePath() }

    init {
        setContentView(R.layout.daily_quote_share_popup)
    }

    /**
     * Tracks an event only for the two WEIXIN types; other types share with no event. The image
     * must already exist at generateImagePath when this runs.
     */
    private fun shareToPlatform(type: ShareType) {
        val shareInfoModel = ShareInfoModel()
        shareInfoModel.local_img_path = generateImagePath
        shareInfoModel.title = data.desc
        when (type) {
            ShareType.WEIXIN -> {
                EventTracker.trackEvent("daily_detail_share_friends")
            }
            ShareType.WEIXIN_CIRCLE -> {
                EventTracker.trackEvent("daily_detail_share_moments")
            }
            else -> {}
        }
        val topActivity = ActivityUtils.getTopActivity()
        ShareHelper.share(topActivity, shareInfoModel, type)
    }

    /**
     * Reuses the file if an earlier tap already rendered it. Otherwise it renders shareLayout,
     * shares on success, and on failure shows a toast built from the exception.
     */
    private fun generateInviteImage(scope: CoroutineScope, shareType: ShareType) {
        if (FileUtils.isFileExists(generateImagePath)) {
            shareToPlatform(shareType)
            return
        }

        val width = DimensionUtils.dpToPxInt(250f)
        // The height is fixed at 1.92 times the width: if 250 dp comes to 750 px, the image is 750
        // by 1440 px.
        val height = (width * 1.92f).toInt();

        scope.launch(Dispatchers.Main) {
            val makeResult = GenerateImageUtils.view2File(binding.shareLayout, width, height, generateImagePath)
            if (makeResult.isSuccess) {
                shareToPlatform(shareType)
            }

            makeResult.exceptionOrNull()?.let { ex ->
                ToastUtils.showShort(ErrorMessages.getErrorMessage(ex))
            }
        }
    }


    override fun onDismiss() {
        customCoroutineScope.cancel()
        FileUtils.delete(generateImagePath)
        super.onDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        customCoroutineScope = CoroutineScope(Dispatchers.Main)
        // Removes any file left at this path, so the first share renders this item's content.
        FileUtils.delete(generateImagePath)

        binding = DailyQuoteSharePopupBinding.bind(contentView)
        binding.sdvQrcode.setImageURI(data.share_qrcode)
        binding.sdvImage.setImageURI(data.img)

        binding.tvShareText.text = data.desc

        // data.date is read as yyyyMMdd, so it must hold at least eight digits. Characters 0–3
        // give the year, 4–5 the month and 6–7 the day.
        val calendarDate =
            Solar.fromYmd(
                data.date.substring(0, 4).toInt(),
                data.date.substring(4, 6).toInt(),
                data.date.substring(6, 8).toInt()
            )
        binding.tvSolarDate.text = "${calendarDate.getMonth()}.${calendarDate.getDay()} 周${calendarDate.getWeekInChinese()}";

        val lunarDate = calendarDate.getLunar()
        binding.tvLunarDate.text = "${lunarDate.getMonthInChinese()}月${lunarDate.getDayInChinese()}"
        binding.tvLunarYear.text = "${lunarDate.getYearInGanZhi()}年属${lunarDate.getYearShengXiao()}"

        // Both buttons share one handler with a 3000 ms debounce; the tapped view decides between
        // WEIXIN and WEIXIN_CIRCLE.
        ClickUtils.setDebouncedClicks(arrayOf<View>(binding.llShareWx, binding.llShareWxCircle), 3000L) { view ->
            generateInviteImage(customCoroutineScope, if (view == binding.llShareWx) ShareType.WEIXIN else ShareType.WEIXIN_CIRCLE)
        }

        binding.tvJieri.text = data.name
        binding.tvMore.text = data.more_text
        binding.tvMore.isVisible = data.more_text.isNotEmpty()

        // Tapping the root layout closes the popup, and onDismiss then cancels pending renders and
        // deletes the image.
        ClickUtils.setDebouncedClickDefault(binding.rootLayout) { dismiss() }


    }


}

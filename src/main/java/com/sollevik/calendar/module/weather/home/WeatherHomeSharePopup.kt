/*
 * Shows a popup holding a weather card (weather view, address, QR code) and a three-column grid of
 * share targets. When a target is tapped, the card view is rendered to an image file at a path
 * fixed for the popup instance, then handed to ShareHelper or saved to the album. onViewCreated
 * must run first, since it creates the binding and the coroutine scope that the click handlers
 * use. Failures in rendering surface as a toast.
 */
package com.sollevik.calendar.module.weather.home

import com.blankj.utilcode.util.FileUtils
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.share.ShareHelper
import app.share.ShareItem
import app.share.ShareItemProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.share.ShareInfoModel
import com.sollevik.calendar.common.share.ShareType
import com.sollevik.calendar.databinding.WeatherSharePopupLayoutBinding
import com.sollevik.calendar.module.weather.model.CityLimitModel
import com.sollevik.calendar.module.weather.model.ResultDataModel
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import com.sollevik.calendar.util.GenerateImageUtils
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import app.common.EventTracker
import app.http.ErrorMessages
import ui.view.ClickUtils
import ui.view.DimensionUtils

/**
 * When cityLimit is null the weather view keeps whatever city limit it already shows.
 */
class WeatherHomeSharePopup(
    context: Context,
    private val address: SelectedAddressModel,
    private val result: ResultDataModel.ResultBean,
    private val cityLimit: Result<CityLimitModel>?
) : BasePopupWindow(context) {

    private lateinit var binding: WeatherSharePopupLayoutBinding
    private lateinit var customCoroutineScope: CoroutineScope
    /**
     * Computed once on first access, so the delete in onViewCreated and every later render or
     * share use the same file, and repeated shares in one popup reuse one image.
     */
    private val generateImagePath by lazy {
        GenerateImageUtils.createSharePath()
    }

    /**
     * Only the three handled types get an event key; any other type is tracked with an empty key.
     * The popup closes only when the share callback reports true.
     */
    private fun doShare(type: ShareType) {
        val eventKey = when (type) {
            ShareType.WEIXIN -> "weather_share_friends"
            ShareType.WEIXIN_CIRCLE -> "weather_share_moments"
            ShareType.SAVE_TO_ALBUM -> "weather_share_save"
            else -> ""
        }
        EventTracker.trackEvent(eventKey)
        val shareInfoModel = ShareInfoModel().apply {
            local_img_path = generateImagePath
            title = ""
        }
        val topActivity = ActivityUtils.getTopActivity()
        ShareHelper.share(topActivity, shareInfoModel, type) {
            if (it) {
                dismiss()
            }
        }
    }

    /**
     * Outside touches never close the popup; it closes through the container click or a successful
     * share.
     */
    init {
        setOutSideDismiss(false)
        setContentView(R.layout.weather_share_popup_layout)
    }

    /**
     * The grid has three columns, matching the three items added below. Save-to-album goes through
     * saveToAlbum, and every other type goes through prepareDoShare with the shared scope.
     */
    private fun loadShareItems() {
        binding.rvShareOptions.grid(3).setup {
            addType<ShareItem>(R.layout.share_item)
            onClick(R.id.ll_share_item) {
                val item = getModel<ShareItem>()
                when (item.type) {
                    ShareType.SAVE_TO_ALBUM -> saveToAlbum()
                    else  -> prepareDoShare(customCoroutineScope, item.type)
                }
            }
        }.models = mutableListOf<ShareItem>().apply {
            add(ShareItemProvider.createShareItem(ShareType.WEIXIN)!!)
            add(ShareItemProvider.createShareItem(ShareType.WEIXIN_CIRCLE)!!)
            add(ShareItemProvider.createShareItem(ShareType.SAVE_TO_ALBUM)!!)
        }
    }

    /**
     * The binding and scope are assigned before loadShareItems, because the item click handlers
     * read both.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = WeatherSharePopupLayoutBinding.bind(contentView)
        customCoroutineScope = CoroutineScope(Dispatchers.Main)
        // Drop any image left from an earlier share so a fresh one gets rendered
        FileUtils.delete(generateImagePath)
        loadShareItems()
        adjustTopMargin()
        binding.weatherView.bindWeather(result)
        binding.weatherView.selectedAddressModel = address
        cityLimit?.let {
            binding.weatherView.updateCityLimit(it)
        }
        binding.tvAddress.text = address.name
        // The QR image comes from the app's init configuration, not from the weather result.
        val shareQrcode = AppInitConfig.loadInitInfo().common_conf.share_qrcode
        binding.sdvQrcode.setImageURI(shareQrcode)
        ClickUtils.setDebouncedClickDefault(binding.layoutContainer) { dismiss() }
    }

    /**
     * Pushes the scroll view below the status bar, for example a 72px status bar plus 5dp at
     * density 3 (15px) gives an 87px top margin.
     */
    private fun adjustTopMargin() {
        val layoutParams = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin =
            UltimateBarX.getStatusBarHeight() + DimensionUtils.dpToPxInt(5f)
        binding.scrollView.layoutParams = layoutParams
    }

    // Reuses the already rendered image if present, otherwise renders the card view to a file
    private suspend fun view2File(): Result<String> {
        return if (FileUtils.isFileExists(generateImagePath)) {
            Result.success(generateImagePath)
        } else {
            // Renders cardView with fixed size arguments into generateImagePath.
            GenerateImageUtils.view2File(
                binding.cardView,
                645,
                1169,
                generateImagePath
            )
        }
    }

    /**
     * doShare reads generateImagePath directly rather than the result value, relying on view2File
     * having written that same file.
     */
    private fun prepareDoShare(scope: CoroutineScope, type: ShareType) {
        scope.launch(Dispatchers.Main) {
            val result = view2File()
            if (result.isSuccess) {
                doShare(type)
            }
            // isSuccess and exceptionOrNull are exclusive, so each run either shares or shows
            // exactly one error toast.
            result.exceptionOrNull()?.let {
                ToastUtils.showShort(ErrorMessages.getErrorMessage(it))
            }
        }
    }

    /**
     * Follows the same render-then-act flow as prepareDoShare but passes the rendered path to the
     * album save, and this branch does not dismiss the popup.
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

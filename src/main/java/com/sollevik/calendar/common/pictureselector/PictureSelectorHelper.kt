/*
 * A thin wrapper over PictureSelector's builder. It opens the image-only gallery with Glide
 * loading and passes the picked images to the given result listener.
 */
package com.sollevik.calendar.common.pictureselector

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Opens PictureSelector's gallery for images, with pictures drawn by Glide.
 */
object PictureSelectorHelper {

    /** One image (an avatar). */
    fun requestImages(context: Context, listener: OnResultCallbackListener<LocalMedia>) {
        requestGalleryImages(context, 1, null, listener)
    }

    /**
     * @param maxSelectNum 1 opens single selection, more allows that many images
     * @param showOriginalMenu whether the "original image" switch shows; null keeps the library's default
     */
    fun requestGalleryImages(
        context: Context,
        maxSelectNum: Int,
        showOriginalMenu: Boolean?,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        val model = PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(if (maxSelectNum > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
            .setMaxSelectNum(maxSelectNum)
        showOriginalMenu?.let { model.isOriginalControl(it) }
        // forResult launches the gallery from the context. The results come back later through the
        // listener, not as a return value.
        model.forResult(listener)
    }
}

/*
 * Turns views and existing image files into PNGs and builds cache paths for shared images.
 * createSharePath gives a fresh path that suits view2File, which snapshots a view, scales it and
 * writes it there. saveImageToAlbum copies an image file into the device album and reports the
 * outcome by toast. Decoding, scaling and writing run on Dispatchers.IO, while toasts and view
 * drawing stay on the calling coroutine's thread.
 */
package com.sollevik.calendar.util

import com.blankj.utilcode.util.FileUtils
import android.graphics.Bitmap
import android.view.View
import app.common.CacheDirs
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.lib.network.DYException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Result
import kotlin.random.Random

object GenerateImageUtils {
    /**
     * Saves at PNG quality 100, and the toast shown depends only on whether the returned file
     * exists afterwards.
     */
    suspend fun saveImageToAlbum(filePath: String) {
        val file = withContext(Dispatchers.IO) {
            val bitmap = ImageUtils.getBitmap(filePath)
            ImageUtils.save2Album(
                bitmap,
                Bitmap.CompressFormat.PNG,
                100,
                true
            )
        }
        if (FileUtils.isFileExists(file)) {
            ToastUtils.showShort("保存成功")
        } else {
            ToastUtils.showShort("保存失败")
        }
    }

    suspend fun view2File(
        view: View,
        targetWidth: Int,
        targetHeight: Int,
        imgPath: String
    ): Result<String> {
        // When a file already exists at imgPath, success is returned with that same path and
        // nothing is rendered or written.
        if (FileUtils.isFileExists(imgPath)) {
            return Result.success(imgPath)
        }
        // The view is drawn on the caller's (main) thread; scaling and writing run on IO.
        val bitmap = ImageUtils.view2Bitmap(view)
        val result = withContext(Dispatchers.IO) {
            // Scaling does not keep the aspect ratio, so a 1080x1920 snapshot scaled to 540x540 is
            // squashed into a square; the quality of 80 has no effect on lossless PNG output.
            val toBitmap = ImageUtils.scale(bitmap, targetWidth, targetHeight, false)
            ImageUtils.save(toBitmap, imgPath, Bitmap.CompressFormat.PNG, 80, true)
        }
        if (result) {
            return Result.success(imgPath)
        }
        return Result.failure(DYException("生成图片失败"))
    }

    /**
     * The name joins a random number from 1000 to 9998 with the current milliseconds, so two calls
     * in the same millisecond rarely collide; only the path is built and no file is created.
     */
    fun createSharePath(): String {
        val shareFile = File(
            CacheDirs.wnlDir,
            "share_" + Random.nextInt(1000, 9999) + "_" + System.currentTimeMillis() + ".png"
        )
        return shareFile.absolutePath
    }
}

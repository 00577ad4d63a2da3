/*
 * Keeps tool resource files in CacheDirs.toolsDir and records the selected file's bare name in
 * KeyValueStore under a key built by buildCacheKey. downloadFileOnInit saves the id and downloads
 * the file when nothing usable is cached locally. setSelectedFile returns a cached name at once,
 * or downloads the file behind a progress dialog, sometimes after a rewarded video.
 * getCachedFilePath and the isXxxCached checks read that selection back through
 * ToolCacheHelper.getSelectedFile.
 */
package com.sollevik.calendar.module.meditation.utils

import app.ads.AdSdkInitializer
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.common.CacheDirs
import com.blankj.utilcode.util.ActivityUtils
import com.drake.net.utils.TipUtils
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.dialog.BubbleDialog
import com.sollevik.calendar.common.ttad.RewardVideoAd
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import kotlinx.coroutines.CoroutineScope
import java.io.File
import ui.view.KeyValueStore
import com.blankj.utilcode.util.FileUtils

//资源工具类
internal object ToolFileHelper {
  const val TRIPLE_KEY_FORMAT = "%s_%s_%s"

  // 二元键格式：{toolType}_{suffix}
  const val PAIR_KEY_FORMAT = "%s_%s"

  /**
   * 初始化时触发下载
   */
  suspend fun downloadFileOnInit(
    scope: CoroutineScope, toolType: ToolType, fileType: ToolConfigType, id: Int, fileUrl: String
  ) {
    // 获取缓存的资源文件
    var selectedFile = ToolCacheHelper.getSelectedFile(toolType, fileType)

    //如果当前资源文件没有下载成功，即便有file_id，也会本地没有缓存，得重置重新下载
    if (fileUrl.isNotEmpty() &&
      !FileUtils.isFileExists(File(CacheDirs.toolsDir, FileUtils.getFileName(fileUrl)))
    ) {
      // Resetting to (-1, "") sends the code down the download path even when an id is stored,
      // because the file named by the URL is missing from the tools directory.
      selectedFile = Pair(-1, "")
    }

    // 缓存文件已经存在，不做下载处理
    if (selectedFile.first != -1) return

    //本地没缓存资源文件，需要从 server 下载，先保存id
    val cacheKey = buildCacheKey(toolType, fileType)
    // With toolType.key "fish" and fileType.value "sound", the key is "fish_sound" and the id goes
    // under "fish_sound_id". The id is written before the download, so it stays saved even if the
    // download fails.
    KeyValueStore.get().putInt("${cacheKey}_id", id)

    //如果没有file_id，返回-1，有file_id，文件不存在。 需要下载。
    if (selectedFile.second.isEmpty() && fileUrl.isNotEmpty()) {
      val file = ToolRepository.downloadFile(scope, fileUrl)
      if (file.exists()) {
        val fileNameWithExt = FileUtils.getFileName(file)
        // Only the bare file name is stored; getCachedFilePath rebuilds the full path against
        // CacheDirs.toolsDir.
        KeyValueStore.get().putString(cacheKey, fileNameWithExt)
      }
    }
  }

  /**
   * 下载资源
   */
  private fun downloadResourceWithDialog(
    fileUrl: String, fileName: String, resultBlock: (String) -> Unit
  ) {
    // The top activity must be a FragmentActivity for the cast below. scopeDialog runs the
    // download in a scope bound to the dialog.
    val activity = ActivityUtils.getTopActivity()!!
    val dialog = BubbleDialog(activity)
    (activity as FragmentActivity).scopeDialog(dialog) {
      val file = ToolRepository.downloadFile(this, fileUrl) { progress ->
        // Progress arrives on the download's thread; the dialog's title is changed on the main thread.
        activity.runOnUiThread { dialog.updateTitle(progress) }
      }
      // On success resultBlock receives the bare file name, not a path. On a missing file it
      // receives an empty string after a toast.
      if (FileUtils.isFileExists(file)) resultBlock(fileName) else {
        TipUtils.toast("资源下载失败")
        resultBlock("")
      }
    }
  }

  /**
   * 构建缓存键
   */
  fun buildCacheKey(
    toolType: ToolType, fileType: ToolConfigType
  ) = String.format(PAIR_KEY_FORMAT, toolType.key, fileType.value)


  // 获取缓存的文件路径
  fun getCachedFilePath(toolType: ToolType, fileType: ToolConfigType): String? {
    // A path is returned only when a name is stored and that file still exists in the tools
    // directory; otherwise the result is null.
    val pair = ToolCacheHelper.getSelectedFile(toolType, fileType)
    return if (pair.second.isNotEmpty()) {
      val file = File(CacheDirs.toolsDir, pair.second)
      if (file.exists()) file.absolutePath else null
    } else null
  }

  // 判断某个音乐是否已缓存
  fun isSoundCached(
    toolType: ToolType, fileType: ToolConfigType, sound: WoodenFishConfig.SoundItem
  ): Boolean {
    val selectedFileName = ToolCacheHelper.getSelectedFile(toolType, fileType).second
    // This compares the stored name with the item's resource string, so it reports whether the
    // item is selected rather than checking the disk.
    return selectedFileName.equals(sound.resource)
  }

  // 判断某个样式是否已缓存
  fun isStyleCached(
    toolType: ToolType, fileType: ToolConfigType, style: WoodenFishConfig.StyleItem
  ): Boolean {
    val selectedFileName = ToolCacheHelper.getSelectedFile(toolType, fileType).second
    return selectedFileName.equals(style.resource)
  }

  // 判断文件是否存在
  fun isFileReady(fileUrl: String): Boolean {
    // An empty URL counts as ready because there is nothing to download.
    if (fileUrl.isEmpty()) return true
    return FileUtils.isFileExists(File(CacheDirs.toolsDir, FileUtils.getFileName(fileUrl)))
  }

  // 获取文件名，本地不存在时先下载
  fun setSelectedFile(
    fileUrl: String, adCode: String, toolId: Int, resultBlock: (String) -> Unit
  ) {
    val fileName = FileUtils.getFileName(fileUrl)
    val targetFile = File(CacheDirs.toolsDir, fileName)
    // A file that is already present, such as "rain.mp3" from ".../rain.mp3", is returned at once
    // with no dialog or ad.
    if (FileUtils.isFileExists(targetFile)) {
      resultBlock(fileName); return
    }

    // Tool id 1 downloads straight away and skips the rewarded-video prompt.
    if (toolId == 1) {
      downloadResourceWithDialog(fileUrl, fileName, resultBlock)
      return
    }

    // 广告未初始化，回退到直接下载
    if (AdSdkInitializer.initialized) {
      AlertDialog.Builder(ActivityUtils.getTopActivity()).setMessage("看视频解锁当前样式")
        .setPositiveButton("确定") { _, _ ->
          // 播放广告
          RewardVideoAd(adCode).show { success ->
            if (success) downloadResourceWithDialog(fileUrl, fileName, resultBlock)
            else resultBlock("")
          }
        }.setNegativeButton("取消", null).show()

    } else {
      downloadResourceWithDialog(fileUrl, fileName, resultBlock)
    }
  }
}

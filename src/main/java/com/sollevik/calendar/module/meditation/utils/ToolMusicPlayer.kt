/*
 * Loops one cached tool audio file through a single MediaPlayer held by each instance. play looks
 * up the file path and recreates the player only when the Uri changes. stop releases the player,
 * while pause keeps it so a later play can resume it.
 */
package com.sollevik.calendar.module.meditation.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.File
import com.blankj.utilcode.util.UriUtils

/**
 * 通用 MusicPlayer
 * - 使用实例状态
 * - 比较 Uri 避免重复 create
 */
internal class ToolMusicPlayer(private val context: Context) {
  private var mediaPlayer: MediaPlayer? = null
  private var currentUri: Uri? = null

  fun play(toolType: ToolType, fileType: ToolConfigType) {
    val filePath = ToolFileHelper.getCachedFilePath(toolType, fileType)
    // With no cached path, any current player is stopped and released.
    if (filePath.isNullOrEmpty()) {
      stop()
    }

    filePath?.let { path ->
      val newUri = UriUtils.file2Uri(File(path))

      if (currentUri != newUri || mediaPlayer == null) {
        // 如果 uri 变了或播放器为空，则重置并创建
        stop()
        mediaPlayer = MediaPlayer.create(context, newUri)
        currentUri = newUri
      }

      // Because of this check, repeated play calls, or a play after pause, resume the same player
      // instead of restarting it.
      if (!isPlaying()) {
        mediaPlayer?.apply {
          isLooping = true
          start()
        }
      }
    }


  }

  fun stop() {
    mediaPlayer?.apply {
      stop()
      release()
    }
    // Clearing the field makes the next play create a fresh player, even for the same Uri.
    mediaPlayer = null
  }

  fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

  fun pause() {
    mediaPlayer?.pause()
  }
}

/*
 * Moves meditation resource files from the old "meditation" folder under external files into
 * CacheDirs.toolsDir. execute collects the non-empty resource names from the config's styles,
 * sounds, background images and music lists. On the IO dispatcher it passes each list to
 * migrateResources. That method finds old files by file name, copies one match to the new folder
 * and deletes the old files only after the copy succeeds.
 */
package com.sollevik.calendar.module.meditation.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import app.common.CacheDirs
import com.drake.net.utils.withIO
import java.io.File

// 工具资源迁移管理器

object ToolsResourceMigrationHelper {

    // 将旧目录中的资源迁移到新目录
    suspend fun execute(config: WoodenFishConfig) {
        val original = File(Utils.getApp().getExternalFilesDir(""), "meditation")
        // Returns early when the old folder is missing or empty, so later calls after the files
        // have moved do no migration work.
        if (!FileUtils.isFileExists(original)) return
        val originalList = FileUtils.listFilesInDir(original)
        if (originalList.isNotEmpty()) {
            withIO {
                val styleResources = config.styles.items.map { it.resource }.filter { it.isNotEmpty() }
                migrateResources(original, styleResources)

                val soundResources = config.sounds.items.map { it.resource }.filter { it.isNotEmpty() }
                migrateResources(original, soundResources)

                val bgResources = config.bg_imgs.items.map { it.resource }.filter { it.isNotEmpty() }
                migrateResources(original, bgResources)

                val musicResources = config.musics.items.map { it.resource }.filter { it.isNotEmpty() }
                migrateResources(original, musicResources)
            }
        }
    }

    private fun migrateResources(
        original: File,
        resources: List<String>
    ) {

        resources.forEach {
            val name = FileUtils.getFileName(it)
            LogUtils.e(name)
            // Matching is by substring. For the resource "sounds/knock.mp3" the name is
            // "knock.mp3", and both "knock.mp3" and "old_knock.mp3" would match.
            val list = FileUtils.listFilesInDirWithFilter(original){ file ->
                file.name.contains(name)
            }
            val target = File(CacheDirs.toolsDir, name)
            // 复制成功后才删除旧文件
            if (list.isNotEmpty() && !FileUtils.isFileExists(target) && FileUtils.copy(list[0], target)){
                list.forEach { temp -> FileUtils.delete(temp) }
            }
        }

    }

}

package com.sollevik.calendar.module.meditation.utils

import a2.z_2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.h_2
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import app.common.CacheDirs
import coroutine.runInScope
import java.io.File

// 工具资源迁移管理器

object ToolsResourceMigrationHelper {

    // 将旧目录中的资源迁移到新目录
    suspend fun execute(config: WoodenFishConfig) {
        val original = File(h_2.a().getExternalFilesDir(""), "meditation")
        if (!z_2.e0(original)) return
        val originalList = z_2.k0(original)
        if (originalList.isNotEmpty()) {
            runInScope {
                // Blank resource entries are dropped before any matching.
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
            val name = z_2.Q(it)
            LogUtils.o(name)
            // Matching is by substring, so one name can collect several old files. Only the first
            // is copied, but all of them are deleted.
            val list = z_2.s0(original){ file ->
                file.name.contains(name)
            }
            val target = File(CacheDirs.getToolsDir(), name)
            // 复制成功后才删除旧文件
            if (list.isNotEmpty() && !z_2.e0(target) && z_2.a(list[0], target)){
                list.forEach { temp -> z_2.delete(temp) }
            }
        }

    }

}

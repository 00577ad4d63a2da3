/*
 * Plays short tool tap sounds through a SoundPool limited to one stream, loading each cached sound
 * file once and reusing its sound ID. File paths come from ToolFileHelper. prepareLoadSound loads
 * a sound ahead of time in the background, while playSoundTip loads on demand and waits 100 ms
 * before playing a sound it has just loaded. release frees the pool and forgets every stored ID.
 */
package com.sollevik.calendar.module.meditation.utils

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//工具的点击音效管理
class ToolSoundPlayer(private val scope: CoroutineScope) {

    private val soundPool: SoundPool
    /**
     * Maps each file path to the sound ID that SoundPool returned for it. Every coroutine launched
     * on scope reads and writes this map.
     */
    private val loadedSounds = mutableMapOf<String, Int>() // 记录已加载的音效

    init {
        // 初始化SoundPool
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)  //同时只播放一个声音。
            .setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build())
            .build()
    }

    //播放音效
    fun playSoundTip(toolType: ToolType,toolConfigType: ToolConfigType) {
        val filePath = ToolFileHelper.getCachedFilePath(toolType, toolConfigType)

        filePath?.let { path ->
            scope.launch {
                // Checked before loadSound runs, because loadSound adds the path to the map, so
                // this flag tells whether this call did the first load.
                val isLoaded = loadedSounds.containsKey(path)
                val soundId = loadSound(path)
                // 首次加载时稍作等待，确保音效已可播放
                if (!isLoaded) {
                    // SoundPool.load returns before decoding finishes, so a newly loaded sound
                    // gets a fixed 100 ms before play is called.
                    delay(100)
                }
                soundPool.play(
                    soundId,      // sound ID
                    1.0f,          // left volume
                    1.0f,          // right volume
                    1,             // priority
                    0,             // loop (0 = no loop)
                    1.0f          // rate
                )
            }
        }

    }

    fun prepareLoadSound(toolType: ToolType, toolConfigType: ToolConfigType){
        scope.launch {
            val filePath = ToolFileHelper.getCachedFilePath(toolType, toolConfigType)

            filePath?.let { path ->
                loadSound(path)
            }

        }
    }

    // 释放资源
    fun release() {
        soundPool.release()
        loadedSounds.clear()
    }

    private suspend fun loadSound(filePath: String): Int {
        return withContext(Dispatchers.IO) {
            // The ID is stored as soon as load returns, before decoding completes, so later calls
            // for the same path reuse it and never load it twice.
            loadedSounds[filePath] ?: run {
                val soundId = soundPool.load(filePath, 1)
                loadedSounds[filePath] = soundId
                soundId
            }
        }
    }
}

/*
 * Loads the song bowl configuration from the server, makes sure the first usable background, image
 * and tip sound are on disk, and then publishes the result through a state flow. initConfig starts
 * a coroutine that runs fetchConfig, which requests the config, parses it, checks the file cache
 * and, if anything is missing, downloads behind a non-cancelable dialog before publishing. The
 * flow starts in Loading and moves to Success or Failure. The activity is used only to host that
 * dialog.
 */
package com.sollevik.calendar.module.meditation.song_bowl

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.utils.scopeDialog
import com.sollevik.calendar.lib.network.DYException
import com.sollevik.calendar.lib.network.asDataJsonObject
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolFileHelper
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.utils.ToolsResourceMigrationHelper
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import app.common.Result2
import com.blankj.utilcode.util.GsonUtils
import app.http.HttpRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 颂钵 ViewModel
 */
class SongBowlViewModel : ViewModel() {

    /**
     * Only fetchConfig writes this flow. Observers see Loading until the fetch and any downloads
     * finish, so the UI can wait for files that are already on disk.
     */
    private val mutableConfig = MutableStateFlow<Result2<WoodenFishConfig>>(Result2.Loading)
    val config: StateFlow<Result2<WoodenFishConfig>> = mutableConfig.asStateFlow()

    /**
     * The scope is handed to every download call, so the downloads belong to the same coroutine as
     * the request.
     */
    private suspend fun fetchConfig(scope: CoroutineScope, activity: FragmentActivity) {
        // The cache is written but not read, so each call asks the server again while still saving
        // the response.
        HttpRequestBuilder.create("/v1/meditation/confSongBowl")
            .setMethod(HttpMethod.GET)
            .setCacheFlags(readCache = false, writeCache = true)
            .build()
            .asDataJsonObject(scope)
            .runCatching {
                // getOrThrow turns a failed request into an exception, so runCatching sends
                // network and JSON parse errors alike to onFailure.
                GsonUtils.getGson().fromJson(getOrThrow(), WoodenFishConfig::class.java)
                    .also { config -> ToolsResourceMigrationHelper.execute(config) }
            }
            .onSuccess {
                // This picks the first entry with a non-empty resource. For items whose resources
                // are "" and "a", it is the second one. If none qualifies it is null.
                val usedBg: WoodenFishConfig.StyleItem? =
                    it.bg_imgs.items.firstOrNull { item -> item.resource.isNotEmpty() }
                // A null entry counts as cached (true), so a list with no usable resource never
                // forces a download.
                val bgCacheStatus: Boolean =
                    usedBg?.let { item ->
                        ToolFileHelper.isStyleCached(
                            ToolType.SONG_BOWL,
                            ToolConfigType.STYLE_BG,
                            item
                        )
                    } ?: true

                // This uses the same first-non-empty rule as the background, applied to the style
                // images.
                val usedImg: WoodenFishConfig.StyleItem? =
                    it.styles.items.firstOrNull { item -> item.resource.isNotEmpty() }
                val imgCacheStatus: Boolean =
                    usedImg?.let { item ->
                        ToolFileHelper.isStyleCached(
                            ToolType.SONG_BOWL,
                            ToolConfigType.STYLE_IMG,
                            item
                        )
                    } ?: true

                // This uses the same rule for tip sounds, and the result is checked with the sound
                // cache helper.
                val usedSound: WoodenFishConfig.SoundItem? =
                    it.sounds.items.firstOrNull { item -> item.resource.isNotEmpty() }
                val soundCacheStatus: Boolean =
                    usedSound?.let { item ->
                        ToolFileHelper.isSoundCached(
                            ToolType.SONG_BOWL,
                            ToolConfigType.SOUND_TIP,
                            item
                        )
                    } ?: true

                // A download runs only when at least one of the three picked files is missing. The
                // background music is not checked here, so it is fetched only on the download
                // path.
                if (bgCacheStatus && imgCacheStatus && soundCacheStatus) {
                    mutableConfig.value = Result2.Success(it)
                } else {
                    // 资源未全部缓存时先下载，下载完成后再发布配置
                    activity.scopeDialog(
                        cancelable = false,
                        block = {
                            usedBg?.let { item ->
                                ToolFileHelper.downloadFileOnInit(
                                    scope,
                                    ToolType.SONG_BOWL,
                                    ToolConfigType.STYLE_BG,
                                    item.id,
                                    item.resource
                                )
                            }
                            usedImg?.let { item ->
                                ToolFileHelper.downloadFileOnInit(
                                    scope,
                                    ToolType.SONG_BOWL,
                                    ToolConfigType.STYLE_IMG,
                                    item.id,
                                    item.resource
                                )
                            }
                            usedSound?.let { item ->
                                ToolFileHelper.downloadFileOnInit(
                                    scope,
                                    ToolType.SONG_BOWL,
                                    ToolConfigType.SOUND_TIP,
                                    item.id,
                                    item.resource
                                )
                            }
                            it.musics.items.firstOrNull()?.let { item ->
                                ToolFileHelper.downloadFileOnInit(
                                    scope,
                                    ToolType.SONG_BOWL,
                                    ToolConfigType.SOUND_BG,
                                    item.id,
                                    item.resource
                                )
                            }
                            mutableConfig.value = Result2.Success(it)
                        }
                    ).`catch` {
                        // The original exception is replaced with a new DYException, so collectors
                        // get a Failure without the download error's details.
                        mutableConfig.value = Result2.Failure(DYException(""))
                    }
                }
            }
            .onFailure { mutableConfig.value = Result2.Failure(it) }
    }

    /**
     * This can be called again to refetch. Each call launches its own coroutine, and each
     * coroutine writes the same flow.
     */
    fun initConfig(activity: FragmentActivity) {
        // This scope comes from the Net library and is tied to this ViewModel, so leaving the
        // screen cancels the fetch.
        scopeNetLife {
            fetchConfig(this, activity)
        }
    }

}

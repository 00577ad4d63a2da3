/*
 * Loads the burn-incense configuration from the server, parses it into a WoodenFishConfig and
 * publishes the outcome through configState. fetchConfig requests the JSON and runs the resource
 * migration. It then checks whether the first usable background and style images are already
 * cached. If both are cached, Success is emitted at once. Otherwise a non-cancelable dialog
 * downloads those images and the first music item, then emits Success. Request, parse and download
 * errors all end in Failure.
 */
package com.sollevik.calendar.module.meditation.burn_incense

import com.blankj.utilcode.util.GsonUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.utils.scopeDialog
import com.google.gson.JsonElement
import com.sollevik.calendar.lib.network.DYException
import com.sollevik.calendar.lib.network.asDataJsonObject
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolFileHelper
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.sollevik.calendar.module.meditation.utils.ToolsResourceMigrationHelper
import com.sollevik.calendar.module.meditation.wooden_fish.config.WoodenFishConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.common.Result2
import app.http.HttpRequestBuilder

class BurnIncenseViewModel : ViewModel() {

    /**
     * Holds Loading until a result arrives. As a StateFlow it keeps only the latest value, so
     * tryEmit never fails and new collectors receive the last result.
     */
    private val _configState = MutableStateFlow<Result2<WoodenFishConfig>>(Result2.Loading)
    val configState: SharedFlow<Result2<WoodenFishConfig>> = _configState.asSharedFlow()

    /**
     * 加载烧香配置
     */
    fun initConfig(activity: FragmentActivity) {
        scopeNetLife {
            fetchConfig(this, activity)
        }
    }

    private suspend fun fetchConfig(scope: CoroutineScope, activity: FragmentActivity) {
        val request = HttpRequestBuilder.create("/v1/meditation/confBurnIncense")
            .setMethod(HttpMethod.GET)
            .setCacheFlags(false, true)
            .build()

        // The response is kept as a Result. Calling getOrThrow inside runCatching sends a failed
        // request to the onFailure branch below.
        val rawResponse = request.asDataJsonObject(scope)
        runCatching {
            val config =
                GsonUtils.getGson().fromJson(rawResponse.getOrThrow(), WoodenFishConfig::class.java)

            // This runs inside runCatching, so an exception here is reported as Failure, the same
            // as a parse error.
            ToolsResourceMigrationHelper.execute(config)
            config
        }.onSuccess { config ->
            // 检查样式资源是否已缓存
            val isBgStyleCached = config.bg_imgs.items.firstOrNull {
                it.resource.isNotEmpty()
            }?.let { item ->
                ToolFileHelper.isStyleCached(
                    ToolType.BURN_INCENSE,
                    ToolConfigType.STYLE_BG,
                    item
                )
            } ?: true

            val isStyleCached = config.styles.items.firstOrNull {
                it.resource.isNotEmpty()
            }?.let { item ->
                ToolFileHelper.isStyleCached(
                    ToolType.BURN_INCENSE,
                    ToolConfigType.STYLE_IMG,
                    item
                )
            } ?: true

            // Music is not part of this check, so a missing music file on its own never opens the
            // download dialog.
            val allStylesCached = isBgStyleCached && isStyleCached

            // 如果样式资源已缓存，直接发送成功状态
            if (allStylesCached) {
                _configState.tryEmit(Result2.Success(config))
                return@onSuccess
            }

            // 如果样式资源未缓存，显示不可取消的加载框并下载资源
            activity.scopeDialog(cancelable = false) {
                val bgStyleItem = config.bg_imgs.items.firstOrNull {
                    it.resource.isNotEmpty()
                }
                if (bgStyleItem != null) {
                    // 阻塞等待背景图下载完成
                    ToolFileHelper.downloadFileOnInit(
                        scope,
                        ToolType.BURN_INCENSE,
                        ToolConfigType.STYLE_BG,
                        bgStyleItem.id,
                        bgStyleItem.resource
                    )
                }

                val imgStyleItem = config.styles.items.firstOrNull {
                    it.resource.isNotEmpty()
                }
                if (imgStyleItem != null) {
                    // 阻塞等待样式图下载完成
                    ToolFileHelper.downloadFileOnInit(
                        scope,
                        ToolType.BURN_INCENSE,
                        ToolConfigType.STYLE_IMG,
                        imgStyleItem.id,
                        imgStyleItem.resource
                    )
                }

                // Unlike the image lookups, this takes the first music item without checking that
                // its resource is non-empty.
                val firstBgMusicItem = config.musics.items.firstOrNull()
                if (firstBgMusicItem != null) {
                    // 阻塞等待背景音乐下载完成
                    ToolFileHelper.downloadFileOnInit(
                        scope,
                        ToolType.BURN_INCENSE,
                        ToolConfigType.SOUND_BG,
                        firstBgMusicItem.id,
                        firstBgMusicItem.resource
                    )
                }

                // Emitted only after all three download calls above have returned. Those calls use
                // the scope passed to fetchConfig, not the dialog block's own scope.
                _configState.tryEmit(Result2.Success(config))
            }.catch {
                // Any exception in the dialog block, including a download error, is reported as a
                // new DYException and not as the original error.
                _configState.tryEmit(Result2.Failure(DYException("")))
            }
        }.onFailure { e ->
            _configState.tryEmit(Result2.Failure(e))
        }
    }

}

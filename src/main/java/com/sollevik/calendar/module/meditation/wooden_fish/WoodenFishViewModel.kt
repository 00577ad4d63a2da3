/*
 * Loads the wooden-fish tool configuration over the network and publishes it as a Loading, Success
 * or Failure state for the UI to observe. initConfig launches fetchConfig in a lifecycle-bound
 * network scope. fetchConfig requests and parses the config, then applies the resource migration
 * hook. It then checks whether the first usable background, style image and tip sound are already
 * cached. If any is missing, it downloads them under a blocking dialog before reporting Success.
 */
package com.sollevik.calendar.module.meditation.wooden_fish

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
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.http.HttpRequestBuilder
import app.common.Result2

class WoodenFishViewModel : ViewModel() {

    /**
     * Starts as Loading and is written only by fetchConfig, so observers see Loading until the
     * fetch and any needed downloads finish.
     */
    private val mutableConfigState =
        MutableStateFlow<Result2<WoodenFishConfig>>(Result2.Loading)
    /**
     * Read-only view for observers; only this ViewModel can change the state.
     */
    val configState = mutableConfigState.asStateFlow()

    // --------------------------------- Private Methods ----------------------------------------

    /**
     * 1.获取敲木鱼配置
     */
    private suspend fun fetchConfig(scope: CoroutineScope, activity: FragmentActivity) {
        // Wraps the request, the parsing and the migration, so a throw from any of them reaches
        // onFailure; exceptions raised inside onSuccess are not caught here.
        runCatching {
            val request = HttpRequestBuilder.create("/v1/meditation/confWoodenFish")
                .setMethod(HttpMethod.GET)
                .setCacheFlags(false, true)
                .build()
            // getOrThrow turns a failed request result into an exception, so it is handled by the
            // same onFailure path as a parse error.
            val data = request.asDataJsonObject(scope).getOrThrow()
            GsonUtils.getGson().fromJson(data, WoodenFishConfig::class.java).also { config ->
                ToolsResourceMigrationHelper.execute(config)
            }
        }
            .onSuccess { config ->
                var bgDone = true
                // Only the first item with a non-empty resource is checked; if the list has no
                // such item, the flag stays true and that category never forces a download.
                config.bg_imgs.items.firstOrNull { it.resource.isNotEmpty() }?.also { item ->
                    bgDone = ToolFileHelper.isStyleCached(
                        ToolType.WOODEN_FISH,
                        ToolConfigType.STYLE_BG,
                        item
                    )
                }
                // 1-2.图片资源
                var styleDone = true
                config.styles.items.firstOrNull { it.resource.isNotEmpty() }?.also { item ->
                    styleDone = ToolFileHelper.isStyleCached(
                        ToolType.WOODEN_FISH,
                        ToolConfigType.STYLE_IMG,
                        item
                    )
                }
                // Sounds are checked with isSoundCached, while the two image categories use
                // isStyleCached.
                var soundDone = true
                config.sounds.items.firstOrNull { it.resource.isNotEmpty() }?.also { item ->
                    soundDone = ToolFileHelper.isSoundCached(
                        ToolType.WOODEN_FISH,
                        ToolConfigType.SOUND_TIP,
                        item
                    )
                }
                // For example, if the background and style are cached but the tip sound is not,
                // soundDone is false and the download branch runs.
                if (bgDone && styleDone && soundDone) {
                    mutableConfigState.value = Result2.Success(config)
                } else {
                    // The non-cancelable dialog stays up while the downloads run one after another
                    // in this order; Success is set only after the last one returns.
                    activity.scopeDialog(cancelable = false) {
                        // 1-1.背景图片
                        config.bg_imgs.items.firstOrNull { it.resource.isNotEmpty() }?.also { item ->
                            ToolFileHelper.downloadFileOnInit(
                                scope,
                                ToolType.WOODEN_FISH,
                                ToolConfigType.STYLE_BG,
                                item.id,
                                item.resource
                            )
                        }
                        // 1-2.图片资源
                        config.styles.items.firstOrNull { it.resource.isNotEmpty() }?.also { item ->
                            ToolFileHelper.downloadFileOnInit(
                                scope,
                                ToolType.WOODEN_FISH,
                                ToolConfigType.STYLE_IMG,
                                item.id,
                                item.resource
                            )
                        }
                        // 2.音乐列表
                        config.sounds.items.firstOrNull { it.resource.isNotEmpty() }?.also { item ->
                            ToolFileHelper.downloadFileOnInit(
                                scope,
                                ToolType.WOODEN_FISH,
                                ToolConfigType.SOUND_TIP,
                                item.id,
                                item.resource
                            )
                        }
                        // Unlike the other lists, the first music item is taken without checking
                        // for an empty resource, and music is not part of the cache check above,
                        // so it is fetched only when another resource is missing.
                        config.musics.items.firstOrNull()?.also { item ->
                            ToolFileHelper.downloadFileOnInit(
                                scope,
                                ToolType.WOODEN_FISH,
                                ToolConfigType.SOUND_BG,
                                item.id,
                                item.resource
                            )
                        }

                        mutableConfigState.value = Result2.Success(config)
                    }.catch {
                        mutableConfigState.value =
                            Result2.Failure(DYException(""))
                    }
                }
            }
            .onFailure {
                // The original throwable from the request, parsing or migration is passed through
                // unchanged.
                mutableConfigState.value = Result2.Failure(it)
            }
    }
    // ---------------------------------- Public Methods ------------------------------------------

    /**
     * 1.网络请求方法封装
     */
    fun initConfig(activity: FragmentActivity) {
        // The network scope follows the ViewModel lifecycle and is handed to fetchConfig for the
        // request and downloads; each call to initConfig starts another fetch that writes the same
        // state.
        scopeNetLife {
            fetchConfig(this, activity)
        }
    }
}

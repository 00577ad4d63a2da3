/*
 * Loads the beads tool configuration into a StateFlow that starts as Loading. initConfig launches
 * fetchConfig; it parses the server JSON into WoodenFishConfig and runs the resource migration,
 * then checks whether the first background, style and sound resources are cached. If all are
 * cached it publishes Success at once; if not, it downloads them under a dialog that cannot be
 * cancelled and then publishes Success, or Failure when the downloads fail. A failed request,
 * parse or migration publishes Failure with its exception.
 */
package com.sollevik.calendar.module.meditation.beads

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import app.common.Result2
import app.http.HttpRequestBuilder
import com.drake.net.utils.scopeDialog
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
import kotlinx.coroutines.flow.asStateFlow
import com.blankj.utilcode.util.GsonUtils

class BeadsViewModel: ViewModel() {
    private val _configState = MutableStateFlow<Result2<WoodenFishConfig>>(Result2.Loading)

    //对外公开只读的StateFlow
    val configState = _configState.asStateFlow()

    private suspend fun fetchConfig(scope: CoroutineScope, activity: FragmentActivity) {
        val request = HttpRequestBuilder.create("/v1/meditation/confBeads")
            .setMethod(HttpMethod.GET)
            .setCacheFlags(false, true)
            .build()

        val dataJson = request.asDataJsonObject(scope)
        // The request result, the parse and the migration all run inside runCatching; a failure in
        // any of them, including a null parse result hitting !!, ends up in the exceptionOrNull
        // branch below.
        val resultConfig = kotlin.runCatching {
            GsonUtils.getGson().fromJson(dataJson.getOrThrow(), WoodenFishConfig::class.java).also {
                ToolsResourceMigrationHelper.execute(it!!)
            }
        }

        if (resultConfig.isSuccess){
            val config = resultConfig.getOrThrow()

            // 检查首个带资源的背景、样式、音效是否已缓存到本地
            val bgItem = config.bg_imgs.items.firstOrNull { it.resource.isNotEmpty() }
            val bgIsDownLoadSuc = if (bgItem != null) ToolFileHelper.isStyleCached(ToolType.BEADS, ToolConfigType.STYLE_BG, bgItem) else true
            val imgItem = config.styles.items.firstOrNull { it.resource.isNotEmpty() }
            val imgIsDownLoadSuc = if (imgItem != null) ToolFileHelper.isStyleCached(ToolType.BEADS, ToolConfigType.STYLE_IMG, imgItem) else true
            val soundItem = config.sounds.items.firstOrNull { it.resource.isNotEmpty() }
            val soundIsDownLoadSuc = if (soundItem != null) ToolFileHelper.isSoundCached(ToolType.BEADS, ToolConfigType.SOUND_TIP, soundItem) else true

            if (bgIsDownLoadSuc && imgIsDownLoadSuc && soundIsDownLoadSuc) {
                _configState.value = Result2.Success(config)
            } else {
                // Every non-null item is downloaded again, even those already cached, and Success
                // is set only after the downloads in this block have run.
                activity.scopeDialog(cancelable = false)   {
                    if (bgItem != null) {
                        ToolFileHelper.downloadFileOnInit(scope, ToolType.BEADS, ToolConfigType.STYLE_BG, bgItem.id, bgItem.resource)
                    }
                    // 1. 预加载图片样式并保存到本地
                    if (imgItem != null) {
                        ToolFileHelper.downloadFileOnInit(scope, ToolType.BEADS, ToolConfigType.STYLE_IMG, imgItem.id, imgItem.resource)
                    }
                    // 2. 预加载MP3等音频
                    if (soundItem != null) {
                        ToolFileHelper.downloadFileOnInit(scope, ToolType.BEADS, ToolConfigType.SOUND_TIP, soundItem.id, soundItem.resource)
                    }
                    // 第一个背景音乐
                    config.musics.items.firstOrNull()?.let { music ->
                        ToolFileHelper.downloadFileOnInit(scope, ToolType.BEADS, ToolConfigType.SOUND_BG, music.id, music.resource)
                    }

                    _configState.value = Result2.Success(config)
                }.catch {
                    // The block's own exception is dropped; the Failure carries a new DYException
                    // with an empty message.
                    _configState.value = Result2.Failure(DYException(""))
                }
            }
        }

        // Reached with an exception only when the parse step failed, so the download branch never
        // sets its state twice from here.
        resultConfig.exceptionOrNull()?.let {
            _configState.value = Result2.Failure(it)
        }
    }

    fun initConfig(activity: FragmentActivity) {
        // The network scope is passed down and used for the downloads, while the dialog runs in
        // the activity's scope.
        scopeNetLife {
            fetchConfig(this, activity)
        }
    }
}

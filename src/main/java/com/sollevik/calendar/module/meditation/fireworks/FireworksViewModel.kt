/*
 * Loads the fireworks tool configuration from the network and publishes the outcome through a
 * StateFlow that starts as Loading. The fetch parses the JSON and runs resource migration. If the
 * first style with a non-empty resource is not cached yet, it is downloaded under a non-cancelable
 * dialog before Success is set. Otherwise the config is published at once. Any request, parse or
 * migration error becomes Failure.
 */
package com.sollevik.calendar.module.meditation.fireworks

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
import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FireworksViewModel : ViewModel() {
    /**
     * Only this class writes the state, so observers see Loading until fetchConfig sets Success or
     * Failure.
     */
    private val mutableConfig = MutableStateFlow<Result2<WoodenFishConfig>>(Result2.Loading)
    val configState: StateFlow<Result2<WoodenFishConfig>> = mutableConfig.asStateFlow()

    private suspend fun fetchConfig(scope: CoroutineScope, activity: FragmentActivity) {
        val httpRequest =
            HttpRequestBuilder.create("/v1/meditation/confFireworks")
                .setMethod(HttpMethod.GET)
                .setCacheFlags(false, true)
                .build()

        // Calling getOrThrow inside runCatching below means a failed request ends in onFailure,
        // just like parse and migration errors.
        val json = httpRequest.asDataJsonObject(scope)

        runCatching {
            val config = GsonUtils.getGson().fromJson(json.getOrThrow(), WoodenFishConfig::class.java)
            // Migration runs before the style lookup, so the cache check and the download use the
            // migrated config.
            ToolsResourceMigrationHelper.execute(config)
            config
        }
            .onSuccess {
                // Only the first matching item counts: with resources "", "a", "b", the second
                // item is picked and the third is ignored.
                val vidStyle = it.styles.items.firstOrNull { item ->
                    item.resource.isNotEmpty()
                }

                // The video style has to be downloaded before the config is published.
                if (vidStyle != null && !ToolFileHelper.isStyleCached(
                        ToolType.FIREWORKS,
                        ToolConfigType.STYLE_VIDEO,
                        vidStyle
                    )
                ) {
                    // Success is set only after the download returns, so the state stays Loading
                    // while the dialog is shown.
                    activity.scopeDialog(cancelable = false) {
                        if (vidStyle != null) {
                            ToolFileHelper.downloadFileOnInit(
                                scope,
                                ToolType.FIREWORKS,
                                ToolConfigType.STYLE_VIDEO,
                                vidStyle.id,
                                vidStyle.resource
                            )
                        }
                        mutableConfig.value = Result2.Success(it)
                    }.catch {
                        mutableConfig.value = Result2.Failure(DYException(""))
                    }
                } else {
                    // Either no style has a resource or it is already cached, so nothing needs to
                    // be awaited.
                    mutableConfig.value = Result2.Success(it)
                }
            }
            .onFailure {
                mutableConfig.value = Result2.Failure(it)
            }
    }

    fun initConfig(activity: FragmentActivity) {
        // Each call starts a new fetch in a scope tied to this ViewModel, and whichever fetch
        // finishes last sets the state.
        scopeNetLife {
            fetchConfig(scope = this@scopeNetLife, activity)
        }
    }
}

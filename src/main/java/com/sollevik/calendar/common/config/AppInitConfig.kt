/*
 * Holds the app's init configuration as a cached InitInfoModel. loadInitInfo parses it lazily from
 * the saved KeyValueStore text, or from the bundled init_info asset when nothing is saved.
 * updateApiConfig fetches v1/init/info, saves the raw payload for the next start, swaps the cached
 * model and updates the region code. update guards that fetch with apiConfigUpdated. Both text
 * sources share one envelope whose data object maps to InitInfoModel.
 */
package com.sollevik.calendar.common.config

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.utils.scopeNet
import com.google.gson.JsonObject
import com.sollevik.calendar.common.config.model.InitInfoModel
import com.sollevik.calendar.common.config.model.ScoreConfigModel
import com.sollevik.calendar.lib.network.asHttpResult
import app.common.CacheDirs
import common.RegionStore
import com.nlf.calendar.util.HolidayUtil
import app.http.HttpRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.location.LocationState
import ui.view.KeyValueStore
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStreamReader
import com.sollevik.calendar.lib.network.HttpMethod

object AppInitConfig {
    const val initConfigKey = "init_config"
    /**
     * Set right after the request is launched, not when it succeeds, so a failed fetch is not
     * retried through update.
     */
    var apiConfigUpdated = false

    /**
     * Both writers hold the object's lock, so a remote swap cannot interleave with the first load.
     */
    @Volatile
    private var cachedInitInfo: InitInfoModel? = null

    @JvmStatic
    @Synchronized
    fun loadInitInfo(): InitInfoModel {
        if (cachedInitInfo == null) {
            // 优先读取已保存的配置，没有时使用 assets 中的默认配置
            var text = KeyValueStore.get().getString(initConfigKey, null)
            if (text == null) {
                text = readAssetFile("init_info")
            }
            cachedInitInfo = parseInitInfo(text)
            // Holidays reach HolidayUtil only on this first load; setInitInfo later swaps the
            // model without touching them.
            if (!TextUtils.isEmpty(cachedInitInfo!!.holi_day))
                HolidayUtil.fix(cachedInitInfo!!.holi_day)
        }
        return cachedInitInfo!!
    }

    private fun parseInitInfo(originData:String): InitInfoModel {
        // A missing or non-object data field throws; loadInitInfo passes that to its caller, while
        // updateApiConfig absorbs it in runCatching.
        val data= GsonUtils.fromJson(originData, JsonObject::class.java).get("data").asJsonObject
        return GsonUtils.getGson().fromJson(data, InitInfoModel::class.java)
    }
    fun readAssetFile(fileName:String):String{
        // The nested use blocks close both streams even though the text is returned from inside
        // them.
        Utils.getApp().assets.open(fileName).use { inputStream ->
            BufferedInputStream(inputStream).use { bis ->
                return InputStreamReader(bis, Charsets.UTF_8).readText()
            }
        }
    }
    private fun setInitInfo(newInit: InitInfoModel) {
        synchronized(this) {
            cachedInitInfo = newInit
        }
    }
    fun update(){
        if (!apiConfigUpdated) {
            updateApiConfig()
            apiConfigUpdated = true
        }
    }

    @JvmStatic
    fun warmUp() {
    }

    fun launchInit() {
        // Warms the cache off the main thread; a caller that reaches loadInitInfo meanwhile waits
        // on the lock.
        GlobalScope.launch(Dispatchers.IO) {
            // 触发初始化
            loadInitInfo()
        }
    }


    val scoreConfig: MutableList<ScoreConfigModel>
        get() = loadInitInfo().weather.score_config

    fun updateApiConfig() {
        scopeNet{
            HttpRequestBuilder.create("v1/init/info").setMethod(HttpMethod.GET).build().asHttpResult(this)
                .onSuccess { result->
                    if(result.code>0){
                        // The string is parsed before it is stored, so only a payload that parses
                        // is what the next cold start reads.
                        runCatching {
                            val originData = GsonUtils.toJson(result.rawDataObject)
                            val parsed = parseInitInfo(originData!!)
                            KeyValueStore.get().putString(initConfigKey, originData)
                            if (LocationState.isDebug) {
                                FileIOUtils.writeFileFromString(File(CacheDirs.wnlDir,"init_info"),originData)
                            }
                            parsed
                        }.onSuccess {
                            setInitInfo(it)
                           RegionStore.setRegionCode(it.common_conf?.region_code)
                        }
                    }else{
                        // A non-positive code leaves both the stored text and the cached model
                        // unchanged.
                        LogUtils.e(result.message)
                    }
                }.onFailure {
                    // On network failure the current cached config stays in use.
                    it.printStackTrace()
                }
        }
    }

}

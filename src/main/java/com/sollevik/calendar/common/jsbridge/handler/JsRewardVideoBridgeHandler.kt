/*
 * Plays a rewarded video ad on request from a web page and reports to the page whether the reward
 * was earned. The page sends a JSON map with "reward_id". The reply is {"result":"1"} when the
 * reward is earned or skipped, otherwise "0".
 */
package com.sollevik.calendar.common.jsbridge.handler

import app.ads.AdSdkInitializer
import android.content.Context
import com.sollevik.calendar.common.ttad.RewardVideoAd
import com.smallbuer.jsbridge.core.CallBackFunction
import app.jsbridge.JsBridgeHandler
import com.blankj.utilcode.util.GsonUtils

class JsRewardVideoBridgeHandler : JsBridgeHandler() {

    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        val res = runCatching {
            GsonUtils.getGson().fromJson<MutableMap<String, String>>(data, GsonUtils.getMapType(String::class.java, String::class.java))
        }
        res.onSuccess { map ->
            val rewardId = map?.get("reward_id") ?: ""
            // An empty or missing reward_id, or unparseable JSON, gets no reply.
            if (rewardId.isNotEmpty()) {
                // An id of "0", or an ad SDK that is not initialised, counts as rewarded without
                // playing any ad.
                if (rewardId != "0" && AdSdkInitializer.initialized) {
                    showRewardVideo(rewardId, callBackFunction)
                } else {
                    callBackFunction.onCallBack(GsonUtils.toJson(mapOf<String, String>("result" to "1")))
                }
            }
        }
    }

    fun showRewardVideo(adCode: String, callBackFunction: CallBackFunction) {
        RewardVideoAd(adCode).show {
            // The ad's boolean outcome maps true to "1" and false to "0".
            callBackFunction.onCallBack(GsonUtils.toJson(mapOf<String, String>("result" to if (it) "1" else "0")))
        }
    }
}

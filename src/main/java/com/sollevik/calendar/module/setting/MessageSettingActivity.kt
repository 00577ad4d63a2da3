/*
 * Shows two notification switches, push and notice, whose state comes from the server. loadData
 * posts to the switch-config endpoint, and the RxTransformers steps unwrap the response.
 * SwitchConfParser then maps it into a string map, and on success the switches are set and only
 * then given listeners. Each later toggle posts its type and new state to the switch endpoint, and
 * EmptySwitchObserver receives and discards the parsed result. Both requests are bound to this
 * activity's lifecycle through AutoDisposeScope.
 */
package com.sollevik.calendar.module.setting

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sollevik.calendar.databinding.SettingMessageLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.lib.network.LoadingObserver
import app.http.HttpRequestBuilder
import io.reactivex.rxjava3.functions.Function
import lifecycle.AutoDisposeScope
import app.http.RxTransformers
import ui.view.DimensionUtils
import com.blankj.utilcode.util.GsonUtils

class MessageSettingActivity : BaseV2Activity<SettingMessageLayoutBinding>() {

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            setBackgroundColor(Color.WHITE)
            getBackImageView().setColorFilter(Color.parseColor("#333333"))
            getPageTitleView().apply {
                setTextColor(Color.parseColor("#333333"))
                text = "消息设置"
            }
        }
        binding.llFirst.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = DividerDrawable(Color.parseColor("#EEEEEE"))
        }
    }

    override fun loadData() {
        HttpRequestBuilder.post("/v1/notice/noticeSwitchConf", null)
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map(SwitchConfParser.parser)
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(object : LoadingObserver<HashMap<String, String>>() {
                override fun onFailure(e: Throwable) {
                }

                override fun onSuccess(t: HashMap<String, String>) {
                    // A value of "2" means on, matching what bindSwitchListeners sends; any other
                    // value or a missing key leaves the switch off. For {"push":"2","notice":"1"},
                    // push is on and message is off.
                    binding.stvSwitchPush.setSwitchIsChecked(t["push"] == "2")
                    binding.stvSwitchMessage.setSwitchIsChecked(t["notice"] == "2")
                    // Listeners are attached after the initial states are set, so setting those
                    // states posts no update. If the load fails, the switches never get listeners.
                    bindSwitchListeners()
                }
            })
    }

    private fun bindSwitchListeners() {
        binding.stvSwitchMessage.setSwitchCheckedChangeListener { switchButton, isOn ->
            val hashMap = hashMapOf<String, String>()
            hashMap["type"] = "notice"
            // On is encoded as "2" and off as "1", so turning this switch on sends {type: notice,
            // is_open: 2}.
            hashMap["is_open"] = if (isOn) "2" else "1"

            postSwitchUpdate(hashMap)
        }

        binding.stvSwitchPush.setSwitchCheckedChangeListener { switchButton, isOn ->
            val hashMap = hashMapOf<String, String>()
            hashMap["type"] = "push"
            hashMap["is_open"] = if (isOn) "2" else "1"

            postSwitchUpdate(hashMap)
        }
    }

    /**
     * Each toggle sends its own request. The response is parsed but not used, and the switch keeps
     * whatever state the user set.
     */
    private fun postSwitchUpdate(hashMap: HashMap<String, String>) {
        HttpRequestBuilder.post("/v1/notice/noticeSwitch", hashMap)
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map(SwitchResultParser.parser)
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(EmptySwitchObserver())
    }

    class DividerDrawable(color: Int) : ColorDrawable(color) {
        /**
         * LinearLayout sizes its dividers from the drawable's intrinsic height, and a plain
         * ColorDrawable reports none. This override gives the divider a thickness of half a dp.
         */
        override fun getIntrinsicHeight(): Int {
            return DimensionUtils.dpToPxInt(.5f)
        }
    }

    private class EmptySwitchObserver : LoadingObserver<HashMap<String, String>>() {

        override fun onSuccess(t: HashMap<String, String>) {
        }

        override fun onFailure(e: Throwable) {
        }
    }

    class SwitchConfParser : Function<JsonObject, HashMap<String, String>> {
        override fun apply(jsonObject: JsonObject): HashMap<String, String> {
            return parseSwitchConf(jsonObject)
        }

        fun parseSwitchConf(json: JsonObject): HashMap<String, String> {
            // The nested TypeToken subclass carries the full generic type, so Gson builds a
            // HashMap with String keys and values rather than a raw map.
            return GsonUtils.getGson().fromJson(json, SwitchConfType().type)
        }

        private class SwitchConfType :
            TypeToken<HashMap<String, String>?>()

        companion object {
            // 创建一个Function实现类，用于将 JSON 解析为 HashMap 对象
            val parser = SwitchConfParser()
        }
    }

    class SwitchResultParser : Function<JsonObject, HashMap<String, String>> {
        /**
         * Same conversion as parseSwitchConf, applied to the toggle response, whose result
         * EmptySwitchObserver ignores.
         */
        fun parseSwitchResult(json: JsonObject): HashMap<String, String> {
            return GsonUtils.getGson().fromJson(json, SwitchResultType().type)
        }

        override fun apply(t: JsonObject): HashMap<String, String> {
            return parseSwitchResult(t)
        }

        private class SwitchResultType :
            TypeToken<HashMap<String, String>>()

        companion object {
            // 创建一个Function实现类，用于将 JSON 解析为 HashMap 对象
            val parser = SwitchResultParser()
        }
    }
}

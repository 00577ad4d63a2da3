/*
 * Launches the video screen. The static open() checks the URL, stores the callback in the
 * companion, and starts this activity from the top activity with the URL and control flag as
 * extras.
 */
package com.sollevik.calendar.module.fishingpond.videoplay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.databinding.PullToRefreshListLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import player.VideoPlayCallback

class VideoViewActivity : BaseV2Activity<PullToRefreshListLayoutBinding> {

    constructor()

    companion object {
        // This is static, so only one callback is held at a time, and each valid open() call
        // replaces it.
        var callback: VideoPlayCallback? = null

        fun open(url: String?, showControl: Boolean, callback: VideoPlayCallback?) {
            // A null or empty url shows a toast and returns, keeping the previous callback.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShort("无效的视频地址")
                return
            }
            Companion.callback = callback
            val activity: Activity = ActivityUtils.getTopActivity()
            val intent = Intent(activity, VideoViewActivity::class.java)
            intent.putExtra("showControl", showControl)
            intent.putExtra("videoUrl", url)
            activity.startActivity(intent)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {

    }


}

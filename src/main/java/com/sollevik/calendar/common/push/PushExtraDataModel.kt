package com.sollevik.calendar.common.push

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 推送消息扩展数据模型
 * @property scheme 跳转路由
 */
@Keep
@Parcelize
data class PushExtraDataModel(val scheme: String = "") : Parcelable

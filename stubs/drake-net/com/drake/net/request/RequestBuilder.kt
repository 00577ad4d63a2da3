// Stand-in for drake Net (not served): Request extensions that carry the wanted result type and converter.
package com.drake.net.request

import com.drake.net.convert.NetConverter
import kotlin.reflect.KType
import okhttp3.Request

class KTypeTag(val type: KType)

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KTypeTag::class.java, KTypeTag(type))

fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConverter.DEFAULT

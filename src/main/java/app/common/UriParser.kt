package app.common

import android.net.Uri
import app.location.LocationState
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.JsonObject

/**
 * 用于解析自定义 URI Scheme 的工具。<br>
 * 该类提供解码 URI 和从查询参数中提取 JSON 编码参数的方法。
 */
object UriParser {

    /**
     * 从 URI 的查询部分解析参数。
     *
     * @param decodeScheme 用于 fallback 解析的原始 URI 字符串。
     * @param uri          已解析的 URI 对象。
     * @return 包含 'params' 查询参数键值对的 HashMap，解析失败时返回空 Map。
     */
    fun parseParams(decodeScheme: String, uri: Uri): HashMap<String, String> {

        val ret = HashMap<String, String>()

        try {

            // 首先尝试直接获取完整的 "params" 查询值
            var paramsStr = uri.getQueryParameter("params") ?: JsonObject().toString()

            // 如果提取的值不是 JSON 对象格式（不以 { 开头或不以 } 结尾），
            // 回退到从原始字符串中提取 ?params= 之后的所有内容
            if (!paramsStr.startsWith("{") || !paramsStr.endsWith("}")) {
                // The fallback applies only when the raw string holds a literal ?params= marker;
                // otherwise the non-JSON value is decoded as is.
                if (decodeScheme.contains("?params=")) {
                    paramsStr = decodeScheme.substringAfter("?params=")
                }
            }

            // 循环 URL 解码最多 3 次，以处理多层编码的参数
            repeat(3) {
                // Decoding stops once the value starts with {, so decoded JSON is never decoded
                // again; for example, %257B takes two passes to become {.
                if (!paramsStr.startsWith("{")) {
                    paramsStr = EncodeUtils.urlDecode(paramsStr)
                }
            }

            ret.putAll(
                GsonUtils.fromJson(
                    paramsStr,
                    GsonUtils.getMapType(String::class.java, String::class.java)
                )
            )

        } catch (e: Exception) {
            // Any failure, including malformed JSON, yields the empty map; the trace is printed
            // only when LocationState.isDebug() is true.
            if (LocationState.isDebug()) {
                e.printStackTrace()
            }
            // fail quietly
        }

        return ret
    }

    /**
     * 对自定义 URI 字符串进行 URL 解码并解析。
     * @param scheme 自定义 URI 字符串
     * @return 包含已解码原始字符串和已解析 [Uri] 对象的 Pair
     */
    fun decodeUri(scheme: String): Pair<String, Uri> {
        val real = EncodeUtils.urlDecode(scheme)
        return real to Uri.parse(real)
    }
}

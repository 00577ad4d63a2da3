/*
 * Helpers that keep the system user agent within printable ASCII for a header, and that split a
 * URL at '?' into its address and its decoded parameters.
 */
package app.http

import java.net.URLDecoder
import java.net.URLEncoder

object UrlUtils {

    /** The system's http.agent, with every character a header cannot carry URL-encoded. */
    @JvmStatic
    fun getEncodedUserAgent(): String {
        val agent = System.getProperty("http.agent") ?: ""
        return buildString {
            // Other characters become their UTF-8 percent-encoding, so "é" becomes "%C3%A9". With
            // no property set the result is empty.
            agent.forEach { c -> if (c in ' '..'~') append(c) else append(URLEncoder.encode(c.toString(), "UTF-8")) }
        }
    }

    /** The URL without its query string. */
    @JvmStatic
    fun stripQuery(url: String): String = url.substringBefore('?')

    /** The decoded query parameters of the URL, in order; a later repeat of a name wins. */
    @JvmStatic
    fun parseQuery(url: String): MutableMap<String, String> {
        val result = LinkedHashMap<String, String>()
        if (!url.contains('?')) return result
        // Empty pieces are skipped, and a piece without '=' maps to an empty value: "?a=1&b" gives
        // a → "1" and b → "".
        url.substringAfter('?').split('&').filter { it.isNotEmpty() }.forEach {
            result[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        return result
    }
}

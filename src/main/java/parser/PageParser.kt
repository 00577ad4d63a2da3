/*
 * Reads next_page as an Int; a JSON null counts as missing, and any other value goes through
 * Gson's asInt.
 */
package parser

import com.google.gson.JsonObject

/**
 * The page to ask for next, from a page's data (`next_page`); 0 when there is none.
 */
object PageParser {

    fun parsePage(data: JsonObject): Int {
        val next = data.get("next_page")
        return if (next == null || next.isJsonNull) 0 else next.asInt
    }
}

/*
 * Parses items with the shared Gson from GsonUtils, one element at a time.
 */
package parser

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import converter.PagingDataConverter
import java.lang.reflect.Type

/**
 * Reads the array under [jsonMemberName] of a page's data as items of [itemType]; no array gives
 * an empty list.
 */
open class ListConverter<T>(private val jsonMemberName: String, private val itemType: Type) : PagingDataConverter<T>() {

    override fun convert(data: JsonObject): List<T> {
        val array = data.get(jsonMemberName)
        if (array == null || !array.isJsonArray) return emptyList()
        // itemType must be the element type, not the list type, since each array element is parsed
        // on its own.
        return array.asJsonArray.map { GsonUtils.getGson().fromJson<T>(it, itemType) }
    }
}

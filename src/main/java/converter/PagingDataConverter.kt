/*
 * One conversion step of paged loading; subclasses such as ListConverter supply convert.
 */
package converter

import com.google.gson.JsonObject

/**
 * Turns the data object of one loaded page into the page's items.
 */
abstract class PagingDataConverter<T> {
    abstract fun convert(t: JsonObject): List<T>
}

/*
 * Holds one process-wide list of daily weather entries and turns an entry's sky condition into a
 * scaled bitmap. getIcon and getIconBitmap find the entry by date through findEntry, map its
 * skycon to a drawable id with getSkyconResId, then load and scale that drawable. The list must be
 * set first, or every lookup returns null.
 */
package weather

import android.graphics.Bitmap
import app.graph.SkyconMapper
import com.blankj.utilcode.util.ImageUtils
import kotlin.jvm.JvmStatic
import ui.view.DimensionUtils
import weather.dto.WeatherDailySimpleInfo

object WeatherIconCache {
    // 缓存数据
    @JvmField
    var cachedEntries: List<WeatherDailySimpleInfo>? = null

    fun getCachedEntries(): List<WeatherDailySimpleInfo>? {
        return cachedEntries
    }

    fun setCachedEntries(entries: List<WeatherDailySimpleInfo>?) {
        cachedEntries = entries
    }

    fun resetCachedEntries(list: List<WeatherDailySimpleInfo>?) {
        cachedEntries = list
    }

    @JvmStatic
    fun getIcon(weatherDate: String): Bitmap? {
        return getIconBitmap(weatherDate, DimensionUtils.dpToPxInt(25f), DimensionUtils.dpToPxInt(25f))  // 图标宽高
    }

    @JvmStatic
    fun getIconBitmap(weatherDate: String, width: Int, height: Int): Bitmap? {
        var skycon: String? = ""
        val entry = findEntry(weatherDate)
        if (entry != null) {
            skycon = entry.skycon
        }
        // A missing entry and an empty skycon both return null before any resource is loaded.
        if (skycon.isNullOrEmpty()) {
            return null
        }
        val skyconResId = getSkyconResId(skycon, false)
        return if (skyconResId != -1) ImageUtils.scale(ImageUtils.getBitmap(skyconResId), width, height)
        else null
    }

    @JvmStatic
    fun getSkyconResId(skyCon: String, day: Boolean = true): Int {
        val skyconRes = SkyconMapper.getSkyconRes(skyCon, day)
        // If the plain name has no resource (-1), it retries with "_DAY" appended, e.g. "RAIN"
        // then "RAIN_DAY"; if both give -1, there is no icon.
        return if (skyconRes != -1) skyconRes else SkyconMapper.getSkyconRes("${skyCon}_DAY", day)
    }

    @JvmStatic
    fun findEntry(recordDate: String): WeatherDailySimpleInfo? {
        // Dates are compared as exact strings, so the caller must use the entries' yyyyMMdd form;
        // the first match wins.
        return cachedEntries?.firstOrNull { e -> recordDate == e.date }
    }
}

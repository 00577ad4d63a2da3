/*
 * Turns Chinese text into a pinyin string by running ICU's Han-Latin and then Latin-ASCII
 * transliteration, and then removing the spaces between syllables.
 */
package cityutils

import android.icu.text.Transliterator
import android.os.Build

/**
 * Spells Chinese text in toneless pinyin, e.g. "北京" gives "beijing".
 */
class PinyinHelper {

    // The ICU transliterator exists from Android 10; on older systems the text is returned as is.
    private val transliterator: Transliterator? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Transliterator.getInstance("Han-Latin; Latin-ASCII") else null

    fun getStringPinYin(text: String): String {
        val latin = transliterator?.transliterate(text) ?: return text
        // The transliterator puts spaces between syllables, so "北京" first gives "bei jing".
        return latin.replace(" ", "")
    }
}

/*
 * Sorts the city list into letter sections and treats a null section letter as "#".
 */
package cityutils

import com.sollevik.calendar.module.fishingpond.switchcity.CitySortModel

/**
 * Orders cities by their section letter A–Z, with the "#" section (no letter) last.
 */
class CityComparator : Comparator<CitySortModel> {

    override fun compare(o1: CitySortModel, o2: CitySortModel): Int {
        val l1 = o1.sortLetters ?: "#"
        val l2 = o2.sortLetters ?: "#"
        if (l1 == l2) return 0
        if (l1 == "#") return 1
        if (l2 == "#") return -1
        // Letters compare as plain strings, so "B" comes before "C", and a lower-case letter would
        // sort after every capital.
        return l1.compareTo(l2)
    }
}

/*
 * Three fixed slot index constants: 0, 3 and 9.
 */
package app.compass

/**
 * 槽位索引常量
 */
object CompassSlots {
    const val INDEX_FIRST = 0
    const val INDEX_SECOND = 3
    const val INDEX_THIRD = 9
}

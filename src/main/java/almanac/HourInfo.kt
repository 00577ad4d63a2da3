/*
 * Holds one hour's almanac entry: hour label, color, number and description.
 */
package almanac

class HourInfo(val hour: String, val color: Int, val chn: Int, val desc: String)

/*
 * Immutable record of background color, icon number, name and value, printed under the PDItem
 * label.
 */
package weather.dto

data class ProductDetailItem(
        val bgColor: String,
        val icon: Int,
        val name: String,
        val value: String
) {
    override fun toString(): String {
        return "PDItem(bg_color=$bgColor, icon=$icon, name=$name, value=$value)"
    }
}

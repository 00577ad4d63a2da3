/*
 * Builds Property objects whose name alias is a literal SQL fragment: numbers through string
 * templates, chars in single quotes, any other value through Operator.convertValueToString, and
 * subqueries in parentheses.
 */
package query.property

import com.dbflow5.query.Operator
import query.NameAlias
import query.Queriable

object PropertyFactory {

    @JvmStatic fun ofInt(i: Int) = Property<Int>(nameAlias = NameAlias.of("$i").build())
    @JvmStatic fun ofShort(i: Short) = Property<Short>(nameAlias = NameAlias.of("$i").build())
    @JvmStatic fun ofLong(i: Long) = Property<Long>(nameAlias = NameAlias.of("$i").build())
    @JvmStatic fun ofByte(i: Byte) = Property<Byte>(nameAlias = NameAlias.of("$i").build())
    @JvmStatic fun ofDouble(i: Double) = Property<Double>(nameAlias = NameAlias.of("$i").build())
    @JvmStatic fun ofFloat(i: Float) = Property<Float>(nameAlias = NameAlias.of("$i").build())
    /**
     * A char becomes a quoted literal, so 'a' gives the alias 'a'; the numeric builders above emit
     * the bare number, so 5 gives 5.
     */
    @JvmStatic fun ofChar(i: Char) = Property<Char>(nameAlias = NameAlias.of("'$i'").build())
    /**
     * A null conversion result falls back to an empty alias.
     */
    @JvmStatic fun <T> ofOperator(type: T) =
        Property<T>(nameAlias = NameAlias.of(Operator.convertValueToString(type) ?: "").build())

    /**
     * The table argument is not used; only the string becomes the alias, and null becomes an empty
     * alias.
     */
    @JvmStatic fun <T> ofTable(table: Class<T>, stringRepresentation: String?) =
        Property<T>(nameAlias = NameAlias.of(stringRepresentation ?: "").build())

    /**
     * A query string " SELECT * FROM t " is trimmed and wrapped, giving the alias "(SELECT * FROM
     * t)".
     */
    @JvmStatic fun <T> ofQueriable(queriable: Queriable<T>) =
        ofTable<T>(queriable.table, "(${queriable.getQueryString().trim()})")

    @JvmStatic fun ofNameAlias(nameAlias: NameAlias) =
        Property<NameAlias>(nameAlias = nameAlias)

}

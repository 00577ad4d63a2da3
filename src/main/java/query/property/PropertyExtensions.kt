package query.property

import com.dbflow5.config.FlowManager
import query.NameAlias
import query.Queriable
import kotlin.reflect.KClass

/**
 * 自定义sql，常用于方法
 *
 * <pre>
 *     min(value)
 *     convert(cast(ServerValue))
 * </pre>
 */
inline fun <reified T : Any> ofRepresentation(stringRepresentation: String?): Property<T> {
    // The given text becomes the alias name unchanged; null gives an empty name.
    return PropertyFactory.ofTable(T::class.java, stringRepresentation)
}

/**
 * Starts a [Property] named after the table of [T].
 */
inline fun <reified T : Any> anyProperty(): Property<*> {
    // The alias name is the table name FlowManager registers for T.
    return PropertyFactory.ofTable(T::class.java, FlowManager.getTableName(T::class.java))
}

/**
 * Starts a docid [Property] to reference a docid object.
 */
val docId = PropertyFactory.ofTable<Int>(Int::class.javaObjectType, "docid")

/**
 * Returns the docid [Property].
 */
fun docIdProperty(): Property<Int> = docId


/**
 * The literal is rendered through a string template, so 5.intProperty() yields an alias named 5.
 */
fun Int.intProperty() = PropertyFactory.ofInt(this)

fun Short.shortProperty() = PropertyFactory.ofShort(this)

fun Long.longProperty() = PropertyFactory.ofLong(this)

fun Byte.byteProperty() = PropertyFactory.ofByte(this)

fun Double.doubleProperty() = PropertyFactory.ofDouble(this)

fun Float.floatProperty() = PropertyFactory.ofFloat(this)

/**
 * Unlike the numeric helpers, the char is quoted, e.g. 'x'.
 */
fun Char.charProperty() = PropertyFactory.ofChar(this)

/**
 * 任意类型值
 */
fun <T> T.valueProperty() = PropertyFactory.ofOperator(this)

fun <T> Queriable<T>.queriableProperty() = PropertyFactory.ofQueriable(this)
fun NameAlias.nameAliasProperty() = PropertyFactory.ofNameAlias(this)

fun <T : Any> KClass<T>.allPropertyNames() = Property.joinNames(this.java)

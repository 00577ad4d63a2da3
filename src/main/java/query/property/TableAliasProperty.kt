/*
 * Property with two type parameters whose reversed form swaps them and is cached after first
 * access. withDefaultAlias and withAlias return new instances that keep the column alias but
 * replace its table name.
 */
package query.property

import com.dbflow5.config.FlowManager
import query.NameAlias

class TableAliasProperty<T, V> : Property<V> {

  /**
   * reverse alias table
   */
  internal var reverse: TableAliasProperty<V, T>? = null

  /**
   * Built from the same table and alias and stored in reverse, so repeated reads return one
   * object.
   */
  val reversed: TableAliasProperty<V, T>
    get() = reverse ?: TableAliasProperty<V, T>(table, nameAlias).also { reverse = it }

  constructor(table: Class<*>, nameAlias: NameAlias) : super(table, nameAlias)

  constructor(table: Class<*>, columnName: String) : super(table, columnName)

  override fun withDefaultAlias(): TableAliasProperty<T, V> {
    return TableAliasProperty(
      table,
      nameAlias.toBuilder().tableName(FlowManager.getTableName(table)).build())
  }

  /**
   * Pass in a specified [NameAlias].
   */
  override fun withAlias(tableNameAlias: NameAlias): TableAliasProperty<T, V> {
    return TableAliasProperty(
      table,
      nameAlias.toBuilder()
        .tableName(tableNameAlias.name).build()
    )
  }

  /**
   * Throws if the superclass table is null.
   */
  override val table: Class<*>
    get() = super.table!!
}

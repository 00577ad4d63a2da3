/*
 * Builds a QueryListDelegate for properties declared with by create { query }.
 */
package app.db.orm

import com.dbflow5.query.ModelQueriable

fun <T> create(query: () -> ModelQueriable<T>) = QueryListDelegate(query)

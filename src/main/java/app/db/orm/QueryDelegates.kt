package app.db.orm

import app.db.query.Queriable

/**
 * Factory for a property delegate that queries a list lazily and caches it.
 */
fun <T> create(query: () -> Queriable<T>) = QueryListDelegate(query)

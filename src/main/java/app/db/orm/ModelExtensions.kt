/*
 * Reified extensions that fetch the DBFlow ModelAdapter for the receiver's type T and forward the
 * call with the given DatabaseWrapper. T is fixed at the call site, so a value typed as a
 * supertype uses that supertype's adapter.
 */
package app.db.orm

import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.config.FlowManager

/**
 * Desc: model 相关拓展
 *
 */
inline fun <reified T : Any> T.exists(databaseWrapper: DatabaseWrapper) =
    FlowManager.getModelAdapter(T::class.java).exists(this, databaseWrapper)

inline fun <reified T : Any> T.load(databaseWrapper: DatabaseWrapper) =
    FlowManager.getModelAdapter(T::class.java).load(this, databaseWrapper)

inline fun <reified T : Any> T.save(databaseWrapper: DatabaseWrapper) = FlowManager.getModelAdapter(T::class.java).save(this, databaseWrapper)

inline fun <reified T : Any> T.delete(databaseWrapper: DatabaseWrapper) =
    FlowManager.getModelAdapter(T::class.java).delete(this, databaseWrapper)

inline fun <reified T : Any> T.insert(databaseWrapper: DatabaseWrapper) =
    FlowManager.getModelAdapter(T::class.java).insert(this, databaseWrapper)

inline fun <reified T : Any> T.update(databaseWrapper: DatabaseWrapper) =
    FlowManager.getModelAdapter(T::class.java).update(this, databaseWrapper)

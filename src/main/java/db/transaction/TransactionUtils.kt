/*
 * Wraps plain lambdas as DBFlow ProcessModel objects, so a collection can become a
 * ProcessModelTransaction builder in one call that applies the lambda to each model.
 */
package db.transaction

import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.transaction.ProcessModelTransaction

inline fun <T> wrapModelAction(crossinline function: (T, DatabaseWrapper) -> Unit): ProcessModelTransaction.ProcessModel<T> = object : ProcessModelTransaction.ProcessModel<T> {
    override fun processModel(model: T, wrapper: DatabaseWrapper) {
        function.invoke(model, wrapper)
    }
}

/**
 * 创建批处理事务构建器，processFunction 将应用于集合中的每个模型。
 */
inline fun <T> Collection<T>.processAll(crossinline processFunction: (T, DatabaseWrapper) -> Unit): ProcessModelTransaction.Builder<T> {
    // This only queues the collection's elements; nothing runs until the builder is built and
    // executed.
    return ProcessModelTransaction.Builder(wrapModelAction(processFunction)).addAll(this)
}

package db.transaction

import app.db.DatabaseWrapper

/**
 * Adapts a lambda to ModelAction; crossinline is needed because the lambda runs inside an object
 * rather than in the inlined body.
 */
inline fun <T> wrapModelAction(crossinline function: (T, DatabaseWrapper) -> Unit): TransactionProcessor.ModelAction<T> = object : TransactionProcessor.ModelAction<T> {
    override fun execute(model: T, databaseWrapper: DatabaseWrapper) {
        function.invoke(model, databaseWrapper)
    }
}

/**
 * 创建批处理事务构建器，processFunction 将应用于集合中的每个模型。
 */
inline fun <T> Collection<T>.processAll(crossinline processFunction: (T, DatabaseWrapper) -> Unit): TransactionProcessor.BatchBuilder<T> {
    return TransactionProcessor.BatchBuilder(wrapModelAction(processFunction)).withItems(this)
}

// Stand-in for DBFlow 5 (com.dbflow5:lib) ProcessModelTransaction: runs one action on each model
// of a list, in order, within a database transaction.
package com.dbflow5.transaction

import com.dbflow5.database.DatabaseWrapper

class ProcessModelTransaction<TModel> internal constructor(
    private val processModel: ProcessModel<TModel>,
    private val models: List<TModel>) : ITransaction<Unit> {

    interface ProcessModel<in TModel> {
        fun processModel(model: TModel, wrapper: DatabaseWrapper)
    }

    /**
     * This stub opens and ends its own database transaction. In DBFlow, this loop opens no
     * transaction itself and relies on the transaction its caller runs it in.
     */
    override fun execute(databaseWrapper: DatabaseWrapper) {
        databaseWrapper.beginTransaction()
        try {
            models.forEach { processModel.processModel(it, databaseWrapper) }
            databaseWrapper.setTransactionSuccessful()
        } finally {
            databaseWrapper.endTransaction()
        }
    }

    class Builder<TModel>(private val processModel: ProcessModel<TModel>) {
        private val models = ArrayList<TModel>()

        fun addAll(models: Collection<TModel>) = apply { this.models.addAll(models) }

        fun build() = ProcessModelTransaction(processModel, models)
    }
}

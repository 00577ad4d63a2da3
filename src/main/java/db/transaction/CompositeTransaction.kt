package db.transaction

import app.db.DatabaseWrapper

class CompositeTransaction : Transaction<Any> {


    @JvmField
    val transactions : ArrayList<Transaction<Any>> = ArrayList()

    constructor(vararg transactions:Transaction<Any>){
        this.transactions.addAll(transactions)
    }

    constructor(transactions:Collection<Transaction<Any>>){
        this.transactions.addAll(transactions)
    }

    fun runAll(databaseWrapper: DatabaseWrapper){
        // Runs children in insertion order with the same wrapper; an exception in one stops the
        // rest.
        this.transactions.forEach{it.execute(databaseWrapper)}
    }

    override fun execute(databaseWrapper: DatabaseWrapper)  {
        runAll(databaseWrapper)
    }

}

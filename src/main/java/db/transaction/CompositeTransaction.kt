/*
 * Groups several transactions into one ITransaction. Either constructor copies them into a list,
 * and execute runs each one in list order on the same DatabaseWrapper.
 */
package db.transaction

import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.transaction.ITransaction

class CompositeTransaction : ITransaction<Any> {


    @JvmField
    val transactions : ArrayList<ITransaction<Any>> = ArrayList()

    constructor(vararg transactions:ITransaction<Any>){
        this.transactions.addAll(transactions)
    }

    constructor(transactions:Collection<ITransaction<Any>>){
        this.transactions.addAll(transactions)
    }

    fun runAll(databaseWrapper: DatabaseWrapper){
        // An exception from one transaction stops all the ones after it.
        this.transactions.forEach{it.execute(databaseWrapper)}
    }

    override fun execute(databaseWrapper: DatabaseWrapper)  {
        runAll(databaseWrapper)
    }

}

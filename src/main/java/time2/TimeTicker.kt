/*
 * Shares the time of the latest tick, in epoch milliseconds, through observable LiveData.
 */
package time2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object TimeTicker {
    private val ticker = MutableLiveData<Long>()
    fun getTicker(): LiveData<Long> = ticker
    fun emitTick() {
        // This uses setValue, so emitTick must be called on the main thread.
        ticker.value = System.currentTimeMillis()
    }
}

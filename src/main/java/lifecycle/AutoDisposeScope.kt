package lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter

/**
 * Ties an Rx chain to a lifecycle: `.to(AutoDisposeScope.bindLifecycle(owner))` ends the chain
 * (disposes the upstream, nothing more reaches the observer) when the owner is destroyed.
 */
object AutoDisposeScope {

    @JvmStatic
    fun <T : Any> bindLifecycle(owner: LifecycleOwner): ObservableConverter<T, Observable<T>> =
        ObservableConverter { upstream -> upstream.takeUntil(destroyed(owner)) }

    private fun destroyed(owner: LifecycleOwner): Observable<Unit> = Observable.create { emitter ->
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                emitter.onNext(Unit)
            }
        }
        val attach = Runnable {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                emitter.onNext(Unit)
            } else {
                owner.lifecycle.addObserver(observer)
            }
        }
        val main = Handler(Looper.getMainLooper())
        if (Looper.myLooper() == Looper.getMainLooper()) attach.run() else main.post(attach)
        emitter.setCancellable { main.post { owner.lifecycle.removeObserver(observer) } }
    }
}

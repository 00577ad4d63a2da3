/*
 * Turns the owner's destruction into a signal that makes takeUntil complete the chain.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter

/**
 * Ends an Rx chain when its lifecycle owner is destroyed: `.to(AutoDisposeScope.bindLifecycle(owner))`.
 */
object AutoDisposeScope {

    @JvmStatic
    fun <T : Any> bindLifecycle(owner: LifecycleOwner): ObservableConverter<T, Observable<T>> =
        ObservableConverter { upstream -> upstream.takeUntil(destroyed(owner)) }

    private fun destroyed(owner: LifecycleOwner): Observable<Unit> = Observable.create<Unit> { emitter ->
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // An owner that is already destroyed signals at once, since ON_DESTROY will not come
            // again, and no observer is added.
            emitter.onNext(Unit)
            return@create
        }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
        }
        owner.lifecycle.addObserver(observer)
        // Ending the chain removes the observer; both steps run on the main thread, where androidx
        // Lifecycle requires observers to be added and removed.
        emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
    }.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread())
}

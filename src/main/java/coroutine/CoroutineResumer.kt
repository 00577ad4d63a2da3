/*
 * Starts or resumes coroutines through their interceptor with a cancellable resume, and reports
 * failures to a continuation. Every failure path goes through resumeWithException, which resumes
 * the given continuation with the error and then rethrows it, so the caller also sees the
 * exception.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Resumes the continuation with the failure, then rethrows it
internal fun resumeWithException(cont: Continuation<*>, e: Throwable) {
    cont.resumeWith(Result.failure(e))
    throw e
}

/**
 * Any throw from block fails cont and then propagates to the caller.
 */
internal inline fun runAndResumeOnError(cont: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithException(cont, e)
    }
}

/**
 * Dispatches a Unit resume of cont through its interceptor. If that throws, caller, not cont, is
 * failed and the exception rethrown.
 */
internal fun resumeWithUnit(cont: Continuation<Unit>, caller: Continuation<*>) {
    try {
        cont.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(caller, e)
    }
}
@InternalCoroutinesApi
internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    try {
        // Creates the coroutine without interception, wraps it with the context's interceptor and
        // starts it by resuming with Unit, so the body runs through that interceptor.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}
internal fun <R, T> (suspend R.() -> T).startCoroutineWithReceiverCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    try {
        // onCancellation is handed to resumeCancellableWith together with the start resume; a
        // failure here fails completion and is rethrown.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }

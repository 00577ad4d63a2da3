/*
 * Starts suspend blocks on the calling thread and routes their outcome to a completion
 * continuation, and finishes ScopeCoroutine bodies that run inline. Each start helper wraps the
 * completion with probeCoroutineCreated and runs the block until its first suspension. If the
 * block throws, the completion is resumed with the failure; if it returns without suspending, the
 * completion gets the value; otherwise the block resumes the completion later itself. The execute
 * helpers instead run the block with the scope coroutine as its completion and settle the job
 * through makeCompletingOnce. They return COROUTINE_SUSPENDED while the block or its children are
 * still running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

@Suppress("UNCHECKED_CAST")
internal fun <T> (suspend () -> T).startCoroutineUndispatchedInContext(completion: Continuation<T>) {
    // startDirect
    val startDirect = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        val context = completion.context
        // updateContext
        val oldValue = updateThreadContext(context, null)
        try {
            result = startCoroutineUninterceptedOrReturn(startDirect)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A block that throws before its first suspension fails the completion instead of throwing
        // to the caller; the return skips the success path.
        startDirect.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block will resume the completion itself later; any other
    // result is the finished value and is delivered here.
    if (result !== COROUTINE_SUSPENDED)
        startDirect.resumeWith(Result.success(result as T))
}
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiverInContext(
    receiver: R,
    completion: Continuation<T>
) {
    // Same steps as the function above, but the block is started with receiver as its receiver.
    val startDirect = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        val context = completion.context
        // updateContext
        val oldValue = updateThreadContext(context, null)
        try {
            result = startCoroutineUninterceptedOrReturn(receiver, startDirect)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        startDirect.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED)
        startDirect.resumeWith(Result.success(result as T))
}
/**
 * Like startCoroutineUndispatchedInContext, but the thread context is left unchanged while the
 * block runs.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    // startDirect
    val startDirect = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        result = startCoroutineUninterceptedOrReturn(startDirect)
    } catch (e: Throwable) {
        startDirect.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED)
        startDirect.resumeWith(Result.success(result as T))
}
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    // startDirect
    val startDirect = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        result = startCoroutineUninterceptedOrReturn(receiver, startDirect)
    } catch (e: Throwable) {
        startDirect.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED)
        startDirect.resumeWith(Result.success(result as T))
}
/**
 * The block decides how to start the coroutine on the probe-wrapped continuation. Its return value
 * or exception is then handled as in the undispatched starters above.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <T> startCoroutineIntercepted(completion: Continuation<T>, block: (Continuation<T>) -> Any?) {
    val startDirect = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        result = block(startDirect)
    } catch (e: Throwable) {
        startDirect.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED)
        startDirect.resumeWith(Result.success(result as T))
}
/**
 * Returns the block's value, throws its failure, or returns COROUTINE_SUSPENDED when the block
 * suspended or children are still running.
 */
internal fun <T, R> ScopeCoroutine<T>.executeWithReceiver(receiver: R, block: suspend R.() -> T): Any? {
    // A thrown exception becomes CompletedExceptionally so that makeCompletingOnce records it as
    // the job's failure.
    val trampolineResult = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (trampolineResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce moves the job toward completion and returns its final state.
    // COMPLETING_WAITING_CHILDREN means the result will reach the completion once children finish,
    // so the caller suspends.
    val selectResult = makeCompletingOnce(trampolineResult)
    return when {
        selectResult === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        selectResult is CompletedExceptionally -> {
            throw selectResult.cause
        }
        else -> return selectResult.unboxState()
    }
}
// Like executeWithReceiver, but a timeout of this coroutine itself returns the block's own result
internal fun <T, R> ScopeCoroutine<T>.executeWithReceiverOrTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val trampolineResult = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (trampolineResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val selectResult = makeCompletingOnce(trampolineResult)
    return when {
        selectResult === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        selectResult is CompletedExceptionally -> {
            val cause = selectResult.cause
            // When the timeout belongs to this coroutine, the block's own outcome is used: its
            // exception is rethrown or its value returned as is. A timeout from another coroutine,
            // or any other failure, is thrown as the job's cause.
            if (cause is TimeoutCancellationException && cause.coroutine === this)
                return if (trampolineResult is CompletedExceptionally)
                    throw trampolineResult.cause
                else trampolineResult
            throw cause
        }
        else -> return selectResult.unboxState()
    }
}
/**
 * For a failed job, predicate decides. When it returns true, the job's final cause is thrown;
 * otherwise the block's own exception is rethrown or its raw result returned. block may itself
 * return COROUTINE_SUSPENDED.
 */
internal inline fun <T> ScopeCoroutine<T>.executeOrRethrowIf(predicate: (Throwable) -> Boolean, block: () -> Any?): Any? {
    val trampolineResult = try {
        block()
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (trampolineResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val selectResult = makeCompletingOnce(trampolineResult)
    return when {
        selectResult === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        selectResult is CompletedExceptionally -> {
            if (predicate(selectResult.cause))
                throw selectResult.cause
            else
                return if (trampolineResult is CompletedExceptionally)
                    throw trampolineResult.cause
                else trampolineResult
        }
        else -> return selectResult.unboxState()
    }
}

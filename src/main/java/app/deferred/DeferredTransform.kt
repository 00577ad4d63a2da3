/*
 * Pairs a pending Deferred with the function to apply to its result.
 */
package app.deferred

import kotlinx.coroutines.Deferred

data class DeferredTransform<T, R>(
    val deferred: Deferred<T>,
    val block: (T) -> R,
)

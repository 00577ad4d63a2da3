/*
 * Shorthand for pairing this Deferred with a mapping block.
 */
package app.deferred

import kotlinx.coroutines.Deferred

fun <T, R> Deferred<T>.createTransform(
    block: (T) -> R,
) = DeferredTransform(this, block)

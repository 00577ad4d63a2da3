package app.deferred

import jp.u0

fun <T, R> u0<T>.createTransform(
    block: (T) -> R,
) = DeferredTransform(this, block)

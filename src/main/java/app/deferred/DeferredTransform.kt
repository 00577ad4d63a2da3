package app.deferred

import jp.u0

data class DeferredTransform<T, R>(
    val deferred: u0<T>,
    val block: (T) -> R,
)

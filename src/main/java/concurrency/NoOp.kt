package concurrency

/**
 * No-operation function. Simply does nothing.
 */
@SinceKotlin("1.9")
public fun noOp() { }

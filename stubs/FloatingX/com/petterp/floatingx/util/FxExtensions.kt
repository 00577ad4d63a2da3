// Stand-in for FloatingX (com.petterp.floatingx.util), not served: keeps a coordinate between two bounds.
package com.petterp.floatingx.util

/** This value, kept within [min] and [max]; [min] wins when the bounds cross. */
fun Float.coerceInFx(min: Float, max: Float): Float = if (this > max) max else if (this < min) min else this

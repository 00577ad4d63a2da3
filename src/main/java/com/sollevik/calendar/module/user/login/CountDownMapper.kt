/*
 * Maps an ascending tick to the seconds left, e.g. 60 - 5 = 55.
 */
package com.sollevik.calendar.module.user.login

import io.reactivex.rxjava3.functions.Function

class CountDownMapper(private val seconds: Long) : Function<Long, Long> {
    override fun apply(t: Long): Long = seconds - t
}

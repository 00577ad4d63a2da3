package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list whose scrolling is bound to another one: WeatherHomeChildFragment scrolls each of
 * the hourly and the 15-day lists by the other's offset from their scroll listeners.
 */
class BindScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)

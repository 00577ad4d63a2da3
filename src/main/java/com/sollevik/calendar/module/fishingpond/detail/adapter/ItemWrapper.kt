/*
 * Pairs each row's data with its view type. The TYPE_ values are the view types the providers
 * match on, so they must stay distinct. Each provider casts data to the type its rows carry.
 */
package com.sollevik.calendar.module.fishingpond.detail.adapter

/**
 * One row of the pond detail list: [itemType] picks the provider that shows [data].
 */
class ItemWrapper<T>(val itemType: Int, val data: T) {

    companion object {
        const val TYPE_REAL_WEATHER = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_NESTED_RECYCLER = 3
        const val TYPE_SPACER = 4
        const val TYPE_EMPTY = 5
        const val TYPE_FOOTER = 6
        const val TYPE_HEADER = 7
        const val TYPE_TITLE = 8
        const val TYPE_EXTRA = 9
        const val TYPE_LOADING = 10
    }
}

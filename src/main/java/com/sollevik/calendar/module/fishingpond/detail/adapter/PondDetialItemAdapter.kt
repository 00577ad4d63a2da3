/*
 * Backs a multi-type RecyclerView list of ItemWrapper entries, where each entry's own itemType
 * chooses the provider that renders its row. The constructor registers ten providers once. The
 * real-weather provider gets the lifecycle owner and the weather click listener. The
 * nested-recycler provider gets the shared RecycledViewPool, so inner lists can reuse views across
 * rows.
 */
package com.sollevik.calendar.module.fishingpond.detail.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.sollevik.calendar.module.fishingpond.detail.provider.DividerItemProvider
import com.sollevik.calendar.module.fishingpond.detail.provider.EmptyItemProvider
import com.sollevik.calendar.module.fishingpond.detail.provider.ExtraItemProvider
import com.sollevik.calendar.module.fishingpond.detail.provider.FooterItemProvider
import com.sollevik.calendar.module.fishingpond.detail.provider.HeaderItemProvider
import com.sollevik.calendar.module.fishingpond.detail.provider.LoadingItemProvider
import com.sollevik.calendar.module.fishingpond.detail.provider.NestedRecyclerProvider
import com.sollevik.calendar.module.fishingpond.detail.provider.RealWeatherItemProvider
import com.sollevik.calendar.module.fishingpond.detail.provider.SpacerItemProvider
import com.sollevik.calendar.module.fishingpond.detail.provider.TitleItemProvider

import com.chad.library.adapter.base.BaseProviderMultiAdapter

import com.sollevik.calendar.module.fishingpond.detail.adapter.WeatherClickListener
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper


/**
 * The incoming list is copied with toMutableList, so later changes to the caller's list do not
 * reach the adapter. A null list is handed to the base class as null.
 */
class PondDetialItemAdapter(
    data: List<ItemWrapper<Any>>?,
    private val mRecyclerViewPool: RecyclerView.RecycledViewPool,
    private val lifecycleOwner: LifecycleOwner,
    private val onRealWeatherClickListener: WeatherClickListener
) : BaseProviderMultiAdapter<ItemWrapper<Any>>(data?.toMutableList()) {

    init {
        // Providers are registered during construction, before the adapter can bind any row.
        this.registerProviders()
    }

    override fun getItemType(data: List<ItemWrapper<Any>>, position: Int): Int {
        // The type is read from the wrapper itself. Every wrapper's itemType must therefore equal
        // the type of one registered provider, or its row has no renderer.
        return data[position].itemType
    }


    fun registerProviders() {

        addItemProvider(RealWeatherItemProvider(lifecycleOwner, onRealWeatherClickListener))
        addItemProvider(DividerItemProvider())
        addItemProvider(NestedRecyclerProvider(mRecyclerViewPool))
        addItemProvider(SpacerItemProvider())
        addItemProvider(EmptyItemProvider())
        addItemProvider(FooterItemProvider())
        addItemProvider(HeaderItemProvider())
        addItemProvider(TitleItemProvider())
        addItemProvider(ExtraItemProvider())
        addItemProvider(LoadingItemProvider())
    }
}

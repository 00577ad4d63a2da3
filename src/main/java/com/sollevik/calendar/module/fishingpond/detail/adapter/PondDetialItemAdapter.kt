package com.sollevik.calendar.module.fishingpond.detail.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import bc.DividerItemProvider
import bc.EmptyItemProvider
import bc.ExtraItemProvider
import bc.FooterItemProvider
import bc.HeaderItemProvider
import bc.LoadingItemProvider
import bc.NestedRecyclerProvider
import bc.RealWeatherItemProvider
import bc.SpacerItemProvider
import bc.TitleItemProvider

import com.chad.library.adapter.base.BaseProviderMultiAdapter

import ac.WeatherClickListener
import cc.ItemWrapper

import j3.k_2

/**
 * The incoming list is copied, so changes made through the adapter leave the caller's list
 * unchanged.
 */
class PondDetialItemAdapter(
    data: List<ItemWrapper<Any>>?,
    private val mRecyclerViewPool: RecyclerView.RecycledViewPool,
    private val lifecycleOwner: LifecycleOwner,
    private val onRealWeatherClickListener: WeatherClickListener
) : BaseProviderMultiAdapter<ItemWrapper<Any>>(data?.toMutableList()), k_2 {

    init {
        this.registerProviders()
    }

    override fun getItemType(data: List<ItemWrapper<Any>>, position: Int): Int {
        // Each row's view type comes from its wrapper, so every itemType in the data must match a
        // registered provider.
        return data[position].itemType
    }


    fun registerProviders() {

        addItemProvider(RealWeatherItemProvider(lifecycleOwner, onRealWeatherClickListener))
        addItemProvider(DividerItemProvider())
        // Nested lists share the passed pool, so their row views can be reused among them.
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

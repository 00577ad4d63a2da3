/*
 * Shows the cities of one chosen province and either ends the picker or moves on to the area list.
 * onPageViewCreated reads the province from the arguments and sets up the list. loadData queries
 * the province's cities, maps them to CityItemModel and installs an adapter. A tap counts the
 * areas stored for the tapped city. With none, the city's result goes straight back to
 * SelectCityActivity; otherwise the province and city are passed to areaListFragment, whose setup
 * expects exactly these two keys.
 */
package com.sollevik.calendar.module.select_city

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.database.region.table.RegionTableArea
import com.sollevik.calendar.common.database.region.table.RegionTableCity
import com.sollevik.calendar.databinding.SelectCityListBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.select_city.model.CityItemModel
import com.ixvatec.scaffold.navigation.scaffoldNavigate
import app.http.RxTransformers
import region.CityRepository
import region.AreaAdapter
import com.dbflow5.query.SQLite
import com.chad.library.adapter.base.listener.OnItemClickListener
import lifecycle.AutoDisposeScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class CityListFragment : BaseV2Fragment<SelectCityListBinding>(), OnItemClickListener {

    /**
     * Set from the arguments in onPageViewCreated; initData reads it and onItemClick forwards it,
     * so it must be set before either runs.
     */
    private lateinit var province: CityItemModel

    private fun initData() {
        // The repository query runs only when the stream is subscribed, not when it is built.
        Observable.create<List<RegionTableCity>> {
            it.onNext(CityRepository.getCities(province.code))
            it.onComplete()
        }
            .map(CityMapper)
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(object : Consumer<List<CityItemModel>> {
                private fun showCities(it: List<CityItemModel>) {
                    // Each emission replaces the adapter with a new one and registers this
                    // fragment for its taps.
                    binding.rvList.adapter = CityListAdapter(it).apply {
                        setOnItemClickListener(this@CityListFragment)
                    }
                }

                override fun accept(it: List<CityItemModel>) {
                    showCities(it)
                }
            })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The area count below is queried directly in the tap handler, not through the Rx stream
        // used for the list.
        val item = adapter.getItem(position) as CityItemModel
        // A city without areas finishes the selection directly
        if (SQLite.selectCountOf()
                .from(RegionTableArea::class)
                .where(AreaAdapter.cityProperty.eq(item.code))
                .longValue(CityRepository.getDatabase()) < 1L
        ) {
            // A count of 0 lands here; in any host other than SelectCityActivity the tap does
            // nothing.
            if (activity is SelectCityActivity) {
                (activity as SelectCityActivity).finishWithResult(CityRepository.findResultByCode(item.code))
            }
        } else {
            val bundle: Bundle = Bundle()
            // The keys "province" and "city" must match what AreaListFragment reads; a missing one
            // makes its !! throw.
            bundle.putParcelable("province", province)
            bundle.putParcelable("city", item)
            scaffoldNavigate(R.id.areaListFragment, bundle)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.applyLightStyle()
        // The !! throws when the arguments or the "province" key are missing.
        province = arguments?.getParcelable("province")!!
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        // Tells the RecyclerView that adapter changes do not change its own size.
        binding.rvList.setHasFixedSize(true)
    }

    override fun loadData() {
        initData()
    }

    /**
     * Copies name, code and location from each city row into a new CityItemModel in query order;
     * an empty result gives an empty list and an empty screen.
     */
    object CityMapper : Function<List<RegionTableCity>, List<CityItemModel>> {
        override fun apply(it: List<RegionTableCity>): List<CityItemModel> {
            return mutableListOf<CityItemModel>().also { list ->
                it.forEach { city ->
                    list += CityItemModel().apply {
                        name = city.name
                        code = city.code
                        location = city.location
                    }
                }
            }
        }
    }

}

/*
 * Shows the areas of one chosen city and ends the city picker with the tapped area.
 * onPageViewCreated reads the province and city from the arguments and sets up the list. loadData
 * then queries the areas for the city's code, maps each row to a CityItemModel and installs a new
 * adapter with the result. A tap looks up the result for the area's code and hands it to the host
 * SelectCityActivity.
 */
package com.sollevik.calendar.module.select_city

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sollevik.calendar.common.database.region.table.RegionTableArea
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.select_city.model.CityItemModel
import app.http.RxTransformers
import region.CityRepository
import com.chad.library.adapter.base.listener.OnItemClickListener
import lifecycle.AutoDisposeScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.sollevik.calendar.databinding.SelectCityListBinding

class AreaListFragment : BaseV2Fragment<SelectCityListBinding>(), OnItemClickListener {

    private lateinit var province: CityItemModel
    /**
     * Set from the arguments in onPageViewCreated; initData reads its code, so loadData must run
     * after that call.
     */
    private lateinit var city: CityItemModel

    private fun initData() {
        // The repository query runs when the stream is subscribed, not when it is built.
        Observable.create<List<RegionTableArea>> {
            it.onNext(CityRepository.getAreas(city.code))
            it.onComplete()
        }
            .map(AreaMapper)
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(this))
            .subscribe(object : Consumer<List<CityItemModel>> {
                private fun showCities(it: List<CityItemModel>) {
                    // Each emission builds a fresh adapter instead of updating the old one, and
                    // this fragment listens for its taps.
                    binding.rvList.adapter = CityListAdapter(it).apply {
                        setOnItemClickListener(this@AreaListFragment)
                    }
                }

                override fun accept(it: List<CityItemModel>) {
                    showCities(it)
                }
            })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter holds only CityItemModel rows, so the cast matches what initData installed.
        val item = adapter.getItem(position) as CityItemModel
        // If the fragment sits in any other activity, the tap does nothing.
        if (activity is SelectCityActivity) {
           (activity as SelectCityActivity).finishWithResult(CityRepository.findResultByCode(item.code))
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.applyLightStyle()
        // The !! throws if the arguments or either key is missing, so callers must pass both
        // "province" and "city".
        province = arguments?.getParcelable("province")!!
        city = arguments?.getParcelable("city")!!
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        // Tells the RecyclerView that adapter changes do not change its own size.
        binding.rvList.setHasFixedSize(true)
    }

    override fun loadData() {
        initData()
    }

    /**
     * Copies name, code and location from each area row into a new CityItemModel, keeping the
     * query's order; an empty list maps to an empty list.
     */
    object AreaMapper : Function<List<RegionTableArea>, List<CityItemModel>> {
        override fun apply(it: List<RegionTableArea>): List<CityItemModel> {
            return mutableListOf<CityItemModel>().also { list ->
                it.forEach { area ->
                    list += CityItemModel().apply {
                        name = area.name
                        code = area.code
                        location = area.location
                    }
                }
            }
        }
    }

}

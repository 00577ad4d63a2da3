/*
 * Shows a searchable list of provinces and turns a tap into either a finished selection or a move
 * to that province's city list. loadData starts initData, which reads provinces from
 * CityRepository inside an Observable, maps them to CityItemModel and builds the adapter in
 * onNext. The text watcher switches the adapter between that saved list and
 * CityRepository.searchCities results. onItemClick checks whether a filter is typed: if so it
 * finishes the activity with the resolved result, and if not it navigates to cityListFragment when
 * the province has cities. mDefaultDataList and mAdapter stay null until the first load arrives.
 */
package com.sollevik.calendar.module.select_city

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.database.region.table.RegionTableCity
import com.sollevik.calendar.common.database.region.table.RegionTableProvince
import com.sollevik.calendar.databinding.SelectProvinceFragmentLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.select_city.model.CityItemModel
import com.ixvatec.scaffold.navigation.scaffoldNavigate
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import app.http.RxTransformers
import lifecycle.AutoDisposeScope
import ui.view.ClickUtils
import ui.view.DimensionUtils
import region.CityRepository
import com.dbflow5.query.SQLite
import region.CityAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ProvinceListFragment : BaseV2Fragment<SelectProvinceFragmentLayoutBinding>(), OnItemClickListener {
    /**
     * Kept so that clearing the filter puts back the full province list without querying again.
     */
    private var mDefaultDataList: MutableList<CityItemModel>? = null
    /**
     * Filter changes that happen before this is set do nothing because of the safe calls; onNext
     * reapplies them later.
     */
    private var mAdapter: CityListAdapter? = null

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.applyLightStyle()

        binding.rvList.layoutManager = LinearLayoutManager(activity)
        // The top padding adds the status bar height, so the app bar content sits below the status
        // bar with 8dp of spacing above and below.
        binding.rlAppBarLayout.setPadding(0, UltimateBarX.getStatusBarHeight() + DimensionUtils.dpToPxInt(8f), 0, DimensionUtils.dpToPxInt(8f))

        bindTextChangedListener()
        ClickUtils.setDebouncedClickDefault(binding.tvCancel) { requireActivity().onBackPressed() }
    }

    override fun loadData() {
        initData()
    }

    private fun initData() {
        val toCityItems = { it: MutableList<RegionTableProvince> ->
            it.map { CityItemModel().also { item -> item.code = it.code; item.name = it.name } }.toMutableList()
        }

        // The query runs when the Observable is subscribed, on whatever schedulers applySchedulers
        // sets. onError is empty, so a failed query leaves the RecyclerView with no adapter.
        Observable.create(ObservableOnSubscribe<MutableList<RegionTableProvince>> {
            it.onNext(CityRepository.getProvinceList())
            it.onComplete()
        }).map(toCityItems).compose(RxTransformers.applySchedulers()).to(AutoDisposeScope.bindLifecycle(this@ProvinceListFragment))
            .subscribe(object : Observer<MutableList<CityItemModel>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: MutableList<CityItemModel>) {
                    mDefaultDataList = t
                    mAdapter = CityListAdapter(t)
                    mAdapter!!.setOnItemClickListener(this@ProvinceListFragment)
                    binding.rvList.adapter = mAdapter

                    // re-apply a filter typed before the list was loaded
                    val text = binding.searchFilterEdit.text.toString()
                    if (text.isNotEmpty()) {
                        onFilterTextChanged(text)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    private fun bindTextChangedListener() {
        binding.searchFilterEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onFilterTextChanged(s.toString())
            }
        })
    }

    /**
     * A non-empty key replaces the rows with search results, so while a filter is shown, a click
     * gets its item from searchCities and not from a province row.
     */
    private fun onFilterTextChanged(key: String) {
        if (key.isEmpty()) {
            mAdapter?.setList(mDefaultDataList)
        } else {
            mAdapter?.setList(CityRepository.searchCities(key))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as CityItemModel

        // A non-blank filter means the rows are search results, so the code resolves straight to a
        // final result. If the host is not SelectCityActivity, the safe cast makes this do
        // nothing.
        if (binding.searchFilterEdit.text.trim().toString().isNotEmpty()) {
            val finalValue = CityRepository.findResultByCode(data.code)
            (activity as? SelectCityActivity)?.finishWithResult(finalValue)
        } else {
            // only open the city list when the province has cities
            val cityCount = SQLite.selectCountOf().from(RegionTableCity::class)
                .where(CityAdapter.provinceProperty.eq(data.code)).longValue(CityRepository.getDatabase())
            // This counts the RegionTableCity rows whose province equals the tapped code; with
            // zero rows the tap is ignored.
            if (cityCount < 1) return

            val args = Bundle()
            // This works because CityItemModel is Parcelable.
            args.putParcelable("province", data)

            scaffoldNavigate(R.id.cityListFragment, args)
        }
    }


}

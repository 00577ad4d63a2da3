/*
 * Shows the tide-port picker screen. It fills SelectPortAdapter with a header holding the stored
 * selected city, then adds every city from CityRepository, loaded through an RxJava chain.
 * Whichever entry the user picks is posted as a PortItemModel on the default EventBus, and the
 * hosting activity is then finished. This holds for picks from the list and for the header's
 * current and recent city buttons. The search icon leads to the port search screen instead.
 */
package com.sollevik.calendar.module.tide.selectport

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollevik.calendar.R
import com.sollevik.calendar.common.database.region.table.RegionTableCity
import com.sollevik.calendar.databinding.SelectPortCityLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.tide.model.PortItemModel
import com.sollevik.calendar.module.tide.model.PortSelectModel
import com.ixvatec.scaffold.navigation.scaffoldNavigate
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import app.common.EventTracker
import app.common.PortSelectionStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.greenrobot.eventbus.EventBus
import region.CityRepository
import app.http.RxTransformers
import lifecycle.AutoDisposeScope

/**
 * 选择潮汐港口
 */
class SelectPortFragment : BaseV2Fragment<SelectPortCityLayoutBinding>(), View.OnClickListener {

    /**
     * Holds the list's adapter, which is assigned in initView.
     */
    var mPortAdapter: SelectPortAdapter? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val param = binding.statusBarView.layoutParams as LinearLayout.LayoutParams
        param.height = UltimateBarX.getStatusBarHeight()
        binding.statusBarView.layoutParams = param
        // The order matters: initView creates the adapter that initData and initListener reach
        // through safe calls, so running either of them first would silently skip loading or click
        // wiring.
        initView()
        initData()
        initListener()
    }

private

    /**
     * The header is added before the load starts, so it always sits at position 0 and the cities
     * follow it once the load delivers.
     */
    fun initData() {
        val list: ArrayList<PortSelectModel> = ArrayList<PortSelectModel>()
        val header = PortSelectModel()
        header.setCurrentData(0, PortSelectionStore.selectedCityName)
        list.add(header)

        val observable =
            Observable.create<MutableList<RegionTableCity>>(
                object : ObservableOnSubscribe<MutableList<RegionTableCity>> {
                    override fun subscribe(emitter: ObservableEmitter<MutableList<RegionTableCity>>) {
                        // All cities are read inside subscribe, so the query runs on whatever
                        // thread the composed schedulers subscribe on, not at the moment the
                        // observable is built.
                        val allCities: MutableList<RegionTableCity> = CityRepository.getCities()
                        emitter.onNext(allCities)
                        emitter.onComplete()
                    }
                }).map(
                Function {
                    // Each database row is copied field by field into a PortItemModel; an empty
                    // result gives an empty list, and the adapter then shows only the header.
                    val cities: MutableList<PortItemModel> = ArrayList<PortItemModel>()
                    for (city in it) {
                        val model = PortItemModel()
                        model.name = city.name
                        model.code = city.code
                        model.location = city.location
                        model.short_name = city.short_name
                        cities.add(model)
                    }
                    cities
                })
            .compose(RxTransformers.applySchedulers())

        observable.to(
            AutoDisposeScope.bindLifecycle(this) )
        .subscribe(object : Consumer<List<PortItemModel>> {
            override fun accept(it: List<PortItemModel>) {
                for (model in it) {
                    val portSelectModel = PortSelectModel()
                    portSelectModel.setItemData(1, model)
                    list.add(portSelectModel)
                }

                // The same list that already holds the header is extended and handed to the
                // adapter in one setList call.
                mPortAdapter?.setList(list)
            }

        })
    }

private

    fun initListener() {
        binding.toolbarBack.setOnClickListener {
            activity?.finish()
        }
        // 搜索
        binding.toolbarRightImg.setOnClickListener(this)
        mPortAdapter?.setOnItemClickListener { adapter, _, position ->
                if (adapter.getItemViewType(position) == 1) {
                    val model = adapter.getItem(position) as PortSelectModel
                    EventBus.getDefault().post(model.portItemModel)
                    requireActivity().finish()
                }
            }

        //截取点击事件
        mPortAdapter?.setOnPortClickListener(object : SelectPortAdapter.OnPortClickListener {
            override fun onPortClick(model: PortItemModel) {
                EventBus.getDefault().post(model)
                requireActivity().finish()
            }
        })
    }

    private fun initView() {
        binding.toolbarTitle.text = "切换沿海城市"
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            getContext(),
            RecyclerView.VERTICAL, false
        )
        binding.selectCityRecycle.layoutManager = layoutManager
        mPortAdapter = SelectPortAdapter(requireActivity())
        binding.selectCityRecycle.adapter = mPortAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right_img -> {
                EventTracker.trackEvent("tide_switchport_search")
                // The click is logged to EventTracker before moving to the port search
                // destination.
                this.scaffoldNavigate(R.id.search_port_fragment)
            }
        }
    }

    /**
     * No separate app bar is supplied; the title, back and search controls are in this fragment's
     * own layout binding.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }
}

/*
 * Shows a searchable, letter-indexed city picker and returns the chosen city's short name, code
 * and location to the caller as an activity result. On page creation the comparator and pinyin
 * helper are made first. The full city list is then read from the repository, sorted, and shown in
 * a list view under a header of recent and hot city chips. The side bar jumps the list to a
 * letter's section, and typing in the filter field hides the side bar and headers and narrows the
 * list. Chip clicks call onItemClick directly, and the activity also registers itself as the
 * adapter's pick listener.
 */
package com.sollevik.calendar.module.fishingpond.switchcity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sollevik.calendar.common.config.AppInitConfig
import cityutils.CityComparator
import history.HistoryStore
import cityutils.PinyinHelper
import com.sollevik.calendar.R
import com.sollevik.calendar.common.database.region.table.RegionTableCity
import com.sollevik.calendar.databinding.ActivitySelectPondBinding
import com.sollevik.calendar.databinding.SwitchcityCurrentcityLayoutBinding
import com.sollevik.calendar.databinding.SwitchcityHotcityLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import com.sollevik.calendar.view.SideBar
import java.util.Collections
import java.util.Locale
import region.CityRepository
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import ui.view.ClickUtils
import ui.view.DimensionUtils

class SelectPondCityActivity : BaseV2Activity<ActivitySelectPondBinding>(), CityListAdapter.CityPickListener {
    companion object {
        const val RECENTLY_VIEWED_KEY = "recently_viewed_city"
    }

    // Constants
    private val historyKey = RECENTLY_VIEWED_KEY

    // UI State
    private lateinit var sourceList: MutableList<CitySortModel>
    /**
     * Created last in setupViews, so the side-bar listener checks it for null. filterCities uses
     * it with !!, which holds because text changes only arrive after setup.
     */
    private var cityAdapter: CityListAdapter? = null
    /**
     * Made in onPageViewCreated before setupViews, since setupCityList and filterCities both sort
     * with it.
     */
    private var comparator: CityComparator? = null
    /**
     * Used by filterCities to turn a city name into pinyin for matching.
     */
    private var pinyinHelper: PinyinHelper? = null

    // View Bindings
    private lateinit var currentCityBinding: SwitchcityCurrentcityLayoutBinding
    private lateinit var hotCityBinding: SwitchcityHotcityLayoutBinding

    fun getHistoryKey(): String {
        return historyKey
    }

    // ==================== City Pick Listener ====================

    override fun onItemClick(view: View?, item: Any) {
        // The cast requires every caller to pass a CitySortModel; the header chip handlers each
        // build one before calling.
        val city = item as CitySortModel
        val result = Intent()
        result.putExtra("city_name", city.short_name)
        result.putExtra("city_code", city.code)
        result.putExtra("city_location", city.location)
        // The caller reads the three extras under result code 101, and finish then closes the
        // picker.
        setResult(101, result)
        finish()
    }

    // ==================== Page Lifecycle ====================

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setPageTitle("切换城市")
        appBarView?.applyLightStyle()
        comparator = CityComparator()
        pinyinHelper = PinyinHelper()

        setupViews()
    }

    // ==================== View Setup ====================

    /**
     * Setup all views including search, city list, and header sections.
     */
    private fun setupViews() {
        // Order matters here. The city list must exist before the adapter wraps it, and the
        // headers are added to the ListView before the adapter is set on it.
        setupSideBar()
        setupSearch()
        setupCityList()
        setupHeaders()
        setupListAdapter()
    }

    /**
     * Setup the side bar for alphabetical navigation.
     */
    private fun setupSideBar() {
        binding.sidrbar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                val adapter = cityAdapter ?: return
                // The first character's code is used as the section key. A result of -1 means no
                // city falls under that letter, so the list stays where it is.
                val position = adapter.getPositionForSection(s[0].code)
                if (position != -1) {
                    binding.countryLvcountry.setSelection(position)
                }
            }
        })

        val params = binding.sidrbar.layoutParams
        // The side bar height is ScreenUtils.getScreenHeight() minus SizeUtils.dp2px(80f).
        params.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80f)
        binding.sidrbar.layoutParams = params
    }

    /**
     * Setup search functionality.
     */
    private fun setupSearch() {
        binding.filterEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Before each edit the side bar and headers are removed, so only the filtered rows
                // show while searching.
                binding.sidrbar.visibility = View.GONE
                binding.countryLvcountry.removeHeaderView(hotCityBinding.root)
                if (currentCityBinding.root.visibility == View.VISIBLE) {
                    binding.countryLvcountry.removeHeaderView(currentCityBinding.root)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When the field becomes empty, the hot-city header is added back and the side bar
                // returns; filterCities then restores the full list.
                if ("" == s.toString()) {
                    binding.sidrbar.visibility = View.VISIBLE
                    binding.countryLvcountry.addHeaderView(hotCityBinding.root)
                    if (currentCityBinding.root.visibility == View.VISIBLE) {
                        binding.countryLvcountry.addHeaderView(currentCityBinding.root)
                    }
                }
                filterCities(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Setup city list.
     */
    private fun setupCityList() {
        // Sorted once here. filterCities sorts its own new list, so sourceList keeps this order.
        sourceList = buildCityList()
        Collections.sort(sourceList, comparator)
    }

    /**
     * Setup header sections (current city, hot cities).
     */
    private fun setupHeaders() {
        val selectedAddress: SelectedAddressModel? = null
        val inflater = LayoutInflater.from(this)

        // Setup current city
        currentCityBinding = SwitchcityCurrentcityLayoutBinding.inflate(
            inflater, null, false
        )
        currentCityBinding.root.visibility = if (TextUtils.isEmpty(selectedAddress?.cityName)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(selectedAddress?.cityName)) {
            currentCityBinding.scCurrCity.text = selectedAddress!!.cityName
            ClickUtils.setDebouncedClickDefault(currentCityBinding.scCurrCity) { v: View? ->
                val model = CitySortModel()
                model.short_name = selectedAddress.cityName
                model.code = selectedAddress.cityCode
                model.location = selectedAddress.lonLat
                onItemClick(v, model)
            }
        }

        // Setup hot cities
        hotCityBinding = SwitchcityHotcityLayoutBinding.inflate(
            inflater, null, false
        )

        // Recent chips are built before hot chips, and the finished hot-city layout becomes a list
        // header.
        setupRecentCities()
        setupHotCities()

        binding.countryLvcountry.addHeaderView(hotCityBinding.root)
    }

    /**
     * Setup recently viewed cities.
     */
    private fun setupRecentCities() {
        val list: ArrayList<HotCityConfigModel> = ArrayList<HotCityConfigModel>()
        val recentCities = HistoryStore.getHistory(getHistoryKey())
        // The stored list is reversed in place, so chips show in the opposite order to storage;
        // for example, stored [A, B, C] shows C, B, A.
        recentCities.reverse()

        for (item in recentCities) {
            val model = HotCityConfigModel()
            model.short_name = item
            list.add(model)
        }

        val ids = IntArray(list.size)
        for (i in list.indices) {
            val city = list[i]
            val textView = createCityChip(city)
            // Each chip needs its own generated id so that the Flow helper can reference it
            // through the ids array.
            textView.setId(View.generateViewId())
            ids[i] = textView.getId()
            ClickUtils.setDebouncedClickDefault(textView) { v: View? ->
                val item: HotCityConfigModel = textView.getTag() as HotCityConfigModel
                val cityModel: RegionTableCity = CityRepository.getCityByShortName(item.short_name)
                val model = CitySortModel()
                model.short_name = cityModel.short_name
                model.code = cityModel.code
                model.location = cityModel.location
                onItemClick(null, model)
            }
            hotCityBinding.ctlRecentlyViewedKeywordRoot.addView(textView)
        }

        // The ids are handed to the Flow only when at least one chip exists; with none, the title
        // and chip container are hidden instead.
        if (!list.isEmpty()) {
            hotCityBinding.ctlRecentlyViewedKeywordFlowLayout.setReferencedIds(ids)
        }

        if (list.isEmpty()) {
            hotCityBinding.tvRecentlyCity.visibility = View.GONE
            hotCityBinding.ctlRecentlyViewedKeywordRoot.visibility = View.GONE
        }
    }

    /**
     * Setup hot cities section.
     */
    private fun setupHotCities() {
        val cityNames = resources.getStringArray(R.array.arr_city_name)
        val cityCodes = resources.getStringArray(R.array.arr_city_value)

        val list: ArrayList<HotCityConfigModel> = ArrayList<HotCityConfigModel>()
        // A non-null hot-city list from the init config wins. Otherwise the two resource arrays
        // are paired by index, so arr_city_value must be at least as long as arr_city_name.
        val backendHotCities = AppInitConfig.loadInitInfo().hot_citys
        if (backendHotCities != null) {
            list.addAll(backendHotCities)
        } else {
            for (i in cityNames.indices) {
                val model = HotCityConfigModel()
                model.code = cityCodes[i]
                model.short_name = cityNames[i]
                list.add(model)
            }
        }

        val ids = IntArray(list.size)
        for (i in list.indices) {
            val city = list[i]
            val textView = createCityChip(city)
            textView.setId(View.generateViewId())
            ids[i] = textView.getId()
            ClickUtils.setDebouncedClickDefault(textView) { v: View? ->
                val item: HotCityConfigModel = textView.getTag() as HotCityConfigModel
                // Unlike the recent chips, name and code come from the chip's own model here, and
                // only the location is taken from CityRepository.
                val info: RegionTableCity = CityRepository.getCityByShortName(item.short_name)
                val model = CitySortModel()
                model.short_name = item.short_name
                model.code = item.code
                model.location = info.location
                onItemClick(null, model)
            }
            hotCityBinding.ctlHotKeywordRoot.addView(textView)
        }

        hotCityBinding.ctlHotKeywordFlowLayout.setReferencedIds(ids)
    }

    /**
     * Create a city chip view.
     */
    private fun createCityChip(city: HotCityConfigModel): TextView {
        val textView = TextView(this)
        textView.setText(city.short_name)
        // The click handlers read this tag back and cast it, so it must stay the
        // HotCityConfigModel.
        textView.setTag(city)
        textView.setTextColor(ColorUtils.getColor(R.color.sys_default_button_color))
        textView.setBackgroundResource(R.drawable.switchcity_text_style)
        textView.setPadding(
            DimensionUtils.dpToPxInt(10f),
            DimensionUtils.dpToPxInt(5f),
            DimensionUtils.dpToPxInt(10f),
            DimensionUtils.dpToPxInt(5f)
        )
        // The size is given in pixels because DimensionUtils.spToPx has already converted the 13sp
        // value.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(13f))
        textView.setGravity(Gravity.CENTER)
        textView.setClickable(true)
        return textView
    }

    /**
     * Setup list adapter.
     */
    private fun setupListAdapter() {
        cityAdapter = CityListAdapter(this, sourceList)
        cityAdapter!!.setPickListener(this)
        binding.countryLvcountry.adapter = cityAdapter
    }

    // ==================== Data Management ====================

    /**
     * Build city list from repository.
     */
    private fun buildCityList(): MutableList<CitySortModel> {
        val records = CityRepository.getAllCities()
        val list: MutableList<CitySortModel> = ArrayList<CitySortModel>()

        for (record in records) {
            val model = CitySortModel()
            model.name = record.name
            model.short_name = record.short_name
            model.letters = record.pinyin
            model.letter = record.py
            model.code = record.code
            model.location = record.location

            // city_group is uppercased and must then be exactly one letter A to Z, since Kotlin's
            // matches tests the whole string. For example, "b" becomes "B", while "ab", "1" or an
            // empty group becomes "#".
            val sortLetter = record.city_group.uppercase()
            if (sortLetter.matches("[A-Z]".toRegex())) {
                model.sortLetters = sortLetter
            } else {
                model.sortLetters = "#"
            }
            list.add(model)
        }

        return list
    }

    /**
     * Filter cities based on search input.
     */
    private fun filterCities(filterStr: String) {
        // A new list is built on every call, so sorting and handing it to the adapter leave
        // sourceList unchanged.
        val filteredList: MutableList<CitySortModel> = ArrayList<CitySortModel>()
        if (TextUtils.isEmpty(filterStr)) {
            filteredList.addAll(sourceList)
        } else {
            filteredList.clear()
            for (city in sourceList) {
                val name = city.name
                val pinyin = city.letters
                val py = city.letter

                // A city is kept if any test passes: the name contains the query, the name's
                // pinyin contains it ignoring case, py equals or contains the lowercased query, or
                // letters contains it as typed. For the query "BJ" and a py of "bj", the equals
                // test passes.
                if (!name.contains(filterStr) &&
                    !pinyinHelper!!.getStringPinYin(name).uppercase(Locale.getDefault())
                        .contains(filterStr.uppercase(Locale.getDefault())) &&
                    !py.equals(filterStr.lowercase(Locale.getDefault()), ignoreCase = true) &&
                    !py.contains(filterStr.lowercase(Locale.getDefault())) &&
                    !pinyin.contains(filterStr)
                ) {
                    continue
                }
                filteredList.add(city)
            }
        }
        // The filtered list is sorted with the same comparator as sourceList before it replaces
        // the adapter's items.
        Collections.sort(filteredList, comparator)
        cityAdapter!!.setItems(filteredList)
    }
}

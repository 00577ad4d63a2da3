/*
 * Shows the saved weather addresses and lets the user pick one, edit the list or add a city.
 * Tapping a row outside edit mode stores that address as the last selection and finishes the
 * activity. In edit mode, rows can be deleted or toggled for weather subscription. A new city
 * comes back from SelectCityActivity and is merged with the manual entries currently shown before
 * the list is saved. The adapter's models are the working list that getAvailableAddressList,
 * getSavedAddressCount and deleteAddressItem read, so onPageViewCreated must fill them first.
 * isEditMode decides each row's layout and whether the notification tip appears.
 */
package com.sollevik.calendar.module.weather.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.common.EventTracker
import app.weather2.NormalAddressItemBinder
import app.weather2.SelectedAddressItemBinder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.drake.brv.utils.*
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WeatherAddressListFragmentBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.select_city.SelectCityActivity
import com.sollevik.calendar.module.select_city.model.SelectCityResult
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import multistate.MultiStateView
import com.blankj.utilcode.util.NotificationUtils
import subscribe.SubscribeCityManager
import app.weather3.WeatherAddressManager
import ui.view.ClickUtils
import ui.view.DimensionUtils

@SuppressLint("NotifyDataSetChanged")
class WeatherAddressListFragment : BaseV2Fragment<WeatherAddressListFragmentBinding>() {

    private val viewModel: WeatherAddressViewModel by viewModels()

    /**
     * Read by addType to choose the row layout, so changing it only takes effect once the adapter
     * rebinds.
     */
    private var isEditMode = false
    /**
     * Set only by deleteAddressItem and never cleared; onInterceptBackPressedEvent reads it.
     */
    private var hasDeleteItem = false

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private val mSelectCityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // A missing extra falls back to a default SelectCityResult, which is still saved
                // and appended like a real choice.
                val cityResult = data?.getParcelableExtra<SelectCityResult>(
                    "result"
                ) ?: SelectCityResult()
                WeatherAddressManager.saveCityResult(cityResult)

                // 同步以前选择的地址数据和添加的城市
                val addressList: MutableList<SelectedAddressModel> = ArrayList()
                // Drops location entries and any entry named like the new city, so re-adding a
                // city moves it to the end instead of duplicating it. For example, shown [Loc, A,
                // B] with B chosen gives [A], then [A, B].
                addressList.addAll(getAvailableAddressList(cityResult))
                addressList.add(
                    SelectedAddressModel(
                        false,
                        cityResult.simple_address,
                        cityResult.lon_lat,
                        cityResult.city_code,
                        cityResult.city_name,
                        cityResult.area_name
                    )
                )
                // The saved list never contains location-derived entries, because
                // getAvailableAddressList filters them out.
                WeatherAddressManager.saveSelectedAddressList(addressList)

                // 设置默认订阅城市
                setDefaultSubscribeCity(addressList)

                // 然后返回上一页
                requireActivity().finish()
            }
        }

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        EventTracker.trackEvent("weather_location_management_city")
        // System back runs onInterceptBackPressedEvent first; unless it takes the press, back goes on.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback disables itself before re-dispatching, so the press reaches the next
            // handler instead of looping back here.
            if (!onInterceptBackPressedEvent()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // 设置分割线属性
        // -- 底部布局
        binding.bottomActionLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A transparent drawable whose intrinsic width sets the gap between the bottom buttons.
        binding.bottomActionLayout.dividerDrawable = DividerDrawable()

        // 增加按钮点击回调
        ClickUtils.setDebouncedClickDefault(binding.btnAdd) {
            EventTracker.trackEvent("weather_location_management_city_add")
            onClickAddNewAddress()
        }

        ClickUtils.setDebouncedClickDefault(binding.tvNotificationTips) {
            AppUtils.launchAppDetailsSettings()
        }

        // 编辑按钮点击回调
        ClickUtils.setDebouncedClickDefault(binding.btnEdit) {
            EventTracker.trackEvent("weather_location_management_city_edit")
            isEditMode = !isEditMode
            // Called before the rebind so the tip hides as soon as edit mode is entered.
            showOpenNotificationTips()
            binding.btnAdd.visibility = if (isEditMode) View.GONE else View.VISIBLE
            binding.btnEdit.text = if (isEditMode) "完成" else "编辑城市"

            // A full refresh is needed because every row may switch between the normal and edit
            // layouts.
            binding.rvList.bindingAdapter.notifyDataSetChanged()
        }

        // 初始化列表数据
        val addressList = getAddressList()
        val itemBinder = NormalAddressItemBinder(viewModel)
        val selectedItemBinder = SelectedAddressItemBinder()

        // RecyclerView
        binding.rvList.linear().divider {
            // Colour 0 is transparent, so the 1dp divider only spaces the rows.
            setColor(0)
            setDivider(DimensionUtils.dpToPxInt(1f), false)
        }.setup {
            addType<SelectedAddressModel> {
                // The chosen layout id is also the item view type that onBind compares against.
                if (isEditMode) R.layout.weather_address_item_edit else R.layout.weather_address_item_normal
            }

            onClick(R.id.ctl_item_layout) {
                // In edit mode, taps on the row body are ignored so that only the delete and
                // subscribe buttons act.
                if (!isEditMode) {
                    val item = getModel<SelectedAddressModel>()
                    WeatherAddressManager.setLastSelectedAddress(item)
                    // 成功选择后，关闭此页面
                    requireActivity().finish()
                }
            }

            onClick(R.id.tv_item_delete) {
                EventTracker.trackEvent("weather_edit_delete")
                val item = getModel<SelectedAddressModel>()
                showDeleteTips(item)
            }

            onClick(R.id.tv_subscribe) {
                EventTracker.trackEvent("weather_edit_remind")
                // 订阅
                val item = getModel<SelectedAddressModel>()
                // The subscribed state is checked by name, but cancellation is sent by cityCode.
                // Clearing currentCity lets setDefaultSubscribeCity pick a city again later.
                if (SubscribeCityManager.isSubscribed(item.name)) {
                    viewModel.cancelWeatherSubscription(item.cityCode)
                    SubscribeCityManager.currentCity = ""
                } else {
                    saveSubscribeCity(item, true)
                }
                // Rebinds so each row's subscribe label reflects the new state.
                binding.rvList.bindingAdapter.notifyDataSetChanged()
            }

            onBind {
                // Normal rows go to NormalAddressItemBinder, which holds the view model.
                // Edit-layout rows go to SelectedAddressItemBinder.
                if (itemViewType == R.layout.weather_address_item_normal) {
                    itemBinder.onBindViewHolder(this)
                } else {
                    selectedItemBinder.onBindViewHolder(this)
                }
            }
        }.models = addressList

        binding.bottomActionLayout.visibility = View.VISIBLE

        viewModel.loadWeatherForAddresses(this, addressList)

        // Every result just rebinds all rows.
        viewModel.result.observe(this) {
            binding.rvList.bindingAdapter.notifyDataSetChanged()
        }
        // With nothing saved, editing is hidden; reloadListAfterLocationSuccess shows it again.
        if (addressList.isEmpty()) {
            binding.btnEdit.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks on each resume, so returning from the app settings that tvNotificationTips
        // opens updates the tip.
        showOpenNotificationTips()
    }

    /**
     * After a deletion, re-stores the current last selection through setLastSelectedAddress. It
     * always returns false, so back always continues.
     */
    fun onInterceptBackPressedEvent(): Boolean {
        // 在退出前，先处理好当前的选择逻辑
        if (hasDeleteItem) {
            WeatherAddressManager.getLastSelectedAddress()?.let {
                WeatherAddressManager.setLastSelectedAddress(it)
            }
        }
        return false
    }

    /**
     * 删除指定地址
     */
    private fun deleteAddressItem(itemData: SelectedAddressModel) {
        hasDeleteItem = true
        // The row is removed from the adapter first, because the list persisted next is rebuilt
        // from the adapter's models.
        binding.rvList.mutable.remove(itemData)
        binding.rvList.bindingAdapter.notifyDataSetChanged()
        // 更新最后剩余的地址数据
        WeatherAddressManager.saveSelectedAddressList(getAvailableAddressList(null))
    }

    /**
     * 获取地址数据
     */
    private fun getAddressList(): List<SelectedAddressModel> {
        // Copied into a fresh ArrayList, which the adapter then holds and deleteAddressItem
        // removes from.
        val list: MutableList<SelectedAddressModel> = ArrayList()
        list.addAll(WeatherAddressManager.getSelectedAddressList())
        return list
    }

    /**
     * 获取当前列表中，可用的地址数据 -- 就是未定位到的地址数据
     *
     *  @param selectedItem: 正在被选择的地址数据
     */
    private fun getAvailableAddressList(selectedItem: SelectCityResult?): List<SelectedAddressModel> {
        // Copies are rebuilt with isFromLocation false. With a null selectedItem, entries are kept
        // unless they come from location or have a null name.
        val selectedAddressList: MutableList<SelectedAddressModel> = ArrayList()
        binding.rvList.bindingAdapter.models?.forEach {
            (it as? SelectedAddressModel)?.takeIf { item ->
                !item.isFromLocation && item.name != selectedItem?.simple_address
            }?.apply {
                selectedAddressList.add(
                    SelectedAddressModel(
                        false,
                        name,
                        lonLat,
                        cityCode,
                        cityName,
                        areaName
                    )
                )
            }
        }
        return selectedAddressList
    }

    /**
     * 获取当前手动选择的地址个数
     */
    private fun getSavedAddressCount(): Int {
        var count = 0
        binding.rvList.models?.forEach {
            // The cast assumes every model is a SelectedAddressModel, which holds because only
            // that type is registered.
            if (!(it as SelectedAddressModel).isFromLocation) {
                count++
            }
        }
        return count
    }

    /**
     * 在用户为订阅城市时，从当前的城市列表中选择一个作为订阅的城市
     *
     *  @param dataList 所有的地址数据
     */
    private fun setDefaultSubscribeCity(dataList: List<SelectedAddressModel>) {
        // Acts only when no city is subscribed. It then subscribes the first entry without a
        // toast.
        if (TextUtils.isEmpty(SubscribeCityManager.currentCity) && dataList.isNotEmpty()) {
            saveSubscribeCity(dataList[0], false)
        }
    }

    /**
     * 添加新的城市地址
     */
    private fun onClickAddNewAddress() {
        val savedCount = getSavedAddressCount()
        // Allows at most 5 manually added addresses; location entries are not counted.
        if (savedCount >= 5) {
            ToastUtils.showShort("最多只能添加${savedCount}个地址")
        } else {
            mSelectCityLauncher.launch(Intent(requireActivity(), SelectCityActivity::class.java))
        }
    }

    /**
     * Hides the permission prompt, reloads addresses from storage and makes sure a default
     * subscription exists.
     */
    private fun reloadListAfterLocationSuccess() {
        // 隐藏申请授权布局
        binding.rlRequestPermission.visibility = View.GONE
        // 显示编辑按钮
        binding.btnEdit.visibility = View.VISIBLE

        // 初始化列表数据
        val addressList = getAddressList()
        setDefaultSubscribeCity(addressList)
        binding.rvList.models = addressList
    }

    /**
     * 设置订阅城市
     */
    private fun saveSubscribeCity(selectedAddress: SelectedAddressModel, showToast: Boolean) {
        // currentCity stores the name, which is what isSubscribed is checked against on the
        // subscribe button.
        viewModel.subscribeWeather(selectedAddress.cityCode, showToast)
        SubscribeCityManager.currentCity = selectedAddress.name
    }

    /**
     * 显示删除提示弹窗
     */
    private fun showDeleteTips(itemData: SelectedAddressModel) {
        // AlertDialog
        val dialog = AlertDialog.Builder(requireActivity())
        dialog.setTitle("删除提示")
        dialog.setMessage("确定要删除吗？")
        // Deletion only happens after the user confirms.
        dialog.setPositiveButton("确定") { _, _ ->
            // 删除当前地址
            deleteAddressItem(itemData)
        }
        dialog.setNegativeButton("取消", null)
        dialog.show()
    }

    /**
     * 非编辑状态且未开启通知时显示开启通知提示，否则隐藏
     */
    private fun showOpenNotificationTips() {
        // The tip shows only outside edit mode and while notifications are disabled. The
        // visibility checks skip redundant sets.
        if (!isEditMode) {
            val areNotificationsEnabled = NotificationUtils.areNotificationsEnabled()
            if (!areNotificationsEnabled) {
                if (binding.tvNotificationTips.visibility != View.VISIBLE) {
                    binding.tvNotificationTips.visibility = View.VISIBLE
                }
            } else {
                if (binding.tvNotificationTips.visibility != View.GONE) {
                    binding.tvNotificationTips.visibility = View.GONE
                }
            }
        } else {
            if (binding.tvNotificationTips.visibility != View.GONE) {
                binding.tvNotificationTips.visibility = View.GONE
            }
        }
    }

    /**
     * Transparent, so only its 50dp intrinsic width matters when it is used as the divider.
     */
    class DividerDrawable : ColorDrawable(Color.TRANSPARENT) {
        override fun getIntrinsicWidth(): Int {
            return DimensionUtils.dpToPxInt(50f)
        }
    }
}

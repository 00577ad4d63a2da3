/*
 * Shows the user's saved fishing spots in a list and lets them add, open and delete them. The list
 * is read from WeatherAddressManager when the view is created. After that, the adapter's model
 * list is the working copy: each add or delete rebuilds a list from it and saves that list back to
 * the manager. Weather for the spots is loaded through the view model, and each result redraws
 * every row. An edit toggle switches every row between a normal layout and a delete layout.
 */
package com.sollevik.calendar.module.fishing_spot

import app.weather3.WeatherAddressManager
import address.EditItemBinder
import address.NormalItemBinder
import app.common.EventTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.FishingSpotListBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.fishingpond.weather.FishingPondWeatherActivity
import com.sollevik.calendar.module.weather.address.WeatherAddressViewModel
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import multistate.MultiStateView
import ui.view.ClickUtils
import ui.view.DimensionUtils

class MyFishingSpotFragment: BaseV2Fragment<FishingSpotListBinding>() {

    private val viewModel: WeatherAddressViewModel by viewModels()

    /**
     * Read by addType below to pick each row's layout, so changing it only takes effect after the
     * adapter rebinds.
     */
    var isEditMode: Boolean = false

    /**
     * Returning null means the base fragment adds no app bar.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Registered as a field initializer so it exists before the fragment starts, which result
     * registration requires. If the result has no "data" extra, nothing changes. Otherwise the new
     * spot is appended after the current rows, saved, shown, and weather is reloaded for the whole
     * list.
     */
    private val addFishingSpotLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val model: SelectedAddressModel = it.data?.getParcelableExtra("data") ?: return@registerForActivityResult

            val availableList = mutableListOf<SelectedAddressModel>()
            availableList.addAll(getAvailableAddressList())
            availableList.add(model)
            WeatherAddressManager.saveSelectedAddressList(availableList)

            showData(availableList)
            viewModel.loadWeatherForAddresses(this@MyFishingSpotFragment, availableList)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        EventTracker.trackEvent("weather_location_management_fishing_position")

        ClickUtils.setDebouncedClickDefault(binding.btnAdd) {
            onClickAddNewAddress()
        }
        binding.content.run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = DividerDrawable()
        }

        ClickUtils.setDebouncedClickDefault(binding.btnEdit) {
            EventTracker.trackEvent("weather_location_management_fishing_position_edit")

            // A full notifyDataSetChanged is needed because the view type of every row depends on
            // this flag, so each row must be rebound.
            isEditMode = !isEditMode
            binding.btnAdd.isVisible = !isEditMode
            binding.btnEdit.text = if (isEditMode) "完成" else "编辑钓点"

            binding.rvList.bindingAdapter.notifyDataSetChanged()
        }

        val availableAddressList = WeatherAddressManager.getSelectedAddressList()

        val normalItemBinder = NormalItemBinder(viewModel)
        val editItemBinder = EditItemBinder()

        // Colour 0 makes the 1 dp gap transparent. The size is already converted to pixels, so the
        // dp flag is false.
        binding.rvList.linear().divider {
            this.setColor(0)
            this.setDivider(DimensionUtils.dpToPxInt(1.0f), false)
        }.setup {
            addType<SelectedAddressModel> {
                if (isEditMode) R.layout.fishing_spot_address_item_edit else R.layout.fishing_spot_address_item_normal
            }

            // Opens the weather screen for the tapped spot, passing the model under the "address"
            // key.
            onClick(R.id.ctl_item_layout) {
                val model = getModel<SelectedAddressModel>()
                startActivity(Intent(requireActivity(), FishingPondWeatherActivity::class.java).apply {
                    putExtra("address", model)
                })
            }

            onClick(R.id.tv_item_delete) {
                val model = getModel<SelectedAddressModel>()
                showDeleteTips(model)
            }

            // The view type is the layout id chosen in addType, so comparing it tells which binder
            // fills the row.
            onBind {
                if (itemViewType == R.layout.fishing_spot_address_item_normal) {
                    normalItemBinder.bind(this)
                } else {
                    editItemBinder.bind(this)
                }
            }
        }

        // Must follow setup, because assigning models needs the adapter that setup attaches.
        showData(availableAddressList)
        binding.content.visibility = View.VISIBLE

        viewModel.loadWeatherForAddresses(this@MyFishingSpotFragment, availableAddressList)

        // Every emission rebinds all rows so the normal binder can show the newly loaded weather.
        viewModel.result.observe(viewLifecycleOwner) {
            binding.rvList.bindingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The adapter removes the matching model from its list. The remaining models are then read
     * back and saved, so storage follows what is shown.
     */
    private fun deleteAddressItem(model: SelectedAddressModel) {
        binding.rvList.mutable.apply {
            remove(model)
        }
        binding.rvList.bindingAdapter.notifyDataSetChanged()

        val availableList = getAvailableAddressList()
        WeatherAddressManager.saveSelectedAddressList(availableList)
    }

    /**
     * Copies the adapter models, skipping any that are not SelectedAddressModel. With no models it
     * returns an empty list.
     */
    private fun getAvailableAddressList(): MutableList<SelectedAddressModel> {
        val availableList = mutableListOf<SelectedAddressModel>()
        val list = binding.rvList.bindingAdapter.models
        list?.forEach {
            val selectedAddress: SelectedAddressModel = it as? SelectedAddressModel ?: return@forEach
            availableList.add(selectedAddress)
        }

        return availableList
    }

    private fun onClickAddNewAddress() {
        EventTracker.trackEvent("weather_location_management_fishing_position_add")

        val availableList = getAvailableAddressList()
        val availableSize = availableList.size
        // Caps the list at five spots. With 5 saved, the toast shows the current count and nothing
        // is launched. With 4 saved, the add screen opens.
        if (availableSize >= 5) {
            ToastUtils.showShort("最多只能添加${availableSize}个地址")
            return
        }

        addFishingSpotLauncher.launch(Intent(requireActivity(), AddFishingSpotActivity::class.java))
    }

    private fun showData(list: List<SelectedAddressModel>) {
        binding.rvList.models = list

        // Hides the edit button when there is nothing to edit.
        binding.btnEdit.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Deletion runs only from the positive button. The negative button has a null listener, so it
     * just closes the dialog.
     */
    fun showDeleteTips(model: SelectedAddressModel) {
        EventTracker.trackEvent("weather_location_management_fishing_position_delete")
        AlertDialog.Builder(requireActivity())
            .setTitle("删除提示")
            .setMessage("确定要删除吗？")
            .setPositiveButton("确定") { _, _ ->
                deleteAddressItem(model)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    // Transparent spacer placed between the children of the content layout
    private class DividerDrawable() : ColorDrawable(Color.TRANSPARENT) {
        /**
         * Reports a 50 dp width, so a layout that sizes dividers by intrinsic width leaves that
         * gap. The height is not overridden.
         */
        override fun getIntrinsicWidth(): Int {
            return DimensionUtils.dpToPxInt(50.0f)
        }
    }

    /**
     * Returning null means no multi-state view wraps this page.
     */
    override fun onCreateMultiStateView(): MultiStateView? = null
}

/*
 * Shows album images full-screen in a ViewPager, with a position counter such as "2/5" and a back
 * button. Callers pass either a ready FishFarmAlbumModel list through launch or plain URL strings
 * through launchUrls, which wraps each URL in a model. Both paths send the list as the
 * serializable "listAlbumModel" extra along with a starting index. onPageViewCreated reads those
 * extras and shows the empty state when no list came in. Otherwise it builds the pager adapter,
 * jumps to the starting index and keeps the counter in step with page changes.
 */
package com.sollevik.calendar.module.fishingpond.album

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.sollevik.calendar.databinding.FishfarmsAlbumViewpagerBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.fishingpond.comment.FishFarmAlbumModel
import com.ixvatec.scaffold.stateview.ViewState
import ui.view.ClickUtils

class AlbumPreviewActivity : BaseV2Activity<FishfarmsAlbumViewpagerBinding>() {

    /**
     * 当前索引
     */
    private var currentIndex = 0

    /**
     * 当前相册列表
     */
    private var albumModels: ArrayList<FishFarmAlbumModel>? = null

    private var nextPage = 0

    private var fishFarmsId: String? = null

    private var fishShopId: String? = null

    private var pagerAdapter: AlbumPreviewPagerAdapter? = null

    companion object AlbumLauncher {

        fun launch(
            activity: Activity,
            listAlbumModel: ArrayList<FishFarmAlbumModel>,
            currentIndex: Int,
            nextPage: Int,
            fishFarmsId: String?,
            fishShopId: String?,
            showSaveBtn: Boolean,
        ) {

            // Starts without expecting a result, unlike the grid screen's tap, which opens this
            // class with startActivityForResult.
            val intent = Intent(activity, AlbumPreviewActivity::class.java)
            intent.putExtra("currentIndex", currentIndex)
            intent.putExtra("listAlbumModel", listAlbumModel)
            intent.putExtra("nextPage", nextPage)
            intent.putExtra("fishFarmsId", fishFarmsId)
            intent.putExtra("fishShopId", fishShopId)
            intent.putExtra("showSaveBtn", showSaveBtn)
            activity.startActivity(intent)
        }

        /**
         * Defaults showSaveBtn to true.
         */
        fun launchUrls(activity: Activity, list: List<String?>?, currentIndex: Int) {
            launchUrlsWithOptions(activity, list, currentIndex, true)
        }

        fun launchUrlsWithOptions(
            activity: Activity,
            list: List<String?>?,
            currentIndex: Int,
            showSaveBtn: Boolean,
        ) {
            // A null list still yields an empty ArrayList, so the preview receives an empty list
            // rather than no extra and does not show the empty state. A null URL becomes a model
            // whose url is null.
            val listAlbumModel = ArrayList<FishFarmAlbumModel?>()
            if (list != null) {
                for (url in list) {
                    val model = FishFarmAlbumModel().apply {
                        this.url = url
                    }
                    listAlbumModel.add(model)
                }
            }
            val intent = Intent(activity, AlbumPreviewActivity::class.java)
            intent.putExtra("currentIndex", currentIndex)
            intent.putExtra("listAlbumModel", listAlbumModel)
            intent.putExtra("showSaveBtn", showSaveBtn)
            activity.startActivity(intent)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        currentIndex = intent.getIntExtra("currentIndex", 0)
        // The extra comes back typed as Serializable, so it is cast back to the list type. When
        // the extra is absent, albumModels stays null.
        val tmpAlbumModel = intent.getSerializableExtra("listAlbumModel")

        if (tmpAlbumModel != null) {
            albumModels = tmpAlbumModel as ArrayList<FishFarmAlbumModel>
        }
        nextPage = intent.getIntExtra("nextPage", 0)
        fishFarmsId = intent.getStringExtra("fishFarmsId")
        fishShopId = intent.getStringExtra("fishShopId")
        // Set before the null check; with currentIndex 0 and four models it reads "1/4".
        binding.tvPhotoIndex.text = "${currentIndex + 1}/${albumModels?.size}"

        if (albumModels == null) {
            // 空列表显示空页面
            multiStateView?.setViewState(ViewState.EMPTY)
            return
        } else {
            // 创建适配器
            pagerAdapter = AlbumPreviewPagerAdapter(this, albumModels!!)
            binding.viewPager.adapter = pagerAdapter
            // Set after the adapter is attached, so the pager opens on the tapped image instead of
            // the first page.
            binding.viewPager.currentItem = currentIndex
            // 设置页面切换监听
            binding.viewPager.addOnPageChangeListener(@SuppressLint("SetTextI18n")
            object : ViewPager.OnPageChangeListener {
                // position is zero-based, so one is added for display.
                override fun onPageSelected(position: Int) {
                    // 更新页码
                    binding.tvPhotoIndex.text = "${position + 1}/${albumModels?.size}"
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        // 关闭页面
        ClickUtils.setDebouncedClickDefault(binding.ibtnBack) {
            finish()
        }
    }

    /**
     * Supplies no app bar view; closing goes through ibtnBack instead.
     */
    override fun onCreateAppBarView(): View? = null
}

/*
 * Shows a banner in which each page is one list of tools, laid out as a four-column grid.
 * onCreateHolder inflates the page layout. The first time a holder is bound, onBindView attaches a
 * grid adapter to that page's RecyclerView. After that, each bind only swaps in the page's tool
 * list as models. Tapping a tool's item layout opens that tool's scheme.
 */
package com.sollevik.calendar.module.almanac

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.AlmanacJiriItemLayoutBinding
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import kotlin.reflect.typeOf

class JiriToolsAdapter(dataList: List<List<AlmanacData.Tool>>) :
    BannerAdapter<List<AlmanacData.Tool>, JiriToolsAdapter.ToolViewHolder>(
        dataList
    ) {
    override fun onBindView(
        holder: ToolViewHolder,
        data: List<AlmanacData.Tool>,
        position: Int,
        size: Int
    ) {
        // Setup runs only while the holder's RecyclerView has no adapter, so a recycled holder
        // keeps its grid and click wiring and only its models change.
        if (null == holder.recyclerView.adapter) {
            holder.recyclerView.grid(4).setup {
                // Interface types are registered in their own pool
                val type = when {
                    AlmanacData.Tool::class.java.isInterface -> interfacePool
                    else -> typePool
                }
                type.put(typeOf<AlmanacData.Tool>()) { R.layout.almanac_jiri_item_layout }

                onBind {
                    val itemBinding = AlmanacJiriItemLayoutBinding.bind(itemView)
                    val item = getModel<AlmanacData.Tool>()
                    item.run {
                        itemBinding.sdvToolIcon.setImageURI(icon)
                        itemBinding.tvToolName.text = name
                    }
                }
                onClick(R.id.ll_item_layout) {
                    ClickActionExecutor.openScheme(getModel<AlmanacData.Tool>().scheme)
                }
            }
        }
        // Runs on every bind and replaces whatever list the recycled holder showed before.
        holder.recyclerView.models = data
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val view = BannerUtils.getView(parent, R.layout.almanac_jiri_pager_layout)
        return ToolViewHolder(view)
    }

    inner class ToolViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Lazy, so the view lookup happens once per holder, on first access.
         */
        val recyclerView: RecyclerView by lazy { itemView.findViewById(R.id.rv) }
    }
}

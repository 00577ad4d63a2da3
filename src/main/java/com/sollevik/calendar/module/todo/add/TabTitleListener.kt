package com.sollevik.calendar.module.todo.add

import com.blankj.utilcode.util.ColorUtils
import com.sollevik.calendar.databinding.TodoTypeTabItemBinding
import pagertitle.PagerTitleChangeListener

/**
 * The index passed in must stay within the activity's icon arrays, which hold three entries each.
 */
class TabTitleListener(private val binding: TodoTypeTabItemBinding, private val activity: TodoAddActivity): PagerTitleChangeListener() {
    override fun onDeselected(index: Int, totalCount: Int) {
        binding.tvTabIcon.setImageResource(activity.normalIcons[index])
        binding.tabName.setTextColor(ColorUtils.string2Int("#999999"))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        binding.tvTabIcon.setImageResource(activity.checkedIcons[index])
        // Index 0 gets one highlight colour and every other index shares a second one, so with
        // three tabs only the first looks different.
        binding.tabName.setTextColor(ColorUtils.string2Int(if (index == 0) "#FC5B6E" else "#14CFFF"))
    }
}

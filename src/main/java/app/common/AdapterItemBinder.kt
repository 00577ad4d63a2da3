package app.common

import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException

/**
 * BindingAdapter 列表项绑定的契约。<br>
 * 实现类提供视图绑定逻辑以及一个可选的视图类型。
 */
interface AdapterItemBinder {
    /**
     * 当视图被绑定到 [holder]，用数据填充它时调用的回调。
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun onBindViewHolder(holder: BindingAdapter.BindingViewHolder)

    /**
     * 可选的视图类型标识符，默认返回 0。
     */
    fun getViewType(): Int = 0

    /**
     * 与 [bindingAdapter] 关联时的回调，默认不做任何处理。
     */
    fun onAttachAdapter(bindingAdapter: BindingAdapter) {
    }
}

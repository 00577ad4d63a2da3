// Stand-in for BRV (com.github.liangjingkanji:BRV), which is not served: a RecyclerView adapter whose
// item layouts are looked up by the model's type, with bind and click callbacks per holder; a data-binding
// item layout gets its model under BRV.modelId.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.BRV
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout of a model, by the model's class. */
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()

    /** Layout of a model, by an interface the model's class implements. */
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()

    var rv: RecyclerView? = null

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()

    var models: List<Any?>? = null
        set(value) {
            field = when (value) {
                is ArrayList -> value
                null -> null
                else -> value.toMutableList()
            }
            notifyDataSetChanged()
        }

    /** The models as a list that can be changed in place; call notify* after changing it. */
    val mutable: MutableList<Any?>
        get() {
            if (models == null) models = ArrayList()
            @Suppress("UNCHECKED_CAST")
            return models as MutableList<Any?>
        }

    /** Appends [models] after the present ones. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val start = itemCount
        mutable.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        addType<M> { layout }
    }

    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        if (M::class.java.isInterface) interfacePool[typeOf<M>()] = block else typePool[typeOf<M>()] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** [block] runs with the clicked view's id when a view with one of [id] in an item is clicked. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position] ?: throw NoSuchElementException("Model at $position is null")
        val modelClass = model.javaClass
        for ((type, layout) in typePool) {
            if ((type.classifier as? KClass<*>)?.javaObjectType == modelClass) return model.layout(position)
        }
        for ((type, layout) in interfacePool) {
            if ((type.classifier as? KClass<*>)?.java?.isAssignableFrom(modelClass) == true) return model.layout(position)
        }
        throw NoSuchPropertyException("No layout for model type ${modelClass.name} (position $position); call addType")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) {
            val view = if (holder.itemView.id == id) holder.itemView else holder.itemView.findViewById<View>(id)
            view?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(models!![position])
    }

    class NoSuchPropertyException(message: String) : RuntimeException(message)

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        /** The binding of the item view, made by the first [getBinding]. */
        var viewBinding: ViewBinding? = null

        @PublishedApi
        internal var _data: Any? = null

        val modelPosition: Int
            get() = layoutPosition

        init {
            if ((itemView.tag as? String)?.startsWith("layout/") == true) DataBindingUtil.bind<ViewDataBinding>(itemView)
        }

        internal fun bind(model: Any?) {
            _data = model
            if (BRV.modelId != -1) DataBindingUtil.getBinding<ViewDataBinding>(itemView)?.run {
                setVariable(BRV.modelId, model)
                executePendingBindings()
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        /** The item view's binding of type [B], made with `B.bind(itemView)` on first use. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { if (it is B) return it }
            return (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
        }
    }
}

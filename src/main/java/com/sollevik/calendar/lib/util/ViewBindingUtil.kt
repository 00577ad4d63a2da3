/*
 * Creates a page's binding without the page naming its binding class in code. inflate walks from
 * the page class up its superclasses and takes the first generic superclass that carries a
 * ViewBinding type argument. It then calls that binding class's static inflate by reflection. The
 * activity entry passes no container and false; the fragment entry passes its own container and
 * attach flag through.
 */
package com.sollevik.calendar.lib.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that a page class names as its type argument (BaseV2Activity<XBinding>,
 * BaseV2Fragment<XBinding>), through the binding class's own static inflate.
 */
object ViewBindingUtil {

    fun <VB : ViewBinding> inflateForActivity(activity: Any, inflater: LayoutInflater): VB =
        inflate(activity.javaClass, inflater, null, false)

    fun <VB : ViewBinding> inflateForFragment(
        fragment: Any,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): VB = inflate(fragment.javaClass, inflater, container, attachToRoot)

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> inflate(
        page: Class<*>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): VB {
        var type: Class<*>? = page
        // A subclass that adds no type argument of its own has a plain Class as its generic
        // superclass. The loop then moves one level up, until it meets a declaration such as
        // BaseV2Activity<ActivityMainBinding>.
        while (type != null) {
            val binding = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.filterIsInstance<Class<*>>()
                ?.firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            if (binding != null) {
                // The overload with the most parameters wins, so inflate(inflater, parent, attach)
                // is chosen over inflate(inflater). invoke gets a null receiver because these
                // methods are static.
                val inflate = binding.methods.filter { it.name == "inflate" && it.parameterTypes[0] == LayoutInflater::class.java }
                    .maxBy { it.parameterCount }
                return when (inflate.parameterCount) {
                    3 -> inflate.invoke(null, inflater, container, attachToRoot)
                    2 -> inflate.invoke(null, inflater, container)
                    else -> inflate.invoke(null, inflater)
                } as VB
            }
            type = type.superclass
        }
        throw IllegalArgumentException("${page.name} names no ViewBinding type")
    }
}

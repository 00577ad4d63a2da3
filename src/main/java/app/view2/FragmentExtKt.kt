/*
 * Adds fragments to a container in one transaction with only one of them visible and resumed, and
 * later switches which fragment that is. Both the add path and the show path hide every other
 * fragment and cap it at STARTED, so only the selected one can reach RESUMED. The Fragment
 * variants use the child fragment manager and the FragmentActivity variants use the support
 * fragment manager.
 */
package app.view2

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

fun Fragment.addFragments(
    @IdRes containerId: Int, selectIndex: Int = 0, vararg fragments: Fragment,
) {
    addFragmentsToManager(
        containerId, selectIndex, this.childFragmentManager, *fragments
    )
}

fun FragmentActivity.addFragments(
    @IdRes containerId: Int, selectIndex: Int = 0, vararg fragments: Fragment
) {
    addFragmentsToManager(
        containerId, selectIndex, this.supportFragmentManager, *fragments
    )
}

fun addFragmentsToManager(
    @IdRes containerId: Int,
    selectIndex: Int,
    manager: FragmentManager,
    vararg fragments: Fragment
) {
    // An empty vararg throws IllegalStateException; a selectIndex outside 0 until fragments.size
    // leaves every added fragment hidden and capped at STARTED.
    if (fragments.isEmpty()) {
        throw IllegalStateException("fragments must not empty")
    }
    val fragmentTransaction = manager.beginTransaction()
    fragments.forEachIndexed { index, fragment ->
        fragmentTransaction.add(containerId, fragment, fragment.javaClass.name)
        if (selectIndex == index) {
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        } else {
            fragmentTransaction.hide(fragment)
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
    }
    fragmentTransaction.commit()
}

fun Fragment.setRootFragment(@IdRes containerId: Int, rootFragment: Fragment) {
    addFragmentsToManager(containerId, 0, this.childFragmentManager, rootFragment)
}

fun FragmentActivity.setRootFragment(@IdRes containerId: Int, rootFragment: Fragment) {
    addFragmentsToManager(containerId, 0, this.supportFragmentManager, rootFragment)
}

fun Fragment.showFragment(showFragment: Fragment) {
    showFragmentInManager(this.childFragmentManager, showFragment)
}

fun FragmentActivity.showFragment(showFragment: Fragment) {
    showFragmentInManager(this.supportFragmentManager, showFragment)
}

/**
 * 修改当前的生命周期状态
 */
fun showFragmentInManager(manager: FragmentManager, fragment: Fragment) {
    val fragmentTransaction = manager.beginTransaction()
    fragmentTransaction.show(fragment)
    fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
    // Walks every fragment the manager currently holds, not only those added through
    // addFragmentsToManager.
    manager.fragments.forEach {
        if (it != fragment) {
            fragmentTransaction.hide(it)
            fragmentTransaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
    }
    fragmentTransaction.commit()
}

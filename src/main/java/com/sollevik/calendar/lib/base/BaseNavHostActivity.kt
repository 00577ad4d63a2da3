package com.sollevik.calendar.lib.base

import com.sollevik.calendar.lib.databinding.NavigationContainerBinding

/**
 * Nav-host activities built on the shared navigation container binding.
 */
abstract class BaseNavHostActivity: BaseAbstractNavHostActivity<NavigationContainerBinding>() {

}

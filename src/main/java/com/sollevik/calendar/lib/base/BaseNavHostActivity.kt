package com.sollevik.calendar.lib.base

import com.ixvatec.scaffold.navigation.SimpleNavHostActivity

/**
 * Nav-host activities built on the scaffold's navigation container.
 */
abstract class BaseNavHostActivity: SimpleNavHostActivity() {

}

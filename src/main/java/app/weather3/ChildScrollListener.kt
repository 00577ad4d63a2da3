/*
 * Single-method callback that receives one boolean when child content scrolls.
 */
package app.weather3

interface ChildScrollListener {
    fun onChildContentScrolled(isOverSpecHeight: Boolean)
}

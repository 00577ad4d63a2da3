/*
 * A floating view whose show() needs no Activity argument.
 */
package floating.window

/**
 * 浮窗View
 */
interface TypedFloatingView<T> : FloatingView {

    fun show()
}

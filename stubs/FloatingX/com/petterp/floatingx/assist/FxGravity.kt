// Stand-in for FloatingX (com.petterp.floatingx.assist), not served: where a floating view starts in its parent.
package com.petterp.floatingx.assist

import android.view.Gravity

enum class FxGravity(val value: Int) {
    DEFAULT(Gravity.START or Gravity.TOP),
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM)
}

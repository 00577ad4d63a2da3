// Stand-in for FloatingX (com.petterp.floatingx.view), not served: finds views inside the floating content.
package com.petterp.floatingx.view

import android.view.View

class FxViewHolder(val itemView: View) {
    fun <T : View> getView(id: Int): T = itemView.findViewById(id)
}

// Stand-in for FloatingX (com.petterp.floatingx.view), not served: holds the floating content view.
package com.petterp.floatingx.view

import android.view.View

class FxViewHolder(val itemView: View)

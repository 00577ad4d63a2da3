/*
 * Wraps a page's content view with an optional app bar and an optional multi-state view. With
 * neither, the content is returned as is. With only a multi-state view, that view's conversion of
 * the content is returned. With an app bar, a full-size ConstraintLayout holds the bar at the top
 * and the content filling the space below it.
 */
package scaffold

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvatec.scaffold.R
import multistate.MultiStateView

object ScaffoldLayout {

    fun wrapWithScaffold(
        context: Context,
        contentView: View,
        appBarView: View? = null,
        multiStateView: MultiStateView?
    ): View {
        if (appBarView == null && multiStateView == null) return contentView
        if (appBarView == null && multiStateView != null) return multiStateView.convertContentView(contentView)

        val root = ConstraintLayout(context).apply {
            id = R.id.scaffold_container
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        var appBarId = -1
        if (appBarView != null) {
            // The bar needs an id so the content can be constrained below it; an id already set is
            // kept.
            if (appBarView.id == View.NO_ID) appBarView.id = R.id.scaffold_appbar
            appBarId = appBarView.id
            val barLp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply { topToTop = ConstraintLayout.LayoutParams.PARENT_ID }
            root.addView(appBarView, barLp)
        }
        val target = multiStateView?.convertContentView(contentView) ?: contentView
        // A height of 0 means match constraints, so the content stretches from the bar's bottom
        // down to the parent's bottom.
        val contentLp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        ).apply {
            if (appBarId != -1) topToBottom = appBarId else topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // addView throws IllegalStateException if a view added here already has a parent.
        root.addView(target, contentLp)
        return root
    }
}

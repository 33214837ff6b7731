/*
 * Item decoration for vertical lists. It reserves space below each item except the adapter's last
 * item and paints the divider drawable into that space. When no divider is passed, it falls back
 * to the theme's listDivider, and if that is absent as well, nothing is reserved or drawn.
 */
package com.minevex.her.util.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider under every item of a vertical list but the last. A null divider takes the
 * theme's list divider.
 */
class DividerItemDecoration(context: Context, divider: Drawable?) : RecyclerView.ItemDecoration() {

    /**
     * The typed array is recycled right after the single attribute is read. A theme without a list
     * divider leaves this null.
     */
    private val divider: Drawable? = divider ?: context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        .let { attributes ->
            attributes.getDrawable(0).also { attributes.recycle() }
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter, itemCount is 0 and the last position is -1. A child whose adapter
        // position is NO_POSITION (-1) then counts as last.
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (isLast) 0 else divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A null divider means no drawing, which matches the zero offsets given in getItemOffsets.
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == itemCount - 1) continue
            // The divider begins below the child's bottom margin and is as tall as the drawable's
            // intrinsic height, the same space getItemOffsets reserved.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}

/*
 * Scroll helpers for RecyclerView. The first reports the snapped adapter position whenever
 * scrolling settles. The second smooth-scrolls only to positions within the adapter's range. The
 * third fires when an idle list can't scroll further down.
 */
package com.minevex.coreui.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.onSnappedToItem(callback: (Int) -> Unit) {
  val snapHelper = LinearSnapHelper()
  snapHelper.attachToRecyclerView(this)

  val layoutManager = (this.layoutManager as? LinearLayoutManager)
    ?: throw IllegalStateException("RecyclerView must use LinearLayoutManager")

  addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        val view = snapHelper.findSnapView(layoutManager)
        // findSnapView returns null when nothing can be snapped to, such as in an empty list, so
        // no callback fires.
        val position = view?.let { layoutManager.getPosition(it) }
        if (position != null && position != RecyclerView.NO_POSITION) {
          callback(position)
        }
      }
    }
  })
}

fun RecyclerView.safeSmoothScrollToPosition(position: Int) {
  val adapter = this.adapter
  // A missing adapter or an out-of-range index, such as -1 or itemCount, is ignored instead of
  // scrolled to.
  if (adapter != null && position >= 0 && position < adapter.itemCount) {
    this.smoothScrollToPosition(position)
  }
}

fun RecyclerView.onScrollReachedBottom(onReached: () -> Unit) {
  addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // A false canScrollVertically(1) means the bottom is reached. A list too short to scroll
      // also counts, on every idle.
      if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
        onReached()
      }
    }
  })
}

/*
 * Callbacks to confirm or cancel a left or right swipe.
 */
package com.minevex.her.meet

interface NewSwipePeekListener {
    fun onConfirmSwipeLeft()
    fun onCancelSwipeLeft()
    fun onConfirmSwipeRight()
    fun onCancelSwipeRight()
}

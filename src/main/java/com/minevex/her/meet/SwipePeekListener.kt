/*
 * Callbacks for the result of a swipe peek: confirm left, confirm right, or cancel.
 */
package com.minevex.her.meet

interface SwipePeekListener {
    fun onConfirmSwipeLeft()
    fun onConfirmSwipeRight()
    fun onCancel()
}

/*
 * Callback contract for moving an item from one position to another.
 */
package com.minevex.her.models

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}

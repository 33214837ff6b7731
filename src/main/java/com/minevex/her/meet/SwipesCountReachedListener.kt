/*
 * Single-method callback interface for a swipe-count threshold notification.
 */
package com.minevex.her.meet

interface SwipesCountReachedListener {
    fun onFiveSwipesReached()
}

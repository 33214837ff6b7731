/*
 * A callback fired once the user's swipe limit is reached.
 */
package com.minevex.her.meet

interface MaxSwipesReachedListener {
    fun onMaxSwipesReached()
}

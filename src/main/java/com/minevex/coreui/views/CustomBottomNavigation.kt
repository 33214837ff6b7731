/*
 * A bottom navigation view that reports a maximum of six items by overriding getMaxItemCount.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationView

class CustomBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : BottomNavigationView(context, attrs, defStyleRes) {

    companion object {
        private const val MAX_ITEM_COUNT = 6
    }

    /**
     * Returns a compile-time constant, so it is valid even when the superclass constructor calls
     * it.
     */
    override fun getMaxItemCount() = MAX_ITEM_COUNT
}

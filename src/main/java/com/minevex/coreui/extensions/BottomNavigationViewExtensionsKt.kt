/*
 * Clears every item's check mark by turning off exclusive checking for group 0, unchecking each
 * item, then restoring exclusive mode.
 */
package com.minevex.coreui.extensions

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Uncheck all items in the [BottomNavigationView]
 */
fun BottomNavigationView.uncheckAllItems() {
    menu.setGroupCheckable(0, true, false)
    var i = 0
    val size = menu.size()
    while (i < size) {
        menu.getItem(i).isChecked = false
        i++
    }

    menu.setGroupCheckable(0, true, true)
}

/*
 * Shows a count badge on a tab for positive counts and removes it otherwise. Absent tabs are
 * skipped.
 */
package com.minevex.coreui.extensions

import com.google.android.material.tabs.TabLayout

fun TabLayout.setBadge(position: Int, badgeCount: Int) {
    if (badgeCount > 0) {
        this.getTabAt(position)?.orCreateBadge?.apply {
            this.setBadgeCount(context, badgeCount)
        }
    } else {
        this.getTabAt(position)?.removeBadge()
    }
}

package com.minevex.her.discover

import com.google.android.material.tabs.TabLayout
import com.minevex.discoverprofiles.ui.ImageBubbleView

/**
 * These do nothing when the tab's custom view is not an ImageBubbleView.
 */
fun TabLayout.Tab.selectBubble(isSelected: Boolean){
    (customView as? ImageBubbleView)?.setBubbleSelected(isSelected)
}

fun TabLayout.Tab.setBubbleBadgeCount(count: Int) {
    (customView as? ImageBubbleView)?.setBadgeNotifications(count)
}

private fun TabLayout.Tab.removeBubbleBadgeCount() {
    (customView as? ImageBubbleView)?.removeBadgeNotifications()
}

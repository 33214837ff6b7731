package com.minevex.coreui.extensions

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay

fun ViewPager.setPageListener(onPageSelected: (position: Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }
    })
}

fun ViewPager2.setPageListener(
    onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit
) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    })
}

/**
 * Moves to the next page every intervalMillis, going back to the first page after the last one,
 * until the calling coroutine is cancelled. With no pages it returns at once.
 */
suspend fun ViewPager2.startAutoScroll(itemCount: Int, intervalMillis: Long) {
    if (itemCount <= 0) return
    while (true) {
        delay(intervalMillis)
        currentItem = (currentItem + 1) % itemCount
    }
}

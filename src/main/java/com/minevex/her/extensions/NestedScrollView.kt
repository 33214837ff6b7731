/*
 * Scrolls by the distance from the viewport's bottom edge to the last child's bottom plus bottom
 * padding.
 */
package com.minevex.her.extensions

import androidx.core.widget.NestedScrollView

fun NestedScrollView.scrollToBottom() = smoothScrollBy(
    0,
    getChildAt(childCount - 1).bottom + paddingBottom - (scrollY + height)
)

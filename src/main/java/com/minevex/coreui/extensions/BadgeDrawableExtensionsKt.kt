/*
 * Sets a badge's number and red background, and limits the displayed count to three characters.
 */
package com.minevex.coreui.extensions

import android.content.Context
import com.google.android.material.badge.BadgeDrawable
import com.minevex.coreui.R

fun BadgeDrawable.setBadgeCount(context: Context, badgeCount: Int) {
    number = badgeCount
    backgroundColor = context.getColorCompat(R.color.herRed)
    maxCharacterCount = 3
}

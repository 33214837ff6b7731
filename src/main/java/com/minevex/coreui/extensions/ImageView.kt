/*
 * Tints an ImageView's drawable through ImageViewCompat, from either a color resource resolved by
 * the view's context or a ready ColorStateList.
 */
package com.minevex.coreui.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.widget.ImageViewCompat

fun ImageView.setTint(@ColorRes color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(context.getColor(color)))
}

fun ImageView.setTint(colorStateList: ColorStateList) {
    ImageViewCompat.setImageTintList(this, colorStateList)
}

/*
 * Tints an ImageView with one solid color, wrapping getColor's result for the resource in a
 * ColorStateList applied through ImageViewCompat.
 */
package com.minevex.her.extensions

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.widget.ImageViewCompat

fun ImageView.setTint(@ColorRes color: Int) {
    ImageViewCompat.setImageTintList(
        this@setTint,
        ColorStateList.valueOf(getColor(color))
    )
}

/*
 * Blurs an ImageView once after its first layout and applies grayscale through a saturation
 * matrix.
 */
package com.minevex.coreui.extensions

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.view.ViewTreeObserver
import android.widget.ImageView
import jp.wasabeef.blurry.Blurry

fun ImageView.addBlur() {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes the blur run only on the first layout pass.
            this@addBlur.viewTreeObserver.removeOnGlobalLayoutListener(this)
            try {
                // API 31 and up call blur(44f); older versions capture the view into a blurred
                // bitmap and set it as the image. Any exception is only printed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    this@addBlur.blur(44f)
                } else {
                    val bitmap = Blurry.with(this@addBlur.context)
                        .radius(4)
                        .sampling(20)
                        .capture(this@addBlur)
                        .get()

                    this@addBlur.setImageBitmap(bitmap)
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    })
}

fun ImageView.applyGrayScale(scale: Float) {
    val matrix = ColorMatrix()
    matrix.setSaturation(scale)
    colorFilter = ColorMatrixColorFilter(matrix)
}

/*
 * Builds a color Palette from a bitmap, either blocking the caller or through an async callback.
 */
package com.minevex.coreui.extensions

import android.graphics.Bitmap
import androidx.palette.graphics.Palette

fun Bitmap.createPaletteSync(): Palette = Palette.from(this).generate()

fun Bitmap.createPaletteAsync(palette: (Palette?) -> Unit) {
    Palette.from(this).generate { palette(it) }
}

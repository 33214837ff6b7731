/*
 * Two size presets; addWidthParamTo appends maxWidth as query parameter w, so SMALL turns a URL
 * ending /a.jpg into /a.jpg?w=120.
 */
package com.minevex.coreui.extensions

import android.net.Uri

enum class ImageSize(val maxWidth: Int, val maxHeight: Int) {
    SMALL(120, 120),
    LARGE(1000, 1000);

    fun addWidthParamTo(url: String): String {
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("w", maxWidth.toString())
            .build()
            .toString()
    }
}

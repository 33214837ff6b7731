/*
 * Size presets that add their maximum width to an image URL as a "w" query parameter.
 */
package com.minevex.her.util.ui

import android.net.Uri

enum class ImageSize(val maxWidth: Int, val maxHeight: Int){
    SMALL(120, 120),
    LARGE(1000, 1000);

    /**
     * Only maxWidth is added, so SMALL on "a/b.png" gives "a/b.png?w=120".
     */
    fun addWidthParamTo(url: String): String = Uri.parse(url).buildUpon()
            .appendQueryParameter("w", maxWidth.toString())
            .build()
            .toString()
}

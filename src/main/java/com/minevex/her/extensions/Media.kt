/*
 * Maps a Giphy Media to a GifSearchResult, and media lacking any rendition URL maps to null.
 */
package com.minevex.her.extensions

import com.giphy.sdk.core.models.Media
import com.minevex.her.models.gif.GifSearchResult

/**
 * Prefers fixed-height over fixed-width over original renditions, taking WebP before GIF within
 * each.
 */
val Media.mobilePriorityUrl
    get() =
        images.fixedHeight?.webPUrl
            ?: images.fixedHeight?.gifUrl
            ?: images.fixedWidth?.webPUrl
            ?: images.fixedWidth?.gifUrl
            ?: images.original?.webPUrl
            ?: images.original?.gifUrl

val Media.aspectRatio
    get() = images.original?.let {
        val width = it.width
        val height = it.height
        // Missing dimensions give 1, and 480 by 270 gives about 1.78.
        if (width != null && height != null) width.toFloat() / height else 1.toFloat()
    } ?: 1.toFloat()

fun Media.toGifSearchResult(): GifSearchResult? =
    mobilePriorityUrl?.let { url -> GifSearchResult(url, aspectRatio, this.id) }

/*
 * Pairs an image URL with its width and height, which IGUserDetails sums to rank images by size.
 */
package com.minevex.her.models.images

data class IGImage(
    val url: String,
    val width: Int,
    val height: Int
)

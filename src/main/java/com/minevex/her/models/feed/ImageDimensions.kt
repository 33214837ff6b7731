/*
 * Width and height of an image as two plain integers.
 */
package com.minevex.her.models.feed

data class ImageDimensions(
    val width: Int,
    val height: Int
)

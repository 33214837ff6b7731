/*
 * Closed set of serializable gallery entries: text, an image URL, or an undefined placeholder.
 */
package com.minevex.her.models.gallery

import java.io.Serializable

sealed class GalleryItem : Serializable {
    data class TextGalleryItem(val text: String) : GalleryItem()
    data class ImageGalleryItem(val imageUrl: String) : GalleryItem()
    object Undefined : GalleryItem()
}

/*
 * Lists the image kinds a gallery image view can display: none, GIF or still image.
 */
package com.minevex.her.gallery

enum class ImageType() {
    NONE,
    GIF,
    IMAGE
}

/*
 * Lists where an image can come from, each with a string source label.
 */
package com.minevex.her.models.feed

enum class ImageSources(val source: String) {
    CAMERA("menu_camera"),
    GALLERY("gallery"),
    FACEBOOK("facebook"),
    INSTAGRAM("instagram")
}

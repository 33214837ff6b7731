package com.minevex.her.api

/**
 * The size a GlideImageLoader asks the image server for: SMALL and LARGE add the ImageSize width
 * to the url, DEFAULT loads it as given.
 */
enum class ImageLoaderType {
    DEFAULT,
    SMALL,
    LARGE
}

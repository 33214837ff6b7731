/*
 * Holds an image URL with its type, click behavior and error, load and click callbacks; every
 * field except the URL has a default.
 */
package com.minevex.her.gallery

data class GalleryTargetImageViewInitData(
    val imageUrl: String,
    val clickBehavior: ClickBehavior = ClickBehavior.NONE,
    val onErrorCallback: () -> Unit = {},
    val onLoadedCallback: () -> Unit = {},
    val onClickCallback: () -> Unit = {},
    val imageType: ImageType = ImageType.IMAGE
)

/*
 * Pairs an optional image file with text and an optional display image string.
 */
package com.minevex.her.models.users

import java.io.File

data class UploadItem(
    val image: File? = null,
    val text: String = "",
    val displayImage: String? = null
) {
    val isImage: Boolean
        get() = image?.isFile ?: false

    companion object {
        val EMPTY = UploadItem()
    }
}

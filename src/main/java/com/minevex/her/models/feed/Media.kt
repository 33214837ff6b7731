/*
 * Serializable media item with a preview image and size metadata; none is a placeholder built from
 * File.none and empty metadata.
 */
package com.minevex.her.models.feed

import java.io.Serializable

data class Media(
    val id: Int,
    val url: String,
    val mimeType: String,
    val autoPlay: Boolean,
    val previewImage: File,
    val metadata: MediaMetadata
) : Serializable {
    /**
     * True only for MIME types such as video/mp4; the prefix check is case-sensitive.
     */
    fun isVideo(): Boolean {
        return mimeType.startsWith("video/")
    }

    companion object {
        val none = Media(
            -1,
            "",
            "",
            false,
            File.none,
            MediaMetadata.empty()
        )
    }
}

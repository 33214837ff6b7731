package com.minevex.her.models.feed

/**
 * Pixel size of an uploaded file. empty() stands for a file whose size is not known.
 */
data class FileMetadata(
    val width: Int,
    val height: Int
) {
    companion object {
        fun empty() = FileMetadata(0, 0)
    }
}

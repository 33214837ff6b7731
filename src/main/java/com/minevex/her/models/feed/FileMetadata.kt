package com.minevex.her.models.feed

import java.io.Serializable

/**
 * Pixel size of an uploaded file. empty() stands for a file whose size is not known.
 */
data class FileMetadata(
    val width: Int,
    val height: Int
) : Serializable {
    companion object {
        fun empty() = FileMetadata(0, 0)
    }
}

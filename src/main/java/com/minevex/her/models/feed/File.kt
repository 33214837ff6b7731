/*
 * Serializable file record; none is a placeholder built from -1 for every number.
 */
package com.minevex.her.models.feed

import java.io.Serializable

data class File(
    val id: Int,
    val url: String,
    val userId: Long,
    val metadata: FileMetadata
) : Serializable {
    companion object {
        val none = File(-1, "", -1L, FileMetadata(-1, -1))
    }
}

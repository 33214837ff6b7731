/*
 * Converts a file payload into a File, defaulting id, url and user_id through orDefault and a
 * missing metadata object to FileMetadata.empty().
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.File
import com.minevex.her.models.feed.FileMetadata
import com.minevex.her.models.orDefault

data class GsonFileResponse(
    val id: Int?,
    val mime_type: String?,
    val url: String?,
    val user_id: Long?,
    private val metadata: GsonFileMetadata?
) {
    fun toFile(): File {
        return File(
            id.orDefault(), url.orDefault(), user_id.orDefault(), metadata?.toFileMetadata() ?: FileMetadata.empty()
        )
    }
}

/*
 * Converts a Gson file payload, whose fields may all be null, into the domain File through toFile.
 */
package com.minevex.com.core_dto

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
        // Null metadata becomes FileMetadata.empty() instead of being passed on as null.
        return File(
            id = id.orDefault(),
            url = url.orDefault(),
            userId = user_id.orDefault(),
            metadata = metadata?.toFileMetadata() ?: FileMetadata.empty()
        )
    }
}

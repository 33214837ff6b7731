package com.minevex.com.core_dto

import com.minevex.her.models.feed.File
import com.minevex.her.models.feed.FileMetadata
import com.minevex.her.models.orDefault
import java.io.Serializable

data class GsonGif(
    val id: String,
    val url: String,
    val h: Int,
    val w: Int
) : Serializable {
    /**
     * The string id can't fit File's numeric id, so id and userId are set to -1.
     */
    fun toFile() = File(
        id = -1,
        url = url.orDefault(),
        userId = -1,
        metadata = FileMetadata(width = w, height = h)
    )
}

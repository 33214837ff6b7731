/*
 * Maps the parsed w and h into the width and height of FileMetadata, defaulting nulls.
 */
package com.minevex.com.core_dto

import com.minevex.her.models.feed.FileMetadata
import com.minevex.her.models.orDefault

data class GsonFileMetadata(private val w: Int?, private val h: Int?) {
    fun toFileMetadata(): FileMetadata = FileMetadata(
        width = w.orDefault(),
        height = h.orDefault()
    )
}

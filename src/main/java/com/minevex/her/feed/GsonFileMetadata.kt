/*
 * Holds width and height for a FileMetadata, each defaulted through orDefault.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.FileMetadata
import com.minevex.her.models.orDefault

data class GsonFileMetadata(private val w: Int?, private val h: Int?) {
    fun toFileMetadata() = FileMetadata(w.orDefault(), h.orDefault())
}

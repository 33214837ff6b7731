/*
 * Turns a parsed media payload, whose fields are nullable except autoplay, into the app's Media
 * model so that callers never receive nulls.
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonFileResponse
import com.minevex.her.models.feed.File
import com.minevex.her.models.feed.Media
import com.minevex.her.models.feed.MediaMetadata
import com.minevex.her.models.orDefault

data class GsonMediaResponse(
  val id: Int?,
  val url: String?,
  val mime_type: String?,
  val autoplay: Boolean,
  val preview_image: GsonFileResponse?,
  private val metadata: GsonMediaMetadata?
) {
  /**
   * Absent scalars go through orDefault, a missing preview image becomes File.none, and missing
   * metadata becomes MediaMetadata.empty().
   */
  fun toMedia(): Media = Media(
    id = id.orDefault(),
    url = url.orDefault(),
    mimeType = mime_type.orDefault(),
    autoPlay = autoplay,
    previewImage = preview_image?.toFile() ?: File.none,
    metadata = metadata?.toMediaMetadata() ?: MediaMetadata.empty()
  )
}

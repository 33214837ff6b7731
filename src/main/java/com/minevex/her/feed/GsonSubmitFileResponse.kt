/*
 * Pairs an optional result type with a file payload declared non-null.
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonFileResponse

data class GsonSubmitFileResponse(
  val result_type: String?,
  val file: GsonFileResponse
)

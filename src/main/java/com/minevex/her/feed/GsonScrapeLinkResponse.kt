/*
 * Holds a scraped link result: a type tag plus optional file and link payloads.
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonFileResponse
import com.minevex.com.core_dto.GsonLinkResponse

data class GsonScrapeLinkResponse(
  val type: String?,
  val file: GsonFileResponse?,
  val link: GsonLinkResponse?
)

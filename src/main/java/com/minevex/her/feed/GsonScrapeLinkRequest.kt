package com.minevex.her.feed

/**
 * The url whose page the API reads to build a link preview. The property name is the JSON key.
 */
data class GsonScrapeLinkRequest(
  val url: String
)

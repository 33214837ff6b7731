/*
 * One member hub carousel card: its texts, image URL and tier.
 */
package com.minevex.her.models.premium

data class MemberHubCarousel(
  val title: String,
  val subtitle: String,
  val buttonText: String,
  val imageUrl: String,
  val tier: String
)

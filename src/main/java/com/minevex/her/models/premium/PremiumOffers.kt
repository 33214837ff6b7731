/*
 * Premium offer content: carousel cards plus the Gold and Platinum feature lists.
 */
package com.minevex.her.models.premium

data class PremiumOffers(
  val memberHubCarousel: List<MemberHubCarousel>,
  val goldFeatures: List<PremiumFeatureItem>,
  val platinumFeatures: List<PremiumFeatureItem>
)

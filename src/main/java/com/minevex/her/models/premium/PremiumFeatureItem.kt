/*
 * One premium feature with its id, title and icon URL.
 */
package com.minevex.her.models.premium

data class PremiumFeatureItem(
  val id: Int,
  val title: String,
  val iconUrl: String
)

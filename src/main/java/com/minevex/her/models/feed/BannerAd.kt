/*
 * Value pair of an ad unit id and a format string.
 */
package com.minevex.her.models.feed

data class BannerAd(
    val adUnitId: String,
    val format: String
)

/*
 * Pairs an ad unit id with its MoPubAdType.
 */
package com.minevex.her.models.feed

data class MoPubAd(
    val adUnitId: String,
    val type: MoPubAdType
)

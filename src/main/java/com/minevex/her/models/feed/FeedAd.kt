/*
 * Holds an ad unit id and an optional format for an ad.
 */
package com.minevex.her.models.feed

data class FeedAd(
    val adUnitId: String,
    val format: String?
)

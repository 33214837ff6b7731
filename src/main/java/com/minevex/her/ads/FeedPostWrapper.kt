/*
 * Pairs a feed post with an optional native ad, null by default.
 */
package com.minevex.her.ads

import com.mopub.nativeads.NativeAd
import com.minevex.her.models.feed.FeedPost

data class FeedPostWrapper(val post: FeedPost, val nativeAd: NativeAd? = null)

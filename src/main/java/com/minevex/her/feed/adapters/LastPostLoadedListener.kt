/*
 * Callback that receives the FeedPost reported as the last one loaded.
 */
package com.minevex.her.feed.adapters

import com.minevex.her.models.feed.FeedPost

interface LastPostLoadedListener {
    fun onLastPostLoaded(post: FeedPost)
}

/*
 * Recycler holder that passes each feed ad post, with an optional preloaded native ad, to its item
 * view.
 */
package com.minevex.her.feed.v3.posts

import androidx.recyclerview.widget.RecyclerView
import com.mopub.nativeads.NativeAd
import com.minevex.her.models.feed.FeedPost

class FeedMoPubAdPostViewHolder(
        private val view: FeedMoPubPostItemView
) : RecyclerView.ViewHolder(view) {

    fun bind(post: FeedPost.FeedMoPubAdPost, nativeAd: NativeAd?) {
        view.bind(post, nativeAd)
    }
}

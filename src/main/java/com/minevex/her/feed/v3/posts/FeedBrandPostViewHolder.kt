/*
 * Holder that wraps a FeedBrandPostItemView so the adapter can forward each brand post and where
 * it is displayed.
 */
package com.minevex.her.feed.v3.posts

import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.models.feed.FeedPost

class FeedBrandPostViewHolder(private val view: FeedBrandPostItemView) : RecyclerView.ViewHolder(view) {

    fun bind(post: FeedPost.FeedBrandPost, displayedIn: FeedAdapter.DisplayedIn) {
        view.bind(post, displayedIn)
    }
}

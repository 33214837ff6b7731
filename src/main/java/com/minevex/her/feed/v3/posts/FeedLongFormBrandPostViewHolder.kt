/*
 * Holder wrapping a FeedLongFormBrandPostItemView so the adapter can pass each long-form brand
 * post to it.
 */
package com.minevex.her.feed.v3.posts

import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.models.feed.FeedPost

class FeedLongFormBrandPostViewHolder(private val view: FeedLongFormBrandPostItemView) : RecyclerView.ViewHolder(view) {

    fun bind(post: FeedPost.FeedLongFormBrandPost) {
        view.bind(post)
    }
}

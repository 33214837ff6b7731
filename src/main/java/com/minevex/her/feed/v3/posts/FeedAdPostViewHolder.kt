/*
 * Wraps a FeedAdPostItemView in the feed list and forwards each bound ad post to it.
 */
package com.minevex.her.feed.v3.posts

import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.models.feed.FeedPost

class FeedAdPostViewHolder(
    private val view: FeedAdPostItemView
) : RecyclerView.ViewHolder(view) {

    fun bind(post: FeedPost.FeedAdPost) {
        view.bind(post)
    }

}

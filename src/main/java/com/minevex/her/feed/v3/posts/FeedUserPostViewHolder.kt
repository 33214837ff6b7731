/*
 * RecyclerView holder that forwards each bind to its FeedUserPostItemView, which builds the
 * presenter's init data.
 */
package com.minevex.her.feed.v3.posts

import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.models.feed.FeedPost

class FeedUserPostViewHolder(private val view: FeedUserPostItemView) :
    RecyclerView.ViewHolder(view) {

    fun bind(
        userPost: FeedPost.FeedUserPost,
        displayedIn: FeedAdapter.DisplayedIn
    ) {
        view.bind(userPost, displayedIn)
    }

}

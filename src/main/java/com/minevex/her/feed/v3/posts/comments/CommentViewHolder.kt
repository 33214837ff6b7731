/*
 * Holds one CommentItemView for the RecyclerView and passes each bind call straight to it, keeping
 * no state of its own.
 */
package com.minevex.her.feed.v3.posts.comments

import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment

internal class CommentViewHolder(private val view: CommentItemView) : RecyclerView.ViewHolder(view) {

    fun bind(post: FeedPost, comment: PostComment) {
        view.bind(post, comment)
    }

}

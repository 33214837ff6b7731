/*
 * Wraps FeedUnknownPostTypeItemView as a RecyclerView holder with no binding.
 */
package com.minevex.her.feed.v3.posts

import androidx.recyclerview.widget.RecyclerView

class FeedUnknownPostTypeViewHolder(view: FeedUnknownPostTypeItemView) : RecyclerView.ViewHolder(view)

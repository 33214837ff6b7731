/*
 * Binds the footer row. The spinner is hidden on the last page and shown otherwise, each time the
 * adapter rebinds it.
 */
package com.minevex.her.feed.v3.posts.comments

import androidx.recyclerview.widget.RecyclerView

internal class CommentsLoadingPageViewHolder(private val view: CommentsLoadingPageView) : RecyclerView.ViewHolder(view) {

    fun bind(isLastPage: Boolean) {
        when (isLastPage) {
            true -> view.hide()
            false -> view.show()
        }
    }

}

/*
 * Fills one row of the comments list. bind passes the comment to the header and content views, and
 * both the post and the comment to the social bar and the report button. Each child is looked up
 * by id every time it is read, so no references are kept, and bind only works once the row's
 * children have been inflated. The adapter creates these rows and binds them through
 * CommentViewHolder.
 */
package com.minevex.her.feed.v3.posts.comments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.minevex.her.R
import com.minevex.her.feed.UserPostCommentContentPresenter
import com.minevex.her.feed.v3.posts.UserPostCommentContentView
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment

class CommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, styleAttr: Int = 0) :
    FrameLayout(context, attrs, styleAttr) {

    private val feedCommentItemHeader: FeedCommentItemHeaderView
        get() = findViewById(R.id.feedCommentItemHeader)

    private val commentItemSocialBar: FeedPostCommentSocialBarView
        get() = findViewById(R.id.commentItemSocialBar)

    private val postCommentContentView: UserPostCommentContentView
        get() = findViewById(R.id.postCommentContentView)

    private val commentReportButton: ReportCommentButton
        get() = findViewById(R.id.commentReportButton)

    fun bind(post: FeedPost, comment: PostComment) {
        feedCommentItemHeader.initWith(comment)
        // The content view receives MaxLinesLimit.UNBOUND as its line limit.
        postCommentContentView.initWith(comment, UserPostCommentContentPresenter.MaxLinesLimit.UNBOUND)
        commentItemSocialBar.bind(post, comment)
        commentReportButton.initWith(post, comment)
    }

}

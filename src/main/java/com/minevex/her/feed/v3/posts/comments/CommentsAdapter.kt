/*
 * Feeds a paged comment list to a RecyclerView and adds one loading footer after the comments.
 * Callers push pages with submitFirstPage and submitPage, drop comments with removeItem, and call
 * notifyNoMorePagesAvailable when paging ends. Each change builds a new list from the items now
 * shown, and ListAdapter diffs it with DIFF_CALLBACK. The lastPage flag is the only state besides
 * the list, and it decides whether the footer shows its spinner.
 */
package com.minevex.her.feed.v3.posts.comments

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.R
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.util.inflate

internal class CommentsAdapter(private val post: FeedPost)
    : ListAdapter<PostComment, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read only when the footer is bound. Both submit methods reset it, so a new page brings the
     * spinner back.
     */
    private var lastPage: Boolean = false

    /**
     * One extra slot for the footer, so even an empty list has one row. For example, 3 comments
     * give 4 rows, with the footer at position 3.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == super.getItemCount()) {
            CommentsListViewTypes.LOADING_PROGRESS.type
        } else {
            CommentsListViewTypes.USER_COMMENT.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CommentsListViewTypes.LOADING_PROGRESS.type) {
            val view = parent.inflate(R.layout.feed_v3_comments_loading_item) as CommentsLoadingPageView
            CommentsLoadingPageViewHolder(view)
        } else {
            val view = parent.inflate(R.layout.feed_v3_comment_item) as CommentItemView
            CommentViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            CommentsListViewTypes.LOADING_PROGRESS.type ->
                (holder as? CommentsLoadingPageViewHolder)?.run { bind(lastPage) }
            CommentsListViewTypes.USER_COMMENT.type ->
                (holder as? CommentViewHolder)?.run { bind(post, getItem(position)) }
        }
    }

    fun submitFirstPage(list: List<PostComment>) {
        lastPage = false
        // Clear the current list before submitting the first page
        super.submitList(null)
        super.submitList(list)
    }

    fun submitPage(list: List<PostComment>) {
        lastPage = false
        super.submitList(currentItems() + list)
    }

    /**
     * The list itself does not change, so this full rebind is what makes the footer bind again
     * with lastPage true and hide its spinner.
     */
    fun notifyNoMorePagesAvailable() {
        lastPage = true
        notifyDataSetChanged()
    }

    fun removeItem(comment: PostComment) {
        // List minus removes the first element that equals the comment. If nothing matches, the
        // same items are submitted again.
        super.submitList(currentItems() - comment)
    }

    /**
     * Reads the displayed comments by index and skips the footer slot. With 3 comments, itemCount
     * is 4 and indices 0 to 2 are read.
     */
    private fun currentItems(): List<PostComment> {
        return (0 until itemCount - 1).map { getItem(it) }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PostComment> = object : DiffUtil.ItemCallback<PostComment>() {

            // A matching id marks the same comment, so a changed comment is updated in place.
            // areContentsTheSame then decides whether it needs a rebind.
            override fun areItemsTheSame(oldComment: PostComment, newComment: PostComment): Boolean {
                return oldComment.id == newComment.id
            }

            override fun areContentsTheSame(oldComment: PostComment, newComment: PostComment): Boolean {
                return oldComment == newComment
            }
        }
    }

    internal enum class CommentsListViewTypes(val type: Int) {
        USER_COMMENT(0),
        LOADING_PROGRESS(1)
    }

}

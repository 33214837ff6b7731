/*
 * Shows a post's comments in a RecyclerView, binding each row's avatar, author name, relative
 * date, text or image, and like count. The mutable `comments` list is the shared state:
 * updateList, addComment and removeUnconfirmed rewrite it from outside, and the like, report and
 * delete handlers rewrite it when feedService requests finish. Requests run inside bg, and their
 * results are applied inside ui. Every change to the list is followed by notifyDataSetChanged, so
 * the rows are rebound from the new list. A row's menu offers delete on the signed-in user's own
 * comments and report on everyone else's, and each is confirmed in a dialog before a request is
 * sent.
 */
package com.minevex.her.feed.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.com.core_dto.GsonId
import com.minevex.com.core_dto.GsonReportEvent
import com.minevex.her.R
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.loadSmall
import com.minevex.her.fromHttpError
import com.minevex.her.gallery.GalleryActivity
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil

/**
 * itemID is sent with every report and delete request alongside the comment's id, and
 * onProfileImageClick receives the id of the tapped comment's author.
 */
class FeedCommentAdapter(
    private val itemID: Int,
    private var comments: List<PostComment>,
    private val onProfileImageClick: (Long) -> Unit
) :
    RecyclerView.Adapter<FeedCommentAdapter.CommentViewHolder>() {

    /**
     * Looks up each child view once per inflated row, so binding reuses these references instead
     * of searching the view tree again.
     */
    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileImage: ImageView = itemView.findViewById(R.id.comment_profile_image)
        val profileName: TextView = itemView.findViewById(R.id.comment_profile_name)
        val commentDate: TextView = itemView.findViewById(R.id.comment_date)
        val commentImage: ImageView = itemView.findViewById(R.id.comment_image)
        val commentText: TextView = itemView.findViewById(R.id.comment_text)
        val likeIcon: ImageView = itemView.findViewById(R.id.comment_like_icon)
        val btnMenuMore: ImageButton = itemView.findViewById(R.id.btn_menu_more)
        val likeCount: TextView = itemView.findViewById(R.id.comment_like_count)
        val likeLayout: LinearLayout = itemView.findViewById(R.id.comment_like_layout)
    }

    /**
     * With replace true, the whole list is swapped. With false, commentList is appended after the
     * current items, so 10 shown plus 5 loaded gives 15 in that order. Duplicates are not
     * filtered.
     */
    fun updateList(commentList: List<PostComment>, replace: Boolean) {
        synchronized(comments) {
            comments = when (replace) {
                true -> commentList
                false -> comments + commentList
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Prepends the comment, so it appears at position 0, the top of the list.
     */
    fun addComment(comment: PostComment) {
        synchronized(comments) {
            comments = listOf(comment) + comments
            notifyDataSetChanged()
        }
    }

    /**
     * The list minus operator drops only the first element equal to comment. If none matches, the
     * list is unchanged but rows are still rebound.
     */
    fun removeUnconfirmed(comment: PostComment) {
        synchronized(comments) {
            comments -= comment
            notifyDataSetChanged()
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {

        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val commentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feed_comment, parent, false)
        return CommentViewHolder(commentView)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // getOrNull yields null for an out-of-range position, and binding then stops early.
        val item = comments.getOrNull(position) ?: return

        // This is an identity check, so only rows whose user is not that exact stub instance get
        // the avatar, name, profile click and menu.
        if (item.user !== ProfileStub.none()) {
            Glide.with(holder.itemView.context)
                .loadSmall(item.user.imageUrl)
                .apply(RequestOptions().error(R.drawable.image_placeholder)
                    .placeholder(R.drawable.image_placeholder).circleCrop()).into(holder.profileImage)
            holder.profileImage.setOnClickListener {
                onProfileImageClick.invoke(item.user.id)
            }


            holder.profileName.text = item.user.name
            item.image?.let {
                Glide.with(HerApplication.instance).loadLarge(it.url).into(holder.commentImage)
            }
            holder.btnMenuMore.visibility = View.VISIBLE
            holder.btnMenuMore.setOnClickListener {
                    val menu= PopupMenu(holder.itemView.context,holder.btnMenuMore)
                    // Exactly one menu entry is added: delete when the author's id equals the
                    // signed-in user's id, report otherwise.
                    if (item.user.id ==  HerApplication.instance.userId){
                        menu.menu.add(R.string.delete_comment)
                    }else{
                        menu.menu.add(R.string.report_comment)
                    }
                    menu.setOnMenuItemClickListener { it->
                        when (it.title){
                            holder.itemView.context.getString(R.string.report_comment) ->{

                                MaterialDialog(holder.itemView.context).show {
                                    setTitle(R.string.report)
                                    // The chosen label from R.array.reported is mapped to a key by
                                    // HerUtil.getReportedKey. A null key sends no report.
                                    listItems(R.array.reported) { _, _, text ->
                                        val reported = HerUtil.getReportedKey(
                                            holder.itemView.context,
                                            text as String
                                        )
                                        if (reported != null)
                                            reportComment(
                                                holder.itemView.context, item, reported
                                            )
                                    }
                                    negativeButton(R.string.cancel)

                                }

                            }

                            holder.itemView.context.getString(R.string.delete_comment)->{


                                MaterialDialog(holder.itemView.context).show {
                                    setTitle(R.string.delete)
                                    message(R.string.delete_comment_confirmation)
                                    positiveButton(R.string.ok) {
                                        // The delete request runs only when the user confirms with
                                        // OK.
                                        deleteComment(holder.itemView.context, item)
                                    }
                                    negativeButton(R.string.cancel)
                                }

                            }
                        }
                        // Returning true marks the menu click as handled.
                        true
                    }
                    menu.show()
                }
        }

        holder.commentText.visibility =
            if (item.image != null && !item.image.url.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.commentText.text = item.text

        // A failed load shows a transparent drawable, leaving the image area empty rather than
        // showing a placeholder.
        item.image?.let { image ->
            Glide.with(holder.itemView.context)
                .loadLarge(image.url)
                .error(ColorDrawable(Color.TRANSPARENT))
                .into(holder.commentImage)
            holder.commentImage.setOnClickListener {
                // The gallery is opened with a one-item list holding just this comment's image.
                val images = arrayListOf<GalleryItem>(GalleryItem.ImageGalleryItem(image.url))

                GalleryActivity.start(holder.itemView.context, images)
            }
        }

        holder.commentImage.visibility =
            if (item.image != null && !item.image.url.isNullOrBlank()) View.VISIBLE else View.GONE

        holder.commentDate.text =
            HerUtil.formatRelativeDateTime(item.createdAt, holder.itemView.context)

        updateLikeColors(holder, item)

        holder.likeLayout.setOnClickListener {
            // A comment the user already liked ignores taps. There is no unlike path here.
            if (item.likedByUser) {
                return@setOnClickListener
            }
            // Show the like right away; restore the original state if the request fails
            val liked = item.copy(
                likeCount = item.likeCount + 1,
                likedByUser = true
            )
            // The swap is by identity (===), so only this exact instance is replaced, for example
            // likeCount 3 becoming 4 with likedByUser true.
            comments = comments.map { if (it === item) liked else it }
            updateLikeColors(holder, liked)
            notifyDataSetChanged()
            // The request runs inside bg. The success callback is empty, so the optimistic state
            // simply stays.
            HerApplication.instance.threadSpec.apply {
                bg {
                    HerApplication.instance.retroCalls.feedService
                        .likeFeedComment(GsonId(item.id))
                        .subscribe({}) {
                            ui {
                                // The rollback finds the liked copy by identity. If the list was
                                // replaced in the meantime, nothing matches and the list is left
                                // as is, though the held row's colors are still reset.
                                comments = comments.map { if (it === liked) item else it }
                                updateLikeColors(holder, item)
                                notifyDataSetChanged()
                            }
                        }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return comments.size
    }


    /**
     * likedByUser selects the green heart with herRed text, or the grey heart with gray text.
     * getQuantityString chooses the plural form for likeCount and also passes it as the format
     * argument, so 1 uses the singular form.
     */
    private fun updateLikeColors(cHolder: CommentViewHolder, postComment: PostComment) {
        cHolder.likeIcon.setImageResource(if (postComment.likedByUser) R.drawable.ic_heart_green else R.drawable.ic_heart_grey)
        cHolder.likeCount.setTextColor(
            ContextCompat.getColor(
                cHolder.itemView.context,
                if (postComment.likedByUser) R.color.herRed else R.color.colorTextGray
            )
        )
        cHolder.likeCount.text = cHolder.itemView.context.resources.getQuantityString(
            R.plurals.likes_count,
            postComment.likeCount,
            postComment.likeCount
        )
    }

    private fun reportComment(
        context: Context,
        comment: PostComment,
        reason: String
    ) {
        // On success, the reported comment is removed from the list by equality. On failure, a
        // dialog shows the server's message parsed by fromHttpError, or the generic message when
        // that is null.
        HerApplication.instance.threadSpec.apply {
            bg {
                HerApplication.instance.retroCalls.feedService
                    .reportEventComment(GsonReportEvent(itemID, reason, comment.id))
                    .subscribe({

                        ui {
                            comments -= comment
                            notifyDataSetChanged()
                        }
                    }) {
                        ui {

                            MaterialAlertDialogBuilder(context)
                                .setTitle(R.string.error_dialog_title)
                                .setMessage(
                                    it.fromHttpError().message
                                        ?: context.getString(R.string.generic_error_message)
                                )
                                .setPositiveButton(R.string.ok, null)
                                .show()

                            // The list is unchanged on failure. This only rebinds the rows.
                            notifyDataSetChanged()
                        }
                    }
            }
        }
    }

    private fun deleteComment(
        context: Context,
        comment: PostComment
    ) {
        // The request is sent only when the comment's author is the signed-in user. Otherwise the
        // call does nothing.
        if (comment.user.id ==  HerApplication.instance.userId){

        HerApplication.instance.threadSpec.apply {
            bg {
                // A successful response carries no body (Void?), and the comment is then removed
                // from the list. A failure shows the same error dialog as a failed report.
                HerApplication.instance.retroCalls.feedService.deleteFeedComment(itemID, comment.id)
                    .subscribe({ _: Void? ->

                        ui {
                            comments -= comment
                            notifyDataSetChanged()
                        }

                    }) {
                        ui {

                            MaterialAlertDialogBuilder(context)
                                .setTitle(R.string.error_dialog_title)
                                .setMessage(
                                    it.fromHttpError().message
                                        ?: context.getString(R.string.generic_error_message)
                                )
                                .setPositiveButton(R.string.ok, null)
                                .show()

                            notifyDataSetChanged()
                        }

                    }
            }

            }
        }
    }
}

/*
 * Shows event comments in a RecyclerView, diffing each submitted list by comment id and selected
 * fields. Each row fills its texts, hides empty parts, styles the like button by whether the
 * viewer liked the comment, and loads the comment image and a circle-cropped profile photo. Taps
 * on the image, action menu, like button and profile photo call the constructor callbacks with the
 * row's adapter position, so the caller maps that back to a comment itself.
 */
package com.minevex.feature_events.comments

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calmetec.feature_events.R
import com.calmetec.feature_events.databinding.ViewHolderEventCommentBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.layoutInflater
import com.minevex.coreui.extensions.loadLarge
import com.minevex.coreui.extensions.loadSmall
import com.minevex.coreui.extensions.withGlide

/**
 * Each callback gets a position rather than a comment, so it points to the right item only within
 * the list last submitted.
 */
class EventCommentsAdapter(
    private val onImageClick: (Int) -> Unit,
    private val onActionMenuClick: (Int) -> Unit,
    private val onUserProfileClick: (Int) -> Unit,
    private val onLikeCommentClick: (Int) -> Unit
) : ListAdapter<EventComment, EventCommentsAdapter.EventCommentViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<EventComment>() {
            override fun areItemsTheSame(oldItem: EventComment, newItem: EventComment): Boolean =
                oldItem.commentId == newItem.commentId

            // Only text, like count, liked flag and user photo are compared, so a change to just
            // the name, time or image counts as the same content and does not rebind the row.
            override fun areContentsTheSame(oldItem: EventComment, newItem: EventComment): Boolean {
                return oldItem.commentAsText == newItem.commentAsText &&
                        oldItem.likesCounter == newItem.likesCounter &&
                        oldItem.isLikedByMe == newItem.isLikedByMe &&
                        oldItem.userPhoto == newItem.userPhoto
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventCommentViewHolder {
        val binding = ViewHolderEventCommentBinding.inflate(parent.layoutInflater, parent, false)
        return EventCommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventCommentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner so that bind can reach the outer callbacks and itemCount.
     */
    inner class EventCommentViewHolder(
        val binding: ViewHolderEventCommentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EventComment) {
            val context = binding.root.context
            binding.textViewName.text = item.username
            binding.textViewComment.text = item.commentAsText
            binding.textViewCommentedAt.text = item.commentedAt
            binding.textViewLikeCounter.text = item.likesCounter.toString()

            // Each optional part is hidden when its string is empty and shown otherwise, because a
            // recycled holder may still carry the previous row's visibility.
            binding.textViewComment.isGone = item.commentAsText.isEmpty()
            binding.imageViewComment.isGone = item.commentAsImage.isEmpty()
            binding.textViewCommentedAt.isGone = item.commentedAt.isEmpty()
            // The last row has no divider below it
            binding.viewDivider.isGone = adapterPosition >= itemCount - 1

            // Listeners read adapterPosition when tapped, not when bound, so rows moved by later
            // diffs report their current index, or -1 while being removed.
            binding.imageViewComment.setOnClickListener {
                onImageClick(adapterPosition)
            }

            binding.cardViewActionMenu.setOnClickListener {
                onActionMenuClick(adapterPosition)
            }

            binding.cardViewLike.setOnClickListener {
                onLikeCommentClick(adapterPosition)
            }

            binding.imageViewProfilePhoto.setOnClickListener {
                onUserProfileClick(adapterPosition)
            }

            // Both branches set fill, stroke colour and stroke width, so a recycled holder never
            // keeps the other state's look; liked uses a 4 px stroke, unliked 2 px.
            if (item.isLikedByMe) {
                binding.cardViewLike.setCardBackgroundColor(context.getColorCompat(R.color.colorPrimaryLight))
                binding.cardViewLike.strokeColor = context.getColorCompat(R.color.herPurple)
                binding.cardViewLike.strokeWidth = 4
            } else {
                binding.cardViewLike.setCardBackgroundColor(context.getColorCompat(R.color.transparent))
                binding.cardViewLike.strokeColor = context.getColorCompat(R.color.dividerGray)
                binding.cardViewLike.strokeWidth = 2
            }

            // Images are requested on every bind, replacing whatever the recycled view last
            // showed.
            binding.imageViewComment.withGlide {
                loadLarge(item.commentAsImage).into(binding.imageViewComment)
            }
            binding.imageViewProfilePhoto.withGlide {
                loadSmall(item.userPhoto).circleCrop().into(binding.imageViewProfilePhoto)
            }
        }
    }
}

/*
 * Shows notifications as RecyclerView rows from lists submitted to a ListAdapter, which diffs them
 * by notification id and selected content. Each bind tints unread rows, shows a progress bar in
 * place of the action icon while an item is loading, and loads the sender's profile image. Taps on
 * the text, time, profile image and action icon go to the constructor callbacks as adapter
 * positions. Binding the final position calls onLastBoundItem to signal that the end of the list
 * was reached.
 */
package com.minevex.her.feed.communitynotifications

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.databinding.ItemNotificationBinding
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.R

class NotificationTabRecyclerAdapter(
    private val imageLoaderBuilder: ImageLoader.Builder,
    private val actionIconClickListener: (Int) -> Unit,
    private val profileImageClickListener: (Int) -> Unit,
    private val mainTextClickListener: (Int) -> Unit,
    private val onLastBoundItem: () -> Unit
) : ListAdapter<NotificationItemUiState, NotificationTabRecyclerAdapter.NotificationTabViewHolder>(diffCallback) {

    inner class NotificationTabViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NotificationItemUiState) {
            // Read rows are set to transparent rather than left alone, so a recycled view that
            // last showed an unread row loses its tint.
            binding.notificationLayoutContainer.setBackgroundColor(binding.root.context.getColor(if (item.notification.unread) R.color.colorPrimaryLight else R.color.transparent))
            binding.notificationItemText.text = item.notification.mainText
            binding.notificationItemText.setOnClickListener {
                // The position is read when the tap happens rather than captured at bind time, so
                // it reflects any moves since the row was bound.
                mainTextClickListener(adapterPosition)
            }

            if (item.isLoading) {
                binding.notificationItemActionProgressBar.setVisible()
                binding.notificationItemActionImage.setInvisible()
            } else {
                binding.notificationItemActionProgressBar.setGone()
                binding.notificationItemActionImage.setVisible()
                // The action icon, its listener and its description are only set when the item is
                // not loading.
                binding.notificationItemActionImage.setImageResource(
                    getActionIcon(item.notification.actionImage)
                )
                binding.notificationItemActionImage.setOnClickListener {
                    actionIconClickListener(adapterPosition)
                }

                binding.notificationItemActionImage.contentDescription = item.notification.actionText
            }

            binding.notificationItemHoursAgo.setOnClickListener {
                mainTextClickListener(adapterPosition)
            }
            // receivedAt is in seconds; getTimeAgo converts it to milliseconds.
            binding.notificationItemHoursAgo.text = getTimeAgo(item.notification.receivedAt)

            binding.notificationItemProfileImage.setOnClickListener {
                profileImageClickListener(adapterPosition)
            }
            // The profile image is requested again on every bind, including rebinds of the same
            // item.
            imageLoaderBuilder
                .loadLarge(item.notification.profile.imageUrl)
                .runTransition(true)
                .build()
                .into(binding.notificationItemProfileImage)
        }

        /**
         * The result is relative to the current time, e.g. a timestamp of 120 seconds becomes
         * 120000 ms before formatting.
         */
        private fun getTimeAgo(timestampSeconds: Long): String {
            val time = timestampSeconds * 1000

            return DateUtils.getRelativeTimeSpanString(time).toString()
        }

        @DrawableRes
        private fun getActionIcon(iconCode: String): Int {
            // The map is rebuilt on every call; both FriendConfirmation and LikeTouch use the same
            // icon, and any other code, including a different letter case, falls back to a
            // transparent colour so no icon is shown.
            return HashMap<String, Int>().apply {
                put("FriendConfirmation", R.drawable.ic_like_back)
                put("LikeTouch", R.drawable.ic_like_back)
                put("MessageBack", R.drawable.ic_message_back)
            }.getOrDefault(iconCode, android.R.color.transparent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationTabViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationTabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationTabViewHolder, position: Int) {
        holder.bind(currentList[position])

        // This fires whenever the last position is bound, including rebinds after a diff, so it
        // can fire more than once; with one item it fires on position 0, and an empty list never
        // binds.
        if (position == currentList.size - 1) {
            onLastBoundItem()
        }
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<NotificationItemUiState>() {
            // Identity is the notification id, so an updated item with the same id is animated as
            // a change rather than a remove and insert.
            override fun areItemsTheSame(oldItem: NotificationItemUiState, newItem: NotificationItemUiState): Boolean {
                return oldItem.notification.id == newItem.notification.id
            }

            override fun areContentsTheSame(oldItem: NotificationItemUiState, newItem: NotificationItemUiState): Boolean {
                // Only the loading flag, id, text and unread state count as content, so a change
                // to only the action image, time or profile leaves the row unbound.
                return oldItem.isLoading == newItem.isLoading &&
                    oldItem.notification.id == newItem.notification.id &&
                    oldItem.notification.mainText == newItem.notification.mainText &&
                    oldItem.notification.unread == newItem.notification.unread
            }
        }
    }
}

/*
 * Renders a paged list of conversations with a trailing null entry drawn as a loading spinner row.
 * Callers change the list through updateList, appendList, appendLoadingItem, removeLoadingItem and
 * removeConversationById, each sending its own change notification. Binding the last row emits the
 * count of real conversations on lastItemLoadedRelay, and a confirmed long-press delete emits the
 * conversation on deleteConversationRelay. Tapping a row clears its unread highlight and opens
 * ChatActivity with the row's name and image views.
 */
package com.minevex.her.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.extensions.getColor
import com.minevex.her.extensions.loadSmall
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.updated
import com.minevex.her.models.chat.Conversation
import com.minevex.her.util.HerUtil
import com.minevex.her.util.findActivity

class ConversationAdapter(
    private val lastItemLoadedRelay: BehaviorRelay<Int>,
    private val deleteConversationRelay: BehaviorRelay<Conversation>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Real conversations in display order; a null entry stands for the loading row, which
     * appendLoadingItem keeps as the single last entry.
     */
    private var conversations = emptyList<Conversation?>()

    private val isLoading: Boolean
        get() = conversations.contains(null)

    /**
     * Number of real conversations without the loading row; e.g. 20 conversations plus a spinner
     * gives 20.
     */
    private val offset: Int
        get() = conversations.filterNotNull().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOADING) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.loading_item, parent, false)

            LoadingViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_conversation, parent, false)

            ConversationViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (holder is ConversationViewHolder) {

            conversations[position]?.let { conversation ->

                Glide.with(context)
                    .loadSmall(conversation.profile.profileImage.url)
                    .apply(RequestOptions().error(R.drawable.image_placeholder).circleCrop())
                    .into(holder.profileImage)
                // Transition names carry the profile id so they are unique per row, e.g. id 42
                // gives image42, name42 and verified42; the name and image views are passed to
                // ChatActivity below.
                holder .profileImage.transitionName = "image" + conversation.profile.id

                holder.lastMessage.text = HerUtil.shortenWithEllipsis(conversation.message, 100)
                holder.yourTurn.visibility = if (conversation.yourTurn) View.VISIBLE else View.GONE
                holder.onlineIndicator.visibility =
                    if (conversation.profile.online) View.VISIBLE else View.GONE
                // Rows with any unread messages get the light primary background; others are set
                // transparent, which also resets recycled rows.
                val colorId = if (conversation.unread > 0) R.color.colorPrimaryLight else R.color.transparent
                holder.conversationCell.setBackgroundColor(holder.itemView.getColor(colorId))
                holder.verifiedImage.transitionName = "verified" + conversation.profile.id
                holder.verifiedImage.visibility =
                    if (conversation.profile.verified) View.VISIBLE
                    else View.GONE

                holder.relationshipTextView.text = when {
                    // Only when the first card of the ad group has isAd true is Ad shown; a
                    // missing group, empty cards or false fall back to the relationship text.
                    conversation.adContentCardGroup?.cards?.firstOrNull()?.isAd == true -> "Ad"
                    else -> context.resources.getText(getRelationshipStatusId(conversation.profile))
                }

                holder.profileName.text = conversation.profile.name
                holder.profileName.transitionName = "name" + conversation.profile.id

                holder
                    .conversationCell
                    .setOnClickListener {
                        // Clearing unread locally before opening the chat removes the highlight at
                        // once, and the counter event is sent with 0.
                        if (conversation.unread > 0) {
                            conversations = conversations.updated(position, conversation.copy(unread = 0))
                            notifyItemChanged(position)
                            EventBus.INSTANCE.send(Event.PushUpdateConversationsCounter(0))
                        }
                        ChatActivity.startForResult(
                            context.findActivity(),
                            conversation,
                            holder.profileName,
                            holder.profileImage,
                            false
                        )
                    }

                holder
                    .conversationCell
                    .setOnLongClickListener {

                        // True only when the first ad card exists with clicked equal to false;
                        // such rows, like pinned ad groups below, consume the long-press without
                        // offering deletion.
                        val adContentCardGroupClicked =
                            conversation.adContentCardGroup?.cards?.firstOrNull()?.clicked == false
                        if (adContentCardGroupClicked) {
                            return@setOnLongClickListener true
                        }

                        val adContentCardGroupPinned = conversation.adContentCardGroup?.pinned == true
                        if (adContentCardGroupPinned) {
                            return@setOnLongClickListener true
                        }

                        // Deletion runs only after the user confirms; cancel does nothing, and
                        // returning true marks the long-press as handled.
                        MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.delete)
                            .setMessage(R.string.delete_conversation_confirmation)
                            .setPositiveButton(R.string.ok) { _, _ ->
                                deleteConversation(conversation)
                            }
                            .setNegativeButton(R.string.cancel) { _, _ ->
                            }
                            .show()
                        true
                    }
            }

            // Binding the final position emits the real-conversation count, e.g. 20 rows bound at
            // index 19 emits 20; a loading row at the end is bound as LoadingViewHolder, so it
            // never triggers this.
            if (position == conversations.size - 1) lastItemLoadedRelay.call(offset)
        } else if (holder is LoadingViewHolder) {

            holder.progressBar.isIndeterminate = true
        }
    }

    override fun getItemCount(): Int {

        return conversations.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (conversations[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    fun updateList(conversations: List<Conversation>) {
        // Replaces everything, including any loading row, and redraws the whole list.
        this.conversations = conversations
        notifyDataSetChanged()
    }

    fun appendList(newConversations: List<Conversation>) {
        // New items go after the current last entry; e.g. 10 entries plus 5 new notifies inserts
        // at 10 through 14.
        val previousLength = conversations.size
        conversations += newConversations
        notifyItemRangeInserted(previousLength, newConversations.size)
    }

    fun removeLoadingItem() {
        // appendLoadingItem places the loading row last, so after filtering its old index equals
        // the new size; e.g. 20 conversations plus spinner notifies removal at 20.
        conversations = conversations.filterNotNull()
        notifyItemRemoved(conversations.size)
    }

    fun appendLoadingItem() {
        // Skips when a loading row already exists, so at most one spinner is shown; the insert is
        // at the new last index.
        if (!isLoading) {
            conversations = conversations.filterNotNull() + null
            notifyItemInserted(conversations.size - 1)
        }
    }

    fun removeConversationById(conversationId: Int) {
        // indexOfFirst returns -1 when no id matches; takeIf turns that into null so nothing is
        // removed or notified.
        val index = conversations.indexOfFirst { it?.id == conversationId }.takeIf { it > -1 }
        index?.let {
            conversations -= conversations[it]
            notifyItemRemoved(it)
        }
    }

    private fun deleteConversation(conversation: Conversation) {
        // Only emits the conversation; this method does not remove the row, which
        // removeConversationById does when called.
        deleteConversationRelay.call(conversation)
    }

    /**
     * Each relationship carries the string resource shown in a row's status label.
     */
    enum class Relationship(@StringRes val id: Int) {
        MATCH(R.string.relationship_match),
        FRIEND(R.string.relationship_friend)
    }

    class ConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val conversationCell: ConstraintLayout =
            itemView.findViewById(R.id.conversation_cell)
        internal val profileImage: ImageView =
            itemView.findViewById(R.id.profile_image)
        internal val onlineIndicator: TextView =
            itemView.findViewById(R.id.online_indicator)
        internal val profileName: TextView =
            itemView.findViewById(R.id.conversation_name)
        internal val verifiedImage: ImageView =
            itemView.findViewById(R.id.conversationVerifiedImageView)
        internal val relationshipTextView: TextView =
            itemView.findViewById(R.id.conversationStatusTextView)
        internal val lastMessage: TextView =
            itemView.findViewById(R.id.conversation_last_message)
        internal val yourTurn: TextView =
            itemView.findViewById(R.id.conversation_your_turn)
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val progressBar: ProgressBar = itemView.findViewById(R.id.loading_progress)
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }
}

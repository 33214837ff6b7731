/*
 * Shows a mutable list of chat messages in a RecyclerView, picking a layout for each row from the
 * message type and direction and binding each row together with its neighbours. The list is
 * changed through the append, prepend, show, hide, mark and delete methods, each of which edits
 * the shared list and then notifies the adapter. Retry and cancel taps travel from item views into
 * two relays. A retried message is removed from the list as the event passes through.
 */
package com.minevex.her.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.models.chat.ChatMessage
import com.minevex.her.models.chat.ChatMessageDirection
import com.minevex.her.models.chat.ChatMessageType
import com.minevex.her.util.inflate
import rx.Observable

/**
 * The list is kept as given and is public, so changes made to it from outside reach the screen
 * only when one of the notify calls below runs.
 */
class ChatAdapter(val messages: MutableList<ChatMessage>) :
    RecyclerView.Adapter<ChatAdapter.ChatMessageViewHolder>() {

    private val retryMessageRelay = PublishRelay.create<ChatMessage>()
    /**
     * Deletion runs in doOnNext, so it happens only while the stream has a subscriber, once per
     * subscriber. A second call finds index -1 and does nothing.
     */
    fun messageRetryClicks(): Observable<ChatMessage> = retryMessageRelay
        .doOnNext { deleteMessage(it) }

    private val cancelMessageRelay = PublishRelay.create<ChatMessage>()
    fun messageCancelClicks() = cancelMessageRelay

    inner class ChatMessageViewHolder(val view: ChatItemView) : RecyclerView.ViewHolder(view) {

        fun bind(message: ChatMessage, previousMessage: ChatMessage?, nextMessage: ChatMessage?) {
            view.initWith(message, previousMessage, nextMessage)
            view.retrySendingRelay = retryMessageRelay
            view.cancelSendingRelay = cancelMessageRelay
            // Checked against the item count at bind time. appendToList calls
            // notifyDataSetChanged, so every row rebinds and the old last row loses the flag.
            view.isLastPosition = itemCount - 1 == absoluteAdapterPosition
        }
    }

    /**
     * The first row gets a null previous message and the last row gets a null next one through
     * getOrNull.
     */
    override fun onBindViewHolder(holder: ChatMessageViewHolder, position: Int) =
        holder.bind(
            messages[position],
            if (position > 0) messages[position - 1] else null,
            messages.getOrNull(position + 1)
        )

    /**
     * For example, IMAGE with OUT gives 5, while any NONE direction gives -1, which
     * onCreateViewHolder sends to the unknown layout through its else branch.
     */
    override fun getItemViewType(position: Int) =
        when (messages[position].type) {
            ChatMessageType.AUTOCHAT -> VIEW_TYPE_IN_MESSAGE
            ChatMessageType.MESSAGE -> when (messages[position].direction) {
                ChatMessageDirection.IN -> VIEW_TYPE_IN_MESSAGE
                ChatMessageDirection.OUT -> VIEW_TYPE_OUT_MESSAGE
                ChatMessageDirection.NONE -> VIEW_TYPE_UNKNOWN
            }

            ChatMessageType.IMAGE -> when (messages[position].direction) {
                ChatMessageDirection.IN -> VIEW_TYPE_IN_IMAGE
                ChatMessageDirection.OUT -> VIEW_TYPE_OUT_IMAGE
                ChatMessageDirection.NONE -> VIEW_TYPE_UNKNOWN
            }

            ChatMessageType.GIF -> when (messages[position].direction) {
                ChatMessageDirection.IN -> VIEW_TYPE_IN_GIF
                ChatMessageDirection.OUT -> VIEW_TYPE_OUT_GIF
                ChatMessageDirection.NONE -> VIEW_TYPE_UNKNOWN
            }

            ChatMessageType.TYPING -> VIEW_TYPE_TYPING
            ChatMessageType.LOADING_PREVIOUS -> VIEW_LOADING_PREVIOUS
            ChatMessageType.CONTENT_CARD -> VIEW_TYPE_IN_CONTENT_CARD
            else -> VIEW_TYPE_UNKNOWN
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMessageViewHolder {

        val layout = when (viewType) {
            VIEW_TYPE_IN_MESSAGE -> R.layout.chat_item_in_message_view
            VIEW_TYPE_OUT_MESSAGE -> R.layout.chat_item_out_message_view
            VIEW_TYPE_IN_IMAGE -> R.layout.chat_item_in_image_view
            VIEW_TYPE_OUT_IMAGE -> R.layout.chat_item_out_image_view
            VIEW_TYPE_IN_GIF -> R.layout.chat_item_in_gif_view
            VIEW_TYPE_OUT_GIF -> R.layout.chat_item_out_gif_view
            VIEW_TYPE_TYPING -> R.layout.chat_item_in_message_typing_view
            VIEW_LOADING_PREVIOUS -> R.layout.chat_item_loading_view
            VIEW_TYPE_IN_CONTENT_CARD -> R.layout.chat_item_in_message_content_card
            else -> R.layout.chat_item_unknown_message_view
        }

        // The cast throws ClassCastException if a layout's root view is not a ChatItemView.
        return ChatMessageViewHolder(parent.inflate(layout) as ChatItemView)
    }

    override fun getItemCount() = messages.size

    fun appendMessage(message: ChatMessage) {

        // A typing row is added only when the last row is not already one. Two typing events in a
        // row therefore leave a single row.
        if (message.typing) {
            if (messages.lastOrNull()?.typing != true)
                appendToList(message)
        } else {
            // Typing rows are removed first, so the duplicate check below compares against the
            // last real message.
            hideOtherUserIsTyping()

            // Make sure we don't add the last message twice
            if (message != messages.lastOrNull())
                appendToList(message)
        }
    }

    private fun appendToList(message: ChatMessage) {
        // Remove the lastMessage flag from the last element in the list
        messages.lastOrNull()?.isLastMessage = false
        message.isLastMessage = true

        // Add message to the list
        messages.add(message)
        notifyDataSetChanged()
    }

    fun prependMessages(newMessages: List<ChatMessage>) {
        // New messages go before every existing row, including a loading row at index 0.
        // isLastMessage flags are not touched.
        messages.addAll(0, newMessages)
        notifyItemRangeInserted(0, newMessages.size)
    }

    fun showLoadingPreviousMessages() {
        // contains uses equals, so this method never adds a second loading row.
        if (!messages.contains(ChatMessage.LOADING_PREVIOUS)) {
            messages.add(0, ChatMessage.LOADING_PREVIOUS)
            notifyItemInserted(0)
        }
    }

    fun hideLoadingPreviousMessages() {
        // Indexes are collected before anything is removed, using indexOf, which returns the first
        // equal item.
        val indexes = messages
            .filter { it == ChatMessage.LOADING_PREVIOUS }
            .map { messages.indexOf(it) }

        indexes.forEach {
            messages.removeAt(it)
            notifyItemRemoved(it)
        }
    }

    fun hideOtherUserIsTyping() {
        val indexes = messages
            .filter { it.typing }
            .map { messages.indexOf(it) }

        indexes.forEach {
            messages.removeAt(it)
            notifyItemRemoved(it)
        }

        // Once typing rows are gone, the item that is now last takes the isLastMessage flag and is
        // rebound. Nothing happens if no typing row was found.
        if (indexes.isNotEmpty()) {
            messages.lastOrNull()?.let {
                it.isLastMessage = true
                notifyItemChanged(messages.lastIndex)
            }
        }
    }

    fun markUnreadMessagesAsRead() {
        messages.filter { !it.read }.forEach { message ->
            val index = messages.indexOf(message)
            // Each unread item is replaced by a copy with read set to true, and only that row is
            // rebound.
            messages[index] = message.copy(read = true)
            notifyItemChanged(index)
        }
    }

    fun markMessageUndelivered(message: ChatMessage) {
        val index = messages.indexOf(message)
        // indexOf relies on equals, and a missing message gives -1, so nothing changes.
        if (index != -1) {
            messages.removeAt(index)
            // The item is replaced at the same index, so the change is reported as one item
            // changing, not as a removal and an insertion.
            messages.add(index, message.copy(isUndelivered = true))
            notifyItemChanged(index)
        }
    }

    fun deleteMessage(message: ChatMessage) {
        val index = messages.indexOf(message)

        if (index != -1) {
            messages.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    companion object {
        const val VIEW_TYPE_IN_MESSAGE = 0
        const val VIEW_TYPE_OUT_MESSAGE = 1
        const val VIEW_TYPE_TYPING = 2
        const val VIEW_LOADING_PREVIOUS = 3
        const val VIEW_TYPE_IN_IMAGE = 4
        const val VIEW_TYPE_OUT_IMAGE = 5
        const val VIEW_TYPE_IN_GIF = 6
        const val VIEW_TYPE_OUT_GIF = 7
        const val VIEW_TYPE_IN_CONTENT_CARD = 8
        /**
         * Any view type without its own branch in onCreateViewHolder, including this one, gets the
         * unknown-message layout.
         */
        const val VIEW_TYPE_UNKNOWN = -1
    }
}

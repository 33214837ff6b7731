/*
 * Shows a list of ChatIcebreaker items as tappable text rows and passes the tapped item to the
 * callback given to the constructor. The ListAdapter diffs each submitted list on item equality.
 * onCreateViewHolder inflates one binding per row, and onBindViewHolder hands the current item to
 * the holder, which sets the question text and the click handler.
 */
package com.minevex.her.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.databinding.ItemChatIcebreakerBinding
import com.minevex.her.models.chat.ChatIcebreaker

class ChatIcebreakersAdapter(private val icebreakerClickListener: (question: ChatIcebreaker) -> Unit) :
    ListAdapter<ChatIcebreaker, ChatIcebreakersAdapter.ChatIcebreakerViewHolder>(diffCallback) {

    companion object {
        /**
         * Both checks use equals, so an item whose fields change is treated as a different item:
         * its old row is removed and a new one inserted rather than rebound in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ChatIcebreaker>() {
            override fun areItemsTheSame(
                oldItem: ChatIcebreaker,
                newItem: ChatIcebreaker
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ChatIcebreaker,
                newItem: ChatIcebreaker
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatIcebreakerViewHolder {

        return ChatIcebreakerViewHolder(
            ItemChatIcebreakerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ChatIcebreakerViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    inner class ChatIcebreakerViewHolder(private val binding: ItemChatIcebreakerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(icebreaker: ChatIcebreaker) {
            binding.chatIcebreakerText.text = icebreaker.question
            binding.chatIcebreakerText.setOnClickListener {
                icebreakerClickListener(icebreaker)
            }
        }
    }
}

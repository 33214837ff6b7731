/*
 * Shows a mixed list of regular and superlike cards, diffing submitted lists with the companion
 * DiffCallback. getItemViewType maps each item's subclass to an integer type, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder then casts the holder by the
 * item's subclass, so both mappings must stay in step. Both holder kinds send clicks to the same
 * onClick as positions.
 */
package com.minevex.feature_alllikes.alllikes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.feature_alllikes.databinding.SuperLikeViewHolderBinding
import com.minevex.feature_alllikes.databinding.UserCardViewHolderBinding

class UserCardAdapter(
    private val imageLoaderBuilder: ImageLoader.Builder,
    private val onClick: (Int) -> Unit = {},
) : ListAdapter<UserCardType, RecyclerView.ViewHolder>(DiffCallback) {
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is UserCardType.UserCardUi -> USER_CARD_VIEW_HOLDER
            is UserCardType.UserCardSuperLikeUi -> SUPER_LIKE_VIEW_HOLDER
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Regular cards are built without the image loader builder, unlike superlike cards.
            USER_CARD_VIEW_HOLDER -> UserCardViewHolder(
                binding = UserCardViewHolderBinding.inflate(layoutInflater, parent, false),
                onClick = onClick
            )
            SUPER_LIKE_VIEW_HOLDER -> SuperLikeViewHolder(
                imageLoaderBuilder = imageLoaderBuilder,
                binding = SuperLikeViewHolderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                onClick = onClick
            )
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Each cast relies on getItemViewType having picked the holder for this same item's
        // subclass; a mismatch throws ClassCastException.
        when (val userCard = getItem(position)) {
            is UserCardType.UserCardSuperLikeUi -> (holder as SuperLikeViewHolder).bind(userCard)
            is UserCardType.UserCardUi -> (holder as UserCardViewHolder).bind(userCard)
        }
    }

    // The companion serves as the ListAdapter's diff callback and also holds the view type
    // constants.
    companion object DiffCallback : DiffUtil.ItemCallback<UserCardType>() {
        private const val USER_CARD_VIEW_HOLDER = 0
        private const val SUPER_LIKE_VIEW_HOLDER = 1

        /**
         * Items match only when both share a subclass and an id, so a regular and a superlike card
         * with id 7 count as different rows.
         */
        override fun areItemsTheSame(
            oldItem: UserCardType,
            newItem: UserCardType,
        ): Boolean =
            if (oldItem is UserCardType.UserCardUi && newItem is UserCardType.UserCardUi) {
                oldItem.id == newItem.id
            } else {
                oldItem is UserCardType.UserCardSuperLikeUi && newItem is UserCardType.UserCardSuperLikeUi && oldItem.id == newItem.id
            }

        /**
         * Regular cards compare only the blur flag, so a change in other fields alone does not
         * rebind; superlike pairs always count as unchanged.
         */
        override fun areContentsTheSame(
            oldItem: UserCardType,
            newItem: UserCardType,
        ): Boolean =
            if (oldItem is UserCardType.UserCardUi && newItem is UserCardType.UserCardUi) {
                oldItem.isBlurred == newItem.isBlurred
            } else {
                oldItem is UserCardType.UserCardSuperLikeUi && newItem is UserCardType.UserCardSuperLikeUi
            }
    }
}

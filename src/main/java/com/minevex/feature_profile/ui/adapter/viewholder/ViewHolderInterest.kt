/*
 * Renders the interests section of a profile as a nested RecyclerView of text-only chips. Each
 * bind of the outer holder installs a new FlexboxLayoutManager in a start-aligned row and a new
 * InnerInterestsAdapter filled from the item's interests list. The inner holders only set text.
 */
package com.minevex.feature_profile.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.minevex.coreui.ImageLoader
import com.minevex.feature_profile.data.IconWithTextItem
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderInnerInterestBinding
import com.minevex.feature_profile.databinding.ViewHolderInterestBinding

internal class ViewHolderInterest(
    private val imageLoader: ImageLoader.Builder,
    private val binding: ViewHolderInterestBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Layout manager and adapter are replaced on every bind, so a recycled holder starts from an
     * empty inner list each time and no diff is run against the previous item's interests.
     */
    fun bind(interestsItem: SelfProfileItem.Interests) = binding.run {
        recyclerView.layoutManager = FlexboxLayoutManager(root.context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

        recyclerView.adapter = InnerInterestsAdapter().apply {
            submitList(interestsItem.interests)
        }
    }

    /**
     * Two IconWithTextItem values are the same item only when fully equal, so changed text shows
     * up as a removal plus an insertion.
     */
    inner class InnerInterestsAdapter :
        ListAdapter<IconWithTextItem, InnerInterestsAdapter.ViewHolderInnerInterests>(
            object : DiffUtil.ItemCallback<IconWithTextItem>() {
                override fun areItemsTheSame(
                    oldItem: IconWithTextItem,
                    newItem: IconWithTextItem
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: IconWithTextItem,
                    newItem: IconWithTextItem
                ) = oldItem == newItem
            }
        ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = ViewHolderInnerInterests(
            ViewHolderInnerInterestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun onBindViewHolder(holder: ViewHolderInnerInterests, position: Int) {
            // A position outside currentList is skipped, and the holder keeps its previous text.
            currentList.getOrNull(position)?.let { holder.bind(it) }
        }

        inner class ViewHolderInnerInterests(private val binding: ViewHolderInnerInterestBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Only primaryText is shown, and no icon is bound here.
             */
            fun bind(iconWithTextItem: IconWithTextItem) = binding.run {
                textView.text = iconWithTextItem.primaryText
            }
        }
    }

}

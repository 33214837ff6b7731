/*
 * Renders the artists section of a profile as a nested RecyclerView of icon-and-text chips. Each
 * bind of the outer holder installs a new FlexboxLayoutManager and a new InnerArtistsAdapter
 * filled from the item's artists list. The inner adapter and its holders are inner classes, so
 * every chip loads its icon through the outer holder's imageLoader builder.
 */
package com.minevex.feature_profile.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.minevex.coreui.ImageLoader
import com.minevex.feature_profile.data.IconWithTextItem
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderArtistBinding
import com.minevex.feature_profile.databinding.ViewHolderInnerArtistBinding

internal class ViewHolderArtists(
    private val imageLoader: ImageLoader.Builder,
    private val binding: ViewHolderArtistBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Layout manager and adapter are both replaced on every call, so a recycled holder keeps no
     * inner list state from its previous item. Because the adapter is new, submitList fills an
     * empty list instead of diffing against the old one.
     */
    fun bind(artistsItem: SelfProfileItem.Artists) = binding.run {

        recyclerView.layoutManager =
            FlexboxLayoutManager(root.context).apply {
                // ROW with FLEX_START places chips side by side from the start edge and leaves any
                // spare space at the end of the line.
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }

        recyclerView.adapter = InnerArtistsAdapter().apply {
            submitList(artistsItem.artists)
        }
    }

    /**
     * Both DiffUtil checks use equals, so an item with any changed field counts as a different
     * item: a removal plus an insertion rather than an in-place change.
     */
    inner class InnerArtistsAdapter :
        ListAdapter<IconWithTextItem, InnerArtistsAdapter.ViewHolderInnerArtists>(
            object : DiffUtil.ItemCallback<IconWithTextItem>() {
                override fun areItemsTheSame(
                    oldItem: IconWithTextItem,
                    newItem: IconWithTextItem
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: IconWithTextItem,
                    newItem: IconWithTextItem
                ): Boolean = oldItem == newItem
            }
        ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = ViewHolderInnerArtists(
            ViewHolderInnerArtistBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun onBindViewHolder(holder: ViewHolderInnerArtists, position: Int) {
            // getOrNull skips a position outside currentList, and the holder keeps whatever it was
            // last bound to.
            currentList.getOrNull(position)?.let { holder.bind(it) }
        }

        inner class ViewHolderInnerArtists(private val binding: ViewHolderInnerArtistBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(iconWithTextItem: IconWithTextItem) = binding.run {
                textView.text = iconWithTextItem.primaryText

                // Each chip starts its own load from the shared builder, cropped to a circle, into
                // imageView.
                imageLoader.load(iconWithTextItem.primaryIcon)
                    .circleCrop()
                    .build()
                    .into(imageView)

                // The icon is only shown when the item has text
                imageView.isVisible = iconWithTextItem.primaryText.isNotEmpty()
            }
        }
    }

}

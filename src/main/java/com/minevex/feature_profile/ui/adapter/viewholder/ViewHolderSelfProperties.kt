/*
 * Renders a titled profile section whose rows come from a nested list. bind resolves the title,
 * installs a fresh inner adapter on the section's RecyclerView and submits the section's items.
 * Each inner row shows a primary text with its icon and an optional secondary text with its icon,
 * both icons loaded through the shared image loader builder, and a divider between rows.
 */
package com.minevex.feature_profile.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.feature_profile.data.IconWithTextItem
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderInnerSelfElementsBinding
import com.minevex.feature_profile.databinding.ViewHolderSelfElementsBinding

internal class ViewHolderSelfProperties(
    private val imageLoader: ImageLoader.Builder,
    private val binding: ViewHolderSelfElementsBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The title is a string resource id resolved against the item view's context, so item.title
     * must be a valid resource id.
     */
    fun bind(item: SelfProfileItem.SelfProperties) {
        binding.textViewTitle.text = binding.root.context.getString(item.title)

        // A new adapter is created on every bind, so a recycled holder drops its previous list
        // rather than diffing against it, and submitList diffs against an empty list.
        InnerSelfElementAdapter().apply {
            binding.recyclerView.adapter = this
            submitList(item.profileSection)
        }
    }

    /**
     * Inner so its row holders can reach the outer imageLoader.
     */
    inner class InnerSelfElementAdapter :
        ListAdapter<IconWithTextItem, InnerSelfElementAdapter.ViewHolderInnerSelfElements>(
            object :
                DiffUtil.ItemCallback<IconWithTextItem>() {
                /**
                 * Identity and contents both use full equality, so an item whose fields change
                 * counts as one removed row plus one inserted row, not an updated row.
                 */
                override fun areItemsTheSame(
                    oldItem: IconWithTextItem,
                    newItem: IconWithTextItem,
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: IconWithTextItem,
                    newItem: IconWithTextItem,
                ): Boolean {
                    return oldItem == newItem
                }
            },
        ) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolderInnerSelfElements {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so layout params come from it.
            val binding = ViewHolderInnerSelfElementsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return ViewHolderInnerSelfElements(binding)
        }

        override fun onBindViewHolder(holder: ViewHolderInnerSelfElements, position: Int) {
            // A position outside currentList binds nothing.
            currentList.getOrNull(position)?.let {
                holder.bind(it)
            }
        }

        // Inner so bind can read itemCount from the enclosing adapter for the divider check.
        inner class ViewHolderInnerSelfElements(
            private val binding: ViewHolderInnerSelfElementsBinding,
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: IconWithTextItem) {
                binding.apply {
                    textViewPrimary.text = item.primaryText

                    // The primary icon is loaded even when the next step hides it.
                    imageLoader.load(item.primaryIcon)
                        .build()
                        .into(imageViewPrimary)

                    // Visibility follows the text, not the icon: an empty primaryText hides the
                    // primary icon.
                    imageViewPrimary.isVisible = item.primaryText.isNotEmpty()
                    textViewSecondary.text = item.secondaryText.orEmpty()

                    // A null secondaryText or secondaryIcon becomes an empty string here.
                    imageLoader.load(item.secondaryIcon.orEmpty())
                        .build()
                        .into(imageViewSecondary)

                    // With no secondary text the icon is hidden; for the divider, with three rows
                    // positions 0 and 1 keep it and position 2 hides it.
                    imageViewSecondary.isVisible = item.secondaryText.orEmpty().isNotEmpty()
                    // No divider below the last element
                    divider.isVisible = adapterPosition != itemCount - 1
                }
            }
        }
    }
}

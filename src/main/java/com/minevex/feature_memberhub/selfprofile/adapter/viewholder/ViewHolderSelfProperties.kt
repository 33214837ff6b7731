/*
 * Renders a titled profile section whose entries appear in a nested RecyclerView. bind resolves
 * the title as a string resource, gives the inner list a new adapter and submits the section's
 * IconWithTextItem entries. Each inner row fills a primary and an optional secondary text-and-icon
 * pair through the outer holder's ImageLoader.Builder, and hides its divider on the final row.
 */
package com.minevex.feature_memberhub.selfprofile.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.feature_memberhub.databinding.ViewHolderInnerSelfElementsBinding
import com.minevex.feature_memberhub.databinding.ViewHolderSelfElementsBinding
import com.minevex.feature_memberhub.selfprofile.data.IconWithTextItem
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem

class ViewHolderSelfProperties(
    private val imageLoader: ImageLoader.Builder,
    private val binding: ViewHolderSelfElementsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelfProfileItem.SelfProperties) {
        // item.title is a string resource id that is resolved with the row's context, not text to
        // display directly.
        binding.textViewTitle.text = binding.root.context.getString(item.title)
        val innerAdapter = InnerSelfElementAdapter()
        binding.recyclerView.adapter = innerAdapter
        innerAdapter.submitList(item.profileSection)
    }

    inner class InnerSelfElementAdapter : ListAdapter<IconWithTextItem, InnerSelfElementAdapter.ViewHolderInnerSelfElements>(
        object : DiffUtil.ItemCallback<IconWithTextItem>() {
            /**
             * Both callbacks rely on IconWithTextItem equality, so an entry counts as the same
             * item only when the whole object compares equal.
             */
            override fun areItemsTheSame(oldItem: IconWithTextItem, newItem: IconWithTextItem): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: IconWithTextItem, newItem: IconWithTextItem): Boolean =
                oldItem == newItem
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderInnerSelfElements {
            val binding = ViewHolderInnerSelfElementsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolderInnerSelfElements(binding)
        }

        override fun onBindViewHolder(holder: ViewHolderInnerSelfElements, position: Int) {
            currentList.getOrNull(position)?.let {
                holder.bind(it)
            }
        }

        inner class ViewHolderInnerSelfElements(
            private val binding: ViewHolderInnerSelfElementsBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: IconWithTextItem) {
                binding.textViewPrimary.text = item.primaryText
                imageLoader.load(item.primaryIcon)
                    .build()
                    .into(binding.imageViewPrimary)
                // The primary image's visibility follows primaryText, not the icon value, so an
                // entry with empty primaryText hides the image even though it was loaded.
                binding.imageViewPrimary.isVisible = item.primaryText.isNotEmpty()
                // A null secondaryText or secondaryIcon falls back to an empty value, and the
                // secondary image is hidden whenever secondaryText is null or empty.
                binding.textViewSecondary.text = item.secondaryText ?: ""
                imageLoader.load(item.secondaryIcon ?: "")
                    .build()
                    .into(binding.imageViewSecondary)
                binding.imageViewSecondary.isVisible = (item.secondaryText ?: "").isNotEmpty()
                // The last row has no divider below it
                binding.divider.isVisible = adapterPosition != itemCount - 1
            }
        }
    }
}

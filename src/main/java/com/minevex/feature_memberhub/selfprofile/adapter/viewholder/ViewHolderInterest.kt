/*
 * Renders an interests row as a nested list of icon-and-text entries. bind installs a flexbox
 * layout manager and a new InnerInterestsAdapter on the row's inner RecyclerView, then submits the
 * interests. The inner adapter and its holder are inner classes, which lets each holder use the
 * outer imageLoader to load interest icons without cropping. Apart from that missing crop step,
 * the flow matches the artists row.
 */
package com.minevex.feature_memberhub.selfprofile.adapter.viewholder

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
import com.minevex.feature_memberhub.databinding.ViewHolderInnerInterestBinding
import com.minevex.feature_memberhub.databinding.ViewHolderInterestBinding
import com.minevex.feature_memberhub.selfprofile.data.IconWithTextItem
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem

class ViewHolderInterest(
    private val imageLoader: ImageLoader.Builder,
    private val binding: ViewHolderInterestBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A new layout manager and adapter are created on every bind. The adapter starts with no list,
     * so each submit inserts every interest rather than comparing it with the row's previous
     * interests.
     */
    fun bind(item : SelfProfileItem.Interests) {
        val layoutManager = FlexboxLayoutManager(binding.root.context).apply {
            flexDirection = FlexDirection.ROW
            // FLEX_START keeps entries packed toward the start edge of each line instead of
            // centering or spacing them.
            justifyContent = JustifyContent.FLEX_START
        }
        binding.recyclerView.layoutManager = layoutManager
        val adapter = InnerInterestsAdapter()
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.interests)
    }

    inner class InnerInterestsAdapter : ListAdapter<IconWithTextItem, InnerInterestsAdapter.ViewHolderInnerInterests>(
        object : DiffUtil.ItemCallback<IconWithTextItem>() {
            /**
             * Items count as the same only when fully equal, so a changed interest is dispatched
             * as a removal and an insertion.
             */
            override fun areItemsTheSame(
                oldItem: IconWithTextItem,
                newItem: IconWithTextItem
            ): Boolean {
                return oldItem == newItem
            }

            /**
             * This is only reached for pairs already found equal above, so it yields true whenever
             * DiffUtil calls it.
             */
            override fun areContentsTheSame(
                oldItem: IconWithTextItem,
                newItem: IconWithTextItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolderInnerInterests {
            return ViewHolderInnerInterests(
                binding = ViewHolderInnerInterestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: ViewHolderInnerInterests,
            position: Int
        ) {
            // An out-of-range position binds nothing, leaving the holder's earlier text and image
            // in place.
            currentList.getOrNull(position)?.also {
                holder.bind(it)
            }
        }

        inner class ViewHolderInnerInterests(private val binding : ViewHolderInnerInterestBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item : IconWithTextItem) {
                binding.textView.text = item.primaryText
                // Unlike the artists holder, no circleCrop step is applied here, so icons are
                // drawn in their loaded shape.
                imageLoader
                    .load(item.primaryIcon)
                    .build()
                    .into(binding.imageView)
                // The image is hidden whenever primaryText is empty, regardless of primaryIcon, so
                // an interest without text shows neither text nor icon.
                binding.imageView.isVisible = item.primaryText.isNotEmpty()
            }
        }
    }
}

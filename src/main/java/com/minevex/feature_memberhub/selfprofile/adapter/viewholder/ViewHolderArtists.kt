/*
 * Renders an artists row as a nested list. bind gives the row's inner RecyclerView a flexbox
 * layout and a fresh InnerArtistsAdapter, then submits the artist entries. The inner adapter and
 * its holder are inner classes, so each holder can reach the outer imageLoader. That loader puts
 * each artist's icon, circle-cropped, beside its text.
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
import com.minevex.feature_memberhub.databinding.ViewHolderArtistBinding
import com.minevex.feature_memberhub.databinding.ViewHolderInnerArtistBinding
import com.minevex.feature_memberhub.selfprofile.data.IconWithTextItem
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem

class ViewHolderArtists(
    private val imageLoader: ImageLoader.Builder,
    private val binding : ViewHolderArtistBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs on every rebind of the row and replaces the layout manager and adapter each time.
     * Because the new adapter starts empty, submitList treats every artist as an insertion instead
     * of diffing against the previous list.
     */
    fun bind(item : SelfProfileItem.Artists) {
        val layoutManager = FlexboxLayoutManager(binding.root.context).apply {
            // ROW with FLEX_START places entries one after another from the start edge and packs
            // them toward the start instead of spreading them out.
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.recyclerView.layoutManager = layoutManager
        val adapter = InnerArtistsAdapter()
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.artists)
    }

    inner class InnerArtistsAdapter : ListAdapter<IconWithTextItem, InnerArtistsAdapter.ViewHolderInnerArtists>(
        object : DiffUtil.ItemCallback<IconWithTextItem>() {
            /**
             * Both checks use equality, so an edited artist entry shows up as one removal plus one
             * insertion, never as an in-place change.
             */
            override fun areItemsTheSame(oldItem: IconWithTextItem, newItem: IconWithTextItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: IconWithTextItem, newItem: IconWithTextItem): Boolean {
                return oldItem == newItem
            }
        }
    ) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolderInnerArtists {
            return ViewHolderInnerArtists(
                binding = ViewHolderInnerArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: ViewHolderInnerArtists,
            position: Int
        ) {
            // getOrNull avoids an exception if position lies outside currentList; in that case the
            // holder keeps whatever it showed before.
            currentList.getOrNull(position)?.also {
                holder.bind(it)
            }
        }

        inner class ViewHolderInnerArtists(private val binding : ViewHolderInnerArtistBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item : IconWithTextItem) {
                binding.textView.text = item.primaryText
                // The holder is inner, so this imageLoader is the builder owned by the enclosing
                // ViewHolderArtists.
                imageLoader
                    .load(item.primaryIcon)
                    .circleCrop()
                    .build()
                    .into(binding.imageView)
                // Visibility follows the text, not the icon. An entry with empty primaryText hides
                // its image even though the load above was still started.
                binding.imageView.isVisible = item.primaryText.isNotEmpty()
            }
        }
    }
}

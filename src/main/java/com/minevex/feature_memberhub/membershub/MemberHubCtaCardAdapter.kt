/*
 * Shows member hub call-to-action cards in a RecyclerView, one view holder per card. When a list
 * is submitted, the companion callback diffs it against the current one. Each holder then fills
 * the custom card view with the item's text and background image, and applies gold or platinum
 * styling based on the tier. All cards share one image loader builder and one no-argument click
 * callback, so a click does not tell the caller which card was tapped.
 */
package com.minevex.feature_memberhub.membershub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.feature_memberhub.R
import com.minevex.feature_memberhub.databinding.ViewHolderMemberHubCtaBinding

class MemberHubCtaCardAdapter(
    private val imageLoader: ImageLoader.Builder,
    private val onItemClickListener: () -> Unit,
) :
    ListAdapter<MemberHubCtaCard, MemberHubCtaCardAdapter.MemberHubCtaCardAdapterViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MemberHubCtaCard>() {
            override fun areItemsTheSame(
                oldItem: MemberHubCtaCard,
                newItem: MemberHubCtaCard
            ): Boolean {
                // Items count as the same only when every field is equal, so changing any field
                // makes DiffUtil treat the card as a removal plus an insertion rather than an
                // update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MemberHubCtaCard,
                newItem: MemberHubCtaCard
            ): Boolean =
                oldItem.title == newItem.title
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MemberHubCtaCardAdapterViewHolder {
        return MemberHubCtaCardAdapterViewHolder(
            ViewHolderMemberHubCtaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MemberHubCtaCardAdapterViewHolder, position: Int) {
        // Skips binding when the position is beyond the current list, which leaves the holder's
        // previous content in place.
        currentList.getOrNull(position)?.let { holder.bind(it) }
    }

    inner class MemberHubCtaCardAdapterViewHolder(private val binding: ViewHolderMemberHubCtaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MemberHubCtaCard) {
            binding.root.setOnClickListener {
                onItemClickListener.invoke()
            }

            with(binding.memberHubCtaCard) {
                setTitle(item.title)
                setSubtitle(item.body)
                setButton(item.buttonText)
                setImage(item.backgroundUrl, imageLoader)

                // Tier-specific styling; other tiers keep the card's default look
                when {
                    // The tier is matched ignoring case, so "GOLD" or "Gold" both get the gold
                    // button and gradient.
                    item.tier.equals("gold", ignoreCase = true) -> {
                        setButtonBackground(R.drawable.rounded_gold_gradient)
                        setGradient(R.drawable.member_hub_gold_cta_gradient)
                    }

                    item.tier.equals("platinum", ignoreCase = true) -> {
                        setButtonBackground(R.drawable.rounded_platinum_gradient)
                        setGradient(R.drawable.member_hub_platinum_cta_gradient)
                    }
                }
            }
        }
    }
}

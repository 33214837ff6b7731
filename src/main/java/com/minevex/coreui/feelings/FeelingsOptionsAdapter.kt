/*
 * Shows a list of feeling options, each as a card with a text label and a Glide-loaded icon, and
 * reports taps back to the onOptionClicked callback by adapter position. Data arrives through
 * ListAdapter, whose diff callback matches items by id and treats an item as changed only when
 * isSelected differs. On each bind the view holder sets the text, click handler and icon, then
 * restyles the card for its selected or unselected state.
 */
package com.minevex.coreui.feelings

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.R
import com.minevex.coreui.databinding.FeelingOptionItemBinding
import com.minevex.coreui.extensions.dpsToPixels
import com.minevex.coreui.extensions.getColor
import com.minevex.coreui.extensions.layoutInflater
import com.minevex.coreui.extensions.setMargin
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.models.feelings.FeelingOption

class FeelingsOptionsAdapter(val onOptionClicked: (position: Int) -> Unit) :
    ListAdapter<FeelingOption, FeelingsOptionsAdapter.FeelingOptionViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeelingOptionViewHolder = FeelingOptionViewHolder(
        FeelingOptionItemBinding.inflate(parent.layoutInflater, parent, false)
    )

    override fun onBindViewHolder(
        holder: FeelingOptionViewHolder,
        position: Int
    ) {
        holder.bind(currentList[position])
    }

    inner class FeelingOptionViewHolder(val binding: FeelingOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FeelingOption) {
            with(binding) {
                feelingOptionText.text = item.display
                // The listener is replaced on every bind and reads adapterPosition only when
                // tapped, so it reports where the holder sits at click time, not where it was
                // bound.
                root.setOnClickListener {
                    onOptionClicked(adapterPosition)
                }
                feelingOptionIcon.withGlide {
                    load(item.url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(feelingOptionIcon)
                }
                setSelectedStyle(item)
            }
        }

        /**
         * Both branches set all four properties (content margin, both card colors and the text
         * style) because holders are recycled; leaving one out would carry an earlier item's
         * selected look onto an unselected one.
         */
        private fun setSelectedStyle(item: FeelingOption) {
            if (item.isSelected) {
                binding.root.resources.displayMetrics.let {
                    // Selected cards inset the content by 2dp instead of 1dp, converted to pixels
                    // with the current display metrics.
                    binding.feelingCardViewContent.setMargin(2.dpsToPixels(it))
                }
                binding.feelingCardViewBorder.setCardBackgroundColor(binding.root.getColor(R.color.colorPrimary))
                binding.feelingCardViewContent.setCardBackgroundColor(binding.root.getColor(R.color.colorPrimaryLight))
                binding.feelingOptionText.setTextAppearance(R.style.BodyBold)
            } else {
                binding.root.resources.displayMetrics.let {
                    binding.feelingCardViewContent.setMargin(1.dpsToPixels(it))
                }
                binding.feelingCardViewBorder.setCardBackgroundColor(binding.root.getColor(R.color.white))
                binding.feelingCardViewContent.setCardBackgroundColor(binding.root.getColor(R.color.white))
                binding.feelingOptionText.setTextAppearance(R.style.Body)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<FeelingOption>() {
            override fun areItemsTheSame(oldItem: FeelingOption, newItem: FeelingOption): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FeelingOption, newItem: FeelingOption): Boolean =
                oldItem.isSelected == newItem.isSelected
        }
    }
}

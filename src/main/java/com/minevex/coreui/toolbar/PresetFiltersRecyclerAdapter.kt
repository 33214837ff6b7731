/*
 * Binds preset filter chips in a RecyclerView list, styling each row from its selection state,
 * tier, icon, text and badge. Items arrive through ListAdapter.submitList and are diffed by
 * diffCallback, which matches rows by id. onBindViewHolder passes the current item to the holder's
 * bind, which resets the border views and then restyles them. A tap on a row calls onItemClick
 * with that row's item id. The holder is an inner class so it can reach the private helpers and
 * onItemClick.
 */
package com.minevex.coreui.toolbar

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.R
import com.minevex.coreui.databinding.ViewHolderPresetFiltersBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.getFontCompat
import com.minevex.coreui.extensions.setMargin
import com.minevex.her.models.subscription.TierType

class PresetFiltersRecyclerAdapter(private val onItemClick: (Int) -> Unit) :
    ListAdapter<PresetFiltersToolbarView.PresetFilterItem, PresetFiltersRecyclerAdapter.PresetFiltersViewHolder>(
        diffCallback
    ) {

    override fun onBindViewHolder(holder: PresetFiltersViewHolder, position: Int) =
        holder.bind(currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetFiltersViewHolder {
        val binding = ViewHolderPresetFiltersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PresetFiltersViewHolder(binding)
    }

    /**
     * Resets both border views to no drawable and a transparent background, so a recycled row does
     * not keep the rainbow drawable or colour from an earlier item. Both views are cleared alike,
     * so the argument order at call sites has no effect.
     */
    private fun clearResources(imageViewInnerBorder: ImageView, imageViewOuterBorder: ImageView) {
        imageViewInnerBorder.setImageDrawable(null)
        imageViewOuterBorder.setImageDrawable(null)
        imageViewInnerBorder.setBackgroundColor(Color.TRANSPARENT)
        imageViewOuterBorder.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Throws ClassCastException if the view's layout params are not MarginLayoutParams;
     * reassigning layoutParams makes the view request a new layout with the changed margins.
     */
    private fun View.setHorizontalMargins(start: Int, end: Int) {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = start
        lp.marginEnd = end
        layoutParams = lp
    }

    inner class PresetFiltersViewHolder(val binding: ViewHolderPresetFiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PresetFiltersToolbarView.PresetFilterItem) = with(binding) {
            with(binding.root.context) {
                val archivoNormal = this.getFontCompat(R.font.archivo)
                val archivoBold = this.getFontCompat(R.font.archivo_bold)
                // Set on every bind so a recycled row reports the id of the item it now shows.
                binding.root.setOnClickListener {
                    onItemClick(item.id)
                }

                imageViewIcon.setImageDrawable(item.icon?.let { getDrawableCompat(it) })
                textViewTitle.text = item.text ?: ""

                // Selected rows get a tier-dependent border. For TierType.NONE both layers use
                // solid primary colours and the inner layer is fully opaque. For any other tier
                // both layers use the rainbow drawable and the inner one is at 40% alpha.
                // Unselected rows get a grey outer layer and a hidden inner one.
                if (item.isSelected) {
                    clearResources(imageViewOuterBorder, imageViewInnerBorder)
                    if (item.tierType == TierType.NONE) {
                        binding.imageViewOuterBorder.setBackgroundColor(
                            getColorCompat(R.color.colorPrimary)
                        )
                        binding.imageViewInnerBorder.setBackgroundColor(
                            getColorCompat(R.color.colorPrimaryLight)
                        )
                        binding.imageViewInnerBorder.alpha = 1f
                    } else {
                        binding.imageViewOuterBorder.setImageDrawable(
                            getDrawableCompat(R.drawable.bg_rainbow_button)
                        )
                        binding.imageViewInnerBorder.setImageDrawable(
                            getDrawableCompat(R.drawable.bg_rainbow_button)
                        )
                        binding.imageViewInnerBorder.alpha = 0.40f
                    }

                    // The inner card is inset by grid_quarter when selected, against dimen_1dp in
                    // the unselected branch.
                    val dimenSize = resources.getDimensionPixelSize(R.dimen.grid_quarter)
                    cardViewInnerBorder.setMargin(dimenSize)
                } else {
                    clearResources(imageViewOuterBorder, imageViewInnerBorder)
                    binding.imageViewOuterBorder.setBackgroundColor(getColorCompat(R.color.dividerGray))
                    binding.imageViewInnerBorder.setBackgroundColor(getColorCompat(R.color.transparent))
                    binding.imageViewInnerBorder.alpha = 0f
                    val dimenSize = resources.getDimensionPixelSize(R.dimen.dimen_1dp)
                    cardViewInnerBorder.setMargin(dimenSize)
                }

                // A badge makes the title bold even when the row is not selected.
                if (item.isSelected || item.showNotificationBadge) {
                    binding.textViewTitle.setTypeface(archivoBold, Typeface.BOLD)
                } else {
                    binding.textViewTitle.setTypeface(archivoNormal, Typeface.NORMAL)
                }

                // With both text and icon, the icon gets equal start and end margins and the text
                // gets a narrow start pad. With text alone, the padding is grid2x on both sides.
                // Empty or null text leaves margins and padding as an earlier bind set them.
                if ((item.text ?: "").isNotEmpty() && item.icon != null) {
                    val marginStart = resources.getDimensionPixelSize(R.dimen.grid1_5x)
                    val paddingSpace = resources.getDimensionPixelSize(R.dimen.grid_quarter)
                    val paddingText = resources.getDimensionPixelSize(R.dimen.grid2x)

                    imageViewIcon.setHorizontalMargins(marginStart, marginStart)
                    textViewTitle.setPadding(paddingSpace, 0, paddingText, 0)
                } else if ((item.text ?: "").isNotEmpty()) {
                    val paddingText = resources.getDimensionPixelSize(R.dimen.grid2x)
                    textViewTitle.setPadding(paddingText, 0, paddingText, 0)
                }

                viewSpace.isVisible = item.icon != null
                imageViewIcon.isVisible = item.icon != null
                // A null text still shows the title when a badge is present; the title then holds
                // the empty string set above.
                textViewTitle.isVisible = item.text != null || item.showNotificationBadge
                viewNotificationBadgeRed.isVisible = item.showNotificationBadge
                viewNotificationBadgeWhite.isVisible = item.showNotificationBadge
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<PresetFiltersToolbarView.PresetFilterItem>() {
                override fun areItemsTheSame(
                    oldItem: PresetFiltersToolbarView.PresetFilterItem,
                    newItem: PresetFiltersToolbarView.PresetFilterItem
                ): Boolean {
                    // Rows with the same id count as the same chip, so an edit to an item is
                    // dispatched as a change to that row rather than as a removal and an
                    // insertion.
                    return oldItem.id == newItem.id
                }

                // Every field is compared, so a change to only the text, icon or badge on the
                // same id rebinds the row.
                override fun areContentsTheSame(
                    oldItem: PresetFiltersToolbarView.PresetFilterItem,
                    newItem: PresetFiltersToolbarView.PresetFilterItem
                ): Boolean =
                    oldItem == newItem
            }
    }
}

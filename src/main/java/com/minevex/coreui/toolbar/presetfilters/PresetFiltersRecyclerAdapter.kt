/*
 * Feeds a horizontal-style list of preset filter chips and boost entries into a RecyclerView,
 * where each item is either a PresetFilterItem or a BoostItem and gets its own view holder.
 * ListAdapter diffs each submitted list with diffCallback. getItemViewType maps the item kind to a
 * constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * holder back and binds it. Taps leave the adapter only through the two constructor lambdas.
 * Holders are recycled, so each bind resets every border, typeface and visibility it touches.
 */
package com.minevex.coreui.toolbar.presetfilters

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
import com.minevex.coreui.databinding.ViewHolderBoostBinding
import com.minevex.coreui.databinding.ViewHolderPresetFiltersBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.getFontCompat
import com.minevex.coreui.extensions.setMargin
import com.minevex.coreui.toolbar.presetfilters.BasePresetFilterItem.BoostItem
import com.minevex.coreui.toolbar.presetfilters.BasePresetFilterItem.PresetFilterItem
import com.minevex.her.models.subscription.TierType

class PresetFiltersRecyclerAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onBoostClick: () -> Unit
) :
    ListAdapter<BasePresetFilterItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * viewType always comes from getItemViewType, so any value other than the two constants
     * throws; adding an item kind needs a constant here and a branch in getItemViewType. Inflating
     * with attachToParent false leaves attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_HOLDER_PRESET_FILTER -> {
                val binding =
                    ViewHolderPresetFiltersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                PresetFiltersViewHolder(binding)
            }
            VIEW_HOLDER_BOOST -> {
                val binding =
                    ViewHolderBoostBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                BoostViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * The when has no else, so a new subtype of BasePresetFilterItem stops compiling here until it
     * gets a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PresetFilterItem -> VIEW_HOLDER_PRESET_FILTER
            is BoostItem -> VIEW_HOLDER_BOOST
        }
    }

    /**
     * The unchecked casts hold because RecyclerView creates each holder from this same position's
     * getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PresetFilterItem -> (holder as PresetFiltersViewHolder).bind(item)
            is BoostItem -> (holder as BoostViewHolder).bind(item)
        }
    }

    inner class PresetFiltersViewHolder(val binding: ViewHolderPresetFiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both branches of each check below set the same views, so a recycled holder keeps nothing
         * from the item it showed before.
         */
        fun bind(item: PresetFilterItem) {

            with(binding) {

                with(root.context) {
                    val typefaceRegular = getFontCompat(R.font.archivo)
                    val typefaceBold = getFontCompat(R.font.archivo_bold)

                    // A tap on the already selected chip does nothing, so reselecting never calls
                    // onItemClick again; the id is read from the item captured by this bind.
                    root.setOnClickListener {
                        if (!item.isSelected) onItemClick(item.id)
                    }
                    imageViewIcon.setImageDrawable(item.icon?.let { getDrawableCompat(it) })
                    textViewTitle.text = item.text.orEmpty()

                    // For a selected chip with TierType.NONE, the borders are solid primary and
                    // primary-light colours. Any other tier puts the rainbow drawable on both
                    // borders, with the inner one at 40% alpha. Either way the inner card sits
                    // grid_quarter inside, which shows a thick ring. An unselected chip gets a
                    // gray outer border, a fully transparent inner one and a 1dp margin, which
                    // gives a thin gray outline.
                    if (item.isSelected) {
                        // Both image and background are cleared first, so a rainbow drawable from
                        // an earlier bind can't stay on top of the new colour, and the reverse.
                        clearResources(imageViewOuterBorder, imageViewInnerBorder)
                        if (item.tierType == TierType.NONE) {
                            imageViewOuterBorder.setBackgroundColor(getColorCompat(R.color.colorPrimary))
                            imageViewInnerBorder.setBackgroundColor(getColorCompat(R.color.colorPrimaryLight))
                            imageViewInnerBorder.alpha = 1f
                        } else {
                            imageViewOuterBorder.setImageDrawable(getDrawableCompat(R.drawable.bg_rainbow_button))
                            imageViewInnerBorder.setImageDrawable(getDrawableCompat(R.drawable.bg_rainbow_button))
                            imageViewInnerBorder.alpha = 0.4f
                        }
                        val margin = resources.getDimensionPixelSize(R.dimen.grid_quarter)
                        cardViewInnerBorder.setMargin(margin)
                    } else {
                        clearResources(imageViewOuterBorder, imageViewInnerBorder)

                        imageViewOuterBorder.setBackgroundColor(getColorCompat(R.color.dividerGray))
                        imageViewInnerBorder.setBackgroundColor(getColorCompat(R.color.transparent))
                        imageViewInnerBorder.alpha = 0f
                        val margin = resources.getDimensionPixelSize(R.dimen.dimen_1dp)
                        cardViewInnerBorder.setMargin(margin)
                    }

                    if (item.isSelected) {
                        textViewTitle.setTypeface(typefaceBold, Typeface.BOLD)
                    } else {
                        textViewTitle.setTypeface(typefaceRegular, Typeface.NORMAL)
                    }

                    // orEmpty makes null and empty text count the same here. With text and an
                    // icon, the icon gets grid1_5x on both sides and the title a small start and a
                    // grid2x end padding. With text only, the title gets grid2x on both sides.
                    if (item.text.orEmpty().isNotEmpty() && item.icon != null) {
                        val gutterBig = resources.getDimensionPixelSize(R.dimen.grid1_5x)
                        val gutter = resources.getDimensionPixelSize(R.dimen.grid_quarter)
                        val textGutter = resources.getDimensionPixelSize(R.dimen.grid2x)

                        imageViewIcon.setHorizontalMargins(gutterBig, gutterBig)
                        textViewTitle.setPadding(gutter, 0, textGutter, 0)
                    } else if (item.text.orEmpty().isNotEmpty()) {
                        val textGutter = resources.getDimensionPixelSize(R.dimen.grid2x)
                        textViewTitle.setPadding(textGutter, 0, textGutter, 0)
                    }

                    viewSpace.isVisible = item.icon != null
                    imageViewIcon.isVisible = item.icon != null
                    // The title stays visible for non-null text, even empty text, and also
                    // whenever the badge is shown, including when the text is null.
                    textViewTitle.isVisible = item.text != null || item.showNotificationBadge

                    viewNotificationBadgeRed.isVisible = item.showNotificationBadge
                    viewNotificationBadgeWhite.isVisible = item.showNotificationBadge


                }
            }

        }


    }

    inner class BoostViewHolder(val binding: ViewHolderBoostBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A non-null boostTime gives the start and end used by the countdown. Null stops the
         * timer, so a recycled holder does not keep counting a previous boost.
         */
        fun bind(item: BoostItem) {
            val boostTime = item.boostTime
            if (boostTime != null) {
                binding.boost.setStartAndEndTime(
                    boostTime.first,
                    boostTime.second
                )
                binding.boost.startTimer()
            } else {
                binding.boost.stopTimer()
            }

            binding.boost.setOnClickListener {
                onBoostClick()
            }
        }
    }

    /**
     * Clears both the drawable and the background colour on each view, so the views show nothing
     * until the caller sets one of them again.
     */
    private fun clearResources(
        imageViewInnerBorder: ImageView,
        imageViewOuterBorder: ImageView,
    ) {
        imageViewInnerBorder.setImageDrawable(null)
        imageViewOuterBorder.setImageDrawable(null)
        imageViewInnerBorder.setBackgroundColor(Color.TRANSPARENT)
        imageViewOuterBorder.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The cast assumes the parent gave this view MarginLayoutParams and throws otherwise.
     * Assigning layoutParams back, rather than only mutating them, makes the view request a new
     * layout.
     */
    private fun View.setHorizontalMargins(start: Int, end: Int) {
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = start
            marginEnd = end
        }
    }

    companion object {
        private const val VIEW_HOLDER_PRESET_FILTER = 1
        private const val VIEW_HOLDER_BOOST = 2

        /**
         * Used by ListAdapter to decide which rows to move, insert or rebind when a new list is
         * submitted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BasePresetFilterItem>() {
            override fun areItemsTheSame(
                oldItem: BasePresetFilterItem,
                newItem: BasePresetFilterItem
            ): Boolean {
                // Items of different kinds are never the same item; ids are only compared
                // within one kind.
                return if (oldItem is PresetFilterItem && newItem is PresetFilterItem) {
                    oldItem.id == newItem.id
                } else if (oldItem is BoostItem && newItem is BoostItem) {
                    oldItem.id == newItem.id
                } else {
                    false
                }
            }

            // Only called after areItemsTheSame returned true, which never happens for mixed
            // kinds, so the final true is not reached by a real diff. For example, flipping
            // isSelected on chip id 3 keeps the same item but reports a content change, so only
            // that row is rebound.
            override fun areContentsTheSame(
                oldItem: BasePresetFilterItem,
                newItem: BasePresetFilterItem
            ): Boolean {
                // Text and icon are compared too, so a new unread-likes label rebinds the row.
                return if (oldItem is PresetFilterItem && newItem is PresetFilterItem) {
                    oldItem.isSelected == newItem.isSelected &&
                        oldItem.tierType == newItem.tierType &&
                        oldItem.showNotificationBadge == newItem.showNotificationBadge &&
                        oldItem.text == newItem.text &&
                        oldItem.icon == newItem.icon
                } else if (oldItem is BoostItem && newItem is BoostItem) {
                    // boostTime is compared by value, so a new pair with equal start and end times
                    // does not restart the bind.
                    oldItem.boostTime == newItem.boostTime
                } else {
                    true
                }
            }
        }
    }


}

/*
 * A card that advertises one consumable, either wildflowers or boosts, with a count.
 * setConsumableType styles the whole card: it sets the translucent background, border, icon, icon
 * circle, chip colour and a default label. setBoostsLeft and setSuperLikesLeft then write the "xN"
 * counter and replace the label with its singular or plural form. Because those two methods
 * overwrite the label, the type has to be set before the count.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.ConsumableUpsellBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getColorCompatWithAlpha
import com.minevex.coreui.extensions.getDrawableCompat

@Suppress("MagicNumber")
class ConsumablesUpsell @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding = ConsumableUpsellBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The two styles the card supports; setConsumableType treats every value other than
     * WILDFLOWERS as BOOST.
     */
    enum class ConsumableUpsellType {
        WILDFLOWERS,
        BOOST
    }

    fun setConsumableType(type: ConsumableUpsellType) {
        if (type == ConsumableUpsellType.WILDFLOWERS) {
            // Like the boost branch, the fill uses the type's colour at alpha value 43 and the
            // border uses the same colour opaque.
            setBackgroundAlpha(R.color.wildflower, 43)
            setBorderColor(R.color.wildflower)
            setIcon(R.drawable.wildflowers, R.color.white)
            setChipBackground(R.color.wildflower)
            // setBoostsLeft and setSuperLikesLeft overwrite this label, so call them after this
            // method.
            binding.textViewConsumableType.text = context.getString(R.string.wildflowers)
        } else {
            setBackgroundAlpha(R.color.boost, 43)
            setBorderColor(R.color.boost)
            // In the boost style, the icon circle takes the boost colour and the chip takes the
            // success colour. The wildflowers style uses white for the circle and the wildflower
            // colour for the chip.
            setIcon(R.drawable.ic_boost, R.color.boost)
            setChipBackground(R.color.success)
            binding.textViewConsumableType.text = context.getString(R.string.boost)
        }
    }

    private fun setBackgroundAlpha(@ColorRes colorRes: Int, alpha: Int) {
        with(binding) {
            materialCardView.setCardBackgroundColor(context.getColorCompatWithAlpha(colorRes, alpha))
        }
    }

    private fun setBorderColor(@ColorRes colorRes: Int) {
        with(binding) {
            materialCardView.strokeColor = context.getColorCompat(colorRes)
        }
    }

    /**
     * Sets the drawable inside the round icon card and paints that card's background. The icon
     * image itself is not tinted here.
     */
    private fun setIcon(@DrawableRes drawable: Int, @ColorRes colorRes: Int) {
        with(binding) {
            imageView.setImageDrawable(root.context.getDrawableCompat(drawable))
            cardViewRoundIcon.setCardBackgroundColor(context.getColorCompat(colorRes))
        }
    }

    private fun setChipBackground(@ColorRes colorRes: Int) {
        binding.cardViewChip.setCardBackgroundColor(context.getColorCompat(colorRes))
    }

    fun setBoostsLeft(remainingBoosts: Int) {
        // Only a count of exactly one uses the singular string. For example, 3 shows "x3" with
        // R.string.boosts, while 1 shows the singular R.string.boost.
        val boostsString = if (remainingBoosts != 1) R.string.boosts else R.string.boost
        // The counter is the raw integer after an "x", so negative values show as-is, for example
        // "x-2".
        binding.textViewConsumableCounter.text = "x$remainingBoosts"
        binding.textViewConsumableType.text = context.getString(boostsString)
    }

    fun setSuperLikesLeft(remainingSuperLikes: Int) {
        // This follows the same rule: 0 shows "x0" with R.string.wildflowers.
        val superLikesString = if (remainingSuperLikes != 1) R.string.wildflowers else R.string.wildflower
        // The plural string is also used for negative counts, so -1 shows "x-1" with
        // R.string.wildflowers.
        binding.textViewConsumableCounter.text = "x$remainingSuperLikes"
        binding.textViewConsumableType.text = context.getString(superLikesString)
    }
}

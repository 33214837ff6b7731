/*
 * Displays one offer tile: a month count, a month label, a price, an optional offer text and an
 * optional popular badge. It also sets the background that marks the tile as selected or not. The
 * tile holds no selection state. The carrousel calls setGoldTier, setPlatinumTier or setUnselected
 * to swap the tile background, and the two popular-label methods to colour the badge.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.HerPremiumButtonViewBinding
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible

class HERPremiumButtonView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding: HerPremiumButtonViewBinding =
        HerPremiumButtonViewBinding.inflate(LayoutInflater.from(context), this)

    fun setMonthQuantity(value: String) {
        binding.textViewMonthQuantity.text = value
    }

    fun setMonthLabel(value: String) {
        // Kotlin's lowercase() is locale-invariant, so the label shows in lower case whatever the
        // casing of its source string.
        binding.textViewMonthLabel.text = value.lowercase()
    }

    fun setPrice(value: String) {
        binding.textViewPrice.text = value
    }

    // An empty value hides the offer text with gone, so its space collapses, whereas
    // setPopularOffer uses invisible and keeps the badge's space.
    fun setOffer(value: String) {
        if (value.isNotEmpty()) {
            binding.textViewOffer.setVisible()
            binding.textViewOffer.text = value
        } else {
            binding.textViewOffer.setGone()
        }
    }

    fun setPopularOffer(value: String) {
        if (value.isNotEmpty()) {
            binding.textViewPopular.setVisible()
            binding.textViewPopular.text = value.uppercase()
        } else {
            binding.textViewPopular.setInvisible()
        }
    }

    // This replaces only the tile background and leaves the text and badge as they are.
    fun setGoldTier() {
        binding.linearLayout.background =
            context.getDrawableCompat(R.drawable.rounded_carrousel_gold_tier_selected)
    }

    fun setPlatinumTier() {
        binding.linearLayout.background =
            context.getDrawableCompat(R.drawable.rounded_carrousel_platinum_tier_selected)
    }

    fun setUnselected() {
        binding.linearLayout.background =
            context.getDrawableCompat(R.drawable.rounded_carrousel_unselected)
    }

    fun setGoldPopularLabel() {
        binding.textViewPopular.background =
            context.getDrawableCompat(R.drawable.rounded_gold_gradient)
    }

    fun setPlatinumPopularLabel() {
        binding.textViewPopular.background =
            context.getDrawableCompat(R.drawable.rounded_platinum_gradient)
    }
}

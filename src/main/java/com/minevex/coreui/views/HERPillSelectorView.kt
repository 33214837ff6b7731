/*
 * Draws a two-pill switch between a gold tier and a platinum tier. Each selection method gives its
 * own pill a gradient background and gradient text. It also resets the other pill to no
 * background, no shader and white text. A tap runs the matching selection method and then the
 * callback stored by setTierClickListener. Callers can also use the selection methods directly to
 * set the state without firing a callback.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.HerPillSelectorViewBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.setGradientText

class HERPillSelectorView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding: HerPillSelectorViewBinding =
        HerPillSelectorViewBinding.inflate(LayoutInflater.from(context), this)

    // These stay null until setTierClickListener runs, so earlier taps only restyle the pills.
    private var onGoldTierSelected: (() -> Unit)? = null
    private var onPlatinumTierSelected: (() -> Unit)? = null

    fun onSelectedGoldTier() {

        binding.textViewGold.background =
            context.getDrawableCompat(R.drawable.layer_list_black_and_gold_gradient)
        binding.textViewGold
            .setGradientText(
                resources.getIntArray(R.array.goldGradientArray),
                floatArrayOf(0f, 1f)
            )

        binding.textViewPlatinum.background =
            null
        // A shader on the paint takes precedence over the text colour when drawing, so it is
        // cleared here or the white set below would not show.
        binding.textViewPlatinum.paint.shader = null
        binding.textViewPlatinum
            .setTextColor(
                context.getColorCompat(R.color.white)
            )
    }

    fun onSelectedPlatinumTier() {

        binding.textViewPlatinum.background =
            context.getDrawableCompat(R.drawable.layer_list_black_and_platinum_gradient)
        binding.textViewPlatinum
            .setGradientText(
                resources.getIntArray(R.array.platinumGradientArray),
                floatArrayOf(0f, 1f)
            )
        binding.textViewGold.background =
            null
        binding.textViewGold.paint.shader = null
        binding.textViewGold
            .setTextColor(
                context.getColorCompat(R.color.white)
            )
    }

    private fun setupListeners() {

        // Restyling runs before the callback, so the pills already show the new tier when the
        // caller reacts.
        binding.textViewGold.setOnClickListener {
            onSelectedGoldTier()
            onGoldTierSelected?.invoke()
        }

        binding.textViewPlatinum.setOnClickListener {
            onSelectedPlatinumTier()
            onPlatinumTierSelected?.invoke()
        }
    }

    fun setTierClickListener(
        onGoldTierSelected: () -> Unit,
        onPlatinumTierSelected: () -> Unit
    ) {
        this.onGoldTierSelected = onGoldTierSelected
        this.onPlatinumTierSelected = onPlatinumTierSelected
    }

    init {
        setupListeners()
    }
}

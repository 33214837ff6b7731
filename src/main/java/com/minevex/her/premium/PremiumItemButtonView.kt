/*
 * A vertical card for one premium plan option, with setters that fill in its bubble, main number,
 * unit label, monthly price and bottom text. markSelected and markUnselected switch the outline
 * and bottom-text styling between a primary and a gray look. They also animate the card between
 * 1.25x and 1x scale over 200 ms and raise its elevation while it is enlarged.
 */
package com.minevex.her.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.minevex.her.R
import com.minevex.her.databinding.PremiumItemButtonBinding
import com.minevex.her.extensions.getColor
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.visible

class PremiumItemButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout's views directly under this
     * LinearLayout.
     */
    private val binding = PremiumItemButtonBinding.inflate(LayoutInflater.from(context), this)

    private val selectedAnimationMillis = 200L

    init {
        orientation = VERTICAL
        // The card starts in the same gray outline that markUnselected restores.
        setBackgroundResource(R.drawable.button_stroke_gray)
    }

    fun setBubbleText(text: String) {
        if (text.isNotEmpty()) {
            binding.premiumButtonBubble.visible()
            binding.premiumButtonBubble.text = text
        } else {
            // An empty string hides the bubble rather than showing an empty label.
            binding.premiumButtonBubble.invisible()
        }
    }

    fun setBottomText(text: String) {
        binding.premiumButtonBottomText.text = text
    }

    fun setMainText(text: String) {
        binding.premiumButtonMainNumber.text = text
    }

    fun setTimeUnitLabel(text: String) {
        binding.premiumButtonSubtitle.text = text
    }

    fun setMonthlyPrice(text: String) {
        binding.premiumButtonMonthlyPrice.text = text
    }

    /**
     * Mark this view as selected
     */
    fun markSelected() {
        binding.premiumButtonBottomText.setBackgroundResource(R.drawable.button_premium_bottom_active)
        binding.premiumButtonBottomText.setTextColor(getColor(R.color.white))
        setBackgroundResource(R.drawable.button_stroke_primary)

        // Elevation 1f against 0f on unselected siblings lets the card draw above its neighbours
        // while it is scaled past its bounds.
        elevation = 1f

        // The animation starts from the current scale, so toggling mid-animation continues from
        // wherever the card is.
        animate().scaleX(1.25f)
            .scaleY(1.25f)
            .setDuration(selectedAnimationMillis)
            .start()
    }

    /**
     * Mark this view as not selected
     */
    fun markUnselected() {
        binding.premiumButtonBottomText.setBackgroundResource(R.drawable.button_premium_bottom_gray)
        binding.premiumButtonBottomText.setTextColor(getColor(R.color.black))
        setBackgroundResource(R.drawable.button_stroke_gray)

        elevation = 0f

        animate().scaleX(1f)
            .scaleY(1f)
            .setDuration(selectedAnimationMillis)
            .start()
    }

    /**
     * Removes the bottom text highlight and greys out its text
     */
    fun deselectBottomText() {
        // Resource id 0 removes the bottom text's background drawable entirely.
        binding.premiumButtonBottomText.setBackgroundResource(0)
        binding.premiumButtonBottomText.setTextColor(getColor(R.color.black))
        binding.premiumButtonBottomText.textSize = 15F
        binding.premiumButtonMonthlyPrice.textSize = 2F
        binding.premiumButtonBottomText.setTextColor(getColor(R.color.colorTextGray))
    }
}

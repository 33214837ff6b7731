/*
 * A fixed premium upsell card whose colors and texts are all set once in init. There are no
 * setters, so every instance looks the same whatever the caller does.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.UpsellButtonBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getColorCompatWithAlpha

class UpsellButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding: UpsellButtonBinding = UpsellButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fill and stroke share the herPurple color but use different alpha arguments, 30 for the
        // fill and 70 for the stroke.
        binding.materialCardView.setCardBackgroundColor(
            context.getColorCompatWithAlpha(
                R.color.herPurple,
                30
            )
        )
        binding.materialCardView.strokeColor = context.getColorCompatWithAlpha(
            R.color.herPurple,
            70
        )

        // The title and body come from string resources, so they follow the device locale.
        binding.titleTextView.text = context.getString(R.string.premium)
        binding.bodyTextView.text = context.getString(R.string.settings_premium_button)

        // Black is set explicitly, so the text color does not follow the theme.
        binding.titleTextView.setTextColor(context.getColorCompat(R.color.black))
        binding.bodyTextView.setTextColor(context.getColorCompat(R.color.black))
    }
}

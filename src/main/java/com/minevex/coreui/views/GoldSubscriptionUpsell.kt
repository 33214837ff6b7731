/*
 * A gold subscription upsell card. Construction paints a horizontal rainbow gradient behind it,
 * and public setters let callers fill in the border colour, title, body text and icon in any
 * order.
 */
package com.minevex.coreui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.GoldSubscriptionUpsellBinding
import com.minevex.coreui.extensions.getColorCompatWithAlpha
import com.minevex.coreui.extensions.getDrawableCompat

class GoldSubscriptionUpsell @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding = GoldSubscriptionUpsellBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            // The gradient runs left to right through the colours of the rainbowLightGradient
            // integer array, in array order.
            frameLayoutRainbow.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                resources.getIntArray(R.array.rainbowLightGradient)
            )
        }
    }

    fun setBorderColor(@ColorRes colorRes: Int) {
        with(binding) {
            // Unlike the other upsell cards, whose borders are opaque, this border applies alpha
            // value 50 to the chosen colour.
            materialCardView.strokeColor = context.getColorCompatWithAlpha(colorRes, 50)
        }
    }

    /**
     * The title and body are plain strings set directly on their text views, so callers resolve
     * any resources themselves.
     */
    fun setTitle(title: String) {
        with(binding) {
            textViewTitle.text = title
        }
    }

    fun setBody(body: String) {
        with(binding) {
            textViewBody.text = body
        }
    }

    fun setIcon(@DrawableRes drawable: Int) {
        with(binding) {
            // The drawable is set as given, with no tint or background change.
            imageView.setImageDrawable(context.getDrawableCompat(drawable))
        }
    }
}

/*
 * An Android custom view for one price option in a paywall carousel. It inflates its own layout at
 * construction and offers setters for five text fields. It restyles backgrounds and text colors
 * for the selected or unselected look, based on a PriceCardUiConfig. Both state methods first
 * clear every text view's background and shader, then give each text a solid or gradient color
 * according to its TextColor variant. The card stores no selection flag, so its look is whatever
 * the last applySelectedState or applyUnselectedState call set.
 */
package com.minevex.coreui.paywall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.PaywallCarouselPriceCardBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.setGradientText
import java.io.Serializable

class PaywallCarouselPriceCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this
     * ConstraintLayout. Because this happens during construction, the setters below can be called
     * right after the card is created.
     */
    private val binding =
        PaywallCarouselPriceCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSaveText(text: String) {
        binding.textViewSave.text = text
    }

    fun setPeriodUnit(text: String) {
        binding.textViewPeriodUnit.text = text
    }

    fun setPeriodLabel(text: String) {
        binding.textViewPeriodLabel.text = text
    }

    fun setPrice(text: String) {
        binding.textViewPrice.text = text
    }

    fun setSplitPrice(text: String) {
        binding.textViewSplitPrice.text = text
    }

    /**
     * highlightCard only decides the inner card color. The bottom strip always gets
     * innerSelectedBackGroudColor. For example, with the platinum preset and highlightCard true,
     * the inner card turns transparent while the bottom strip stays black.
     */
    fun applySelectedState(cardUi: PriceCardUiConfig, highlightCard: Boolean) {
        val innerCardBackground = if (highlightCard) {
            cardUi.innerSelectedHighlightBackGroudColor
        } else {
            cardUi.innerSelectedBackGroudColor
        }

        binding.viewGradientBackground.background = null
        binding.viewGradientBackground.background =
            context.getDrawableCompat(cardUi.selectedGradientBackgroundColor)

        binding.cardViewInner.setCardBackgroundColor(context.getColor(innerCardBackground))
        binding.linearLayoutBottom.setBackgroundColor(context.getColor(cardUi.innerSelectedBackGroudColor))

        // The reset comes before the colors are applied. A text view that had a gradient shader or
        // a background in the previous state starts from a plain paint.
        resetTextStyles()
        applyTextColor(binding.textViewSave, cardUi.selectedSaveTextColor)
        applyTextColor(binding.textViewPeriodUnit, cardUi.selectedGeneralTextColor)
        applyTextColor(binding.textViewPeriodLabel, cardUi.selectedGeneralTextColor)
        applyTextColor(binding.textViewPrice, cardUi.selectedGeneralTextColor)
        applyTextColor(binding.textViewSplitPrice, cardUi.selectedGeneralTextColor)
    }

    fun applyUnselectedState(cardUi: PriceCardUiConfig) {
        // A null unselectedGradientBackgroundColor means no drawable is loaded, and the gradient
        // view's background is cleared. Only the platinum, gold and boost presets leave this field
        // null.
        if (cardUi.unselectedGradientBackgroundColor == null) {
            binding.viewGradientBackground.background = null
        } else {
            binding.viewGradientBackground.background =
                context.getDrawableCompat(cardUi.unselectedGradientBackgroundColor)
        }

        binding.viewGradientBackground.setBackgroundColor(context.getColor(cardUi.innerUnselectedBackGroudColor))
        binding.cardViewInner.setCardBackgroundColor(context.getColor(cardUi.innerUnselectedBackGroudColor))
        binding.linearLayoutBottom.setBackgroundColor(context.getColor(cardUi.innerUnselectedBackGroudColor))

        resetTextStyles()
        applyTextColor(binding.textViewSave, cardUi.unselectedSaveTextColor)
        applyTextColor(binding.textViewPeriodUnit, cardUi.unselectedGeneralTextColor)
        applyTextColor(binding.textViewPeriodLabel, cardUi.unselectedGeneralTextColor)
        applyTextColor(binding.textViewPrice, cardUi.unselectedGeneralTextColor)
        applyTextColor(binding.textViewSplitPrice, cardUi.unselectedGeneralTextColor)
    }

    /**
     * For Solid, the shader is removed so that setTextColor shows. Otherwise a gradient shader
     * from an earlier call would still paint the text. For Gradient, the color array resource is
     * read as ints and passed to setGradientText along with positions. The default positions give
     * two stops, one at the start and one at the end.
     */
    private fun applyTextColor(
        textView: TextView,
        textColor: TextColor,
        positions: FloatArray = floatArrayOf(0f, 1f)
    ) {
        when (textColor) {
            is TextColor.Solid -> {
                textView.paint.shader = null
                textView.setTextColor(textView.context.getColorCompat(textColor.color))
            }
            is TextColor.Gradient -> {
                val gradientColors =
                    textView.resources.getIntArray(textColor.colors)
                textView.setGradientText(gradientColors, positions)
            }
        }
    }

    /**
     * Covers the same five text views that both state methods recolor, so no style from an earlier
     * state is carried over.
     */
    private fun resetTextStyles() {
        binding.textViewSave.background = null
        binding.textViewSave.paint.shader = null
        binding.textViewPeriodUnit.background = null
        binding.textViewPeriodUnit.paint.shader = null
        binding.textViewPeriodLabel.background = null
        binding.textViewPeriodLabel.paint.shader = null
        binding.textViewPrice.background = null
        binding.textViewPrice.paint.shader = null
        binding.textViewSplitPrice.background = null
        binding.textViewSplitPrice.paint.shader = null
    }

    /**
     * Holds only resource ids and TextColor values, so one config describes a full card theme. The
     * color resources are resolved against the card's context each time a state method runs. Its
     * fields are Ints and TextColor subclasses that implement Serializable, which lets the whole
     * config be Java-serialized.
     */
    data class PriceCardUiConfig(
        @DrawableRes val unselectedGradientBackgroundColor: Int? = null,
        @DrawableRes val selectedGradientBackgroundColor: Int = R.drawable.paywall_card_platinum_gradient,
        @ColorRes val innerUnselectedBackGroudColor: Int = R.color.price_card_background,
        @ColorRes val innerSelectedBackGroudColor: Int = R.color.black,
        @ColorRes val innerSelectedHighlightBackGroudColor: Int = R.color.transparent,
        val unselectedSaveTextColor: TextColor = TextColor.Gradient(R.array.platinumGradientArray),
        val selectedSaveTextColor: TextColor = TextColor.Solid(R.color.black),
        val selectedGeneralTextColor: TextColor = TextColor.Gradient(R.array.platinumGradientArray),
        val unselectedGeneralTextColor: TextColor = TextColor.Solid(R.color.white),
    ) : Serializable {
        /**
         * Each preset is a getter, so every access builds a new instance. platinum is simply the
         * constructor defaults.
         */
        companion object {
            val platinum
                get() = PriceCardUiConfig()
            /**
             * Only the selected gradient drawable and the platinum gradient arrays are swapped for
             * gold ones. The remaining arguments repeat the defaults.
             */
            val gold
                get() = PriceCardUiConfig(
                    selectedGradientBackgroundColor = R.drawable.paywall_card_gold_gradient,
                    unselectedSaveTextColor = TextColor.Gradient(R.array.goldGradientArray),
                    selectedSaveTextColor = TextColor.Solid(R.color.black),
                    selectedGeneralTextColor = TextColor.Gradient(R.array.goldGradientArray),
                    unselectedGeneralTextColor = TextColor.Solid(R.color.white),
                )
            /**
             * A light theme. The inner backgrounds are white, the general text is solid black, and
             * the selected save text is white.
             */
            val superLike
                get() = PriceCardUiConfig(
                    selectedGradientBackgroundColor = R.drawable.paywall_super_like_gradient,
                    unselectedGradientBackgroundColor = R.color.white,
                    innerUnselectedBackGroudColor = R.color.white,
                    innerSelectedBackGroudColor = R.color.white,
                    unselectedSaveTextColor = TextColor.Solid(R.color.black),
                    selectedSaveTextColor = TextColor.Solid(R.color.white),
                    selectedGeneralTextColor = TextColor.Solid(R.color.black),
                    unselectedGeneralTextColor = TextColor.Solid(R.color.black),
                )
            /**
             * Replaces the gradient text with solid colors from the boost color resource, while
             * keeping the default dark unselected background.
             */
            val boost
                get() = PriceCardUiConfig(
                    selectedGradientBackgroundColor = R.drawable.paywall_boost_gradient,
                    unselectedSaveTextColor = TextColor.Solid(R.color.boost),
                    selectedSaveTextColor = TextColor.Solid(R.color.black),
                    selectedGeneralTextColor = TextColor.Solid(R.color.boost),
                    unselectedGeneralTextColor = TextColor.Solid(R.color.white),
                )
        }
    }

    /**
     * Solid holds a single color resource. Gradient holds an array resource that is read with
     * getIntArray, so it must contain color ints.
     */
    sealed class TextColor {
        data class Solid(@ColorRes val color: Int) : TextColor(), Serializable
        data class Gradient(@ArrayRes val colors: Int) : TextColor(), Serializable
    }
}

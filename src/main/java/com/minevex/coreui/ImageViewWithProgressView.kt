/*
 * A profile header view that combines a circular avatar, a name-and-age label, a tier label and a
 * circular progress bar with a percentage badge. setTier picks the bar colour, the badge
 * background, the badge text and icon colour, and the tier text from one TierType. setPercentage
 * feeds the badge text and the bar from the same value. The image is loaded by a caller-supplied
 * ImageLoader.Builder.
 */
package com.minevex.coreui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.minevex.coreui.databinding.ImageViewWithProgressViewBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.setEndDrawableTint
import com.minevex.her.models.subscription.TierType

class ImageViewWithProgressView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImageViewWithProgressViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    // This overload takes a plain Kotlin lambda and attaches it to the root view of the inflated
    // layout.
    fun setOnClickListener(action: () -> Unit){
        binding.root.setOnClickListener { action() }
    }

    fun setImageView(url: String, imageLoader: ImageLoader.Builder){
        // The large variant is loaded, cropped to a circle and faded in, so the builder's own
        // choices for these options are overridden.
        imageLoader.loadLarge(url).circleCrop().runTransition(true).build().into(binding.imageView)
    }

    fun setUserNameAndAge(text: String){
        binding.textViewNameAndAge.text = text
    }

    fun setTier(tier: TierType) {
        // Both when blocks must cover every TierType value, so a new tier needs a style here and a
        // label below.
        when(tier) {
            TierType.GOLD -> {
                setTierStyle(R.color.startGoldGradient, R.drawable.rounded_gold_gradient)
                with(binding.textViewPercentage){
                    // The context of the outer view is used because inside with, this refers to
                    // the TextView.
                    setTextColor(this@ImageViewWithProgressView.context.getColorCompat(R.color.black))
                    setEndDrawableTint(R.color.black)
                }
            }
            TierType.PLATINUM -> {
                setTierStyle(R.color.greyTrackColor, R.drawable.rounded_platinum_gradient)
                with(binding.textViewPercentage){
                    setTextColor(this@ImageViewWithProgressView.context.getColorCompat(R.color.black))
                    setEndDrawableTint(R.color.black)
                }
            }
            TierType.NONE -> {
                setTierStyle(R.color.colorPrimary, R.drawable.rounded_button_primary)
                with(binding.textViewPercentage){
                    setTextColor(this@ImageViewWithProgressView.context.getColorCompat(R.color.white))
                    setEndDrawableTint(R.color.white)
                }
            }
        }
        binding.textViewTierType.text = context.getString(
            when(tier) {
                TierType.GOLD -> R.string.her_gold
                // The PLATINUM tier is shown with the her_premium string.
                TierType.PLATINUM -> R.string.her_premium
                TierType.NONE -> R.string.her_free
            }
        )
    }

    fun setPercentage(percentage: Float) {
        // toInt truncates, so 99.9 shows as "99%" and the bar reads 99.
        val percentageValue = percentage.toInt()
        binding.textViewPercentage.text = "$percentageValue%"
        binding.circularProgressBar.setProgress(percentageValue)
        binding.circularProgressBar.max = 100
    }

    // Both arguments are resource ids, and they are resolved through the root's context.
    private fun setTierStyle(indicatorColor: Int, percentageTextViewBackground: Int){
        binding.root.let {
            binding.circularProgressBar
                .setIndicatorColor(it.context.getColorCompat(indicatorColor))
            binding.textViewPercentage.background = it.context.getDrawableCompat(percentageTextViewBackground)
        }
    }
}

/*
 * A rounded CardView that inflates the profile-completion button layout into itself. Each time it
 * is attached to a window, Glide loads a rainbow gradient into the border image. setBorderProgress
 * drives both the gray progress bar and the button label from one percentage.
 */
package com.minevex.coreui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.minevex.coreui.databinding.ProfileCompletionButtonBinding

import kotlin.math.roundToInt

class GradientBorderPill
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    // The layout is inflated with this view as its parent, so its views become children of the
    // card at construction.
    val binding = ProfileCompletionButtonBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val cornerRadius by lazy {
        context.resources.getDimension(R.dimen.grid3x)
    }

    init {
        // Zero elevation draws the card flat, with no shadow.
        maxCardElevation = 0f
        radius = cornerRadius
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        Glide.with(context)
            .load(
                GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    resources.getIntArray(R.array.rainbowMediumGradient).reversedArray()
                )
            )
            .into(binding.borderButtonGradient)

        // The scale is applied around the view's pivot and enlarges the gray bar beyond its
        // laid-out bounds.
        binding.borderButtonGrayProgressBar.scaleX = 1.4f
        binding.borderButtonGrayProgressBar.scaleY = 1.2f
    }

    fun setText(text: String) {
        binding.borderButton.text = text
    }

    fun setBorderProgress(progress: Float) {
        // The gray bar shows the part still missing. Example: 72.6 rounds to 73, so the bar is set
        // to 27 with animation and the label reads "73% complete".
        binding.borderButtonGrayProgressBar.setProgress(100 - progress.roundToInt(), true)
        setText("${progress.roundToInt()}% complete")
    }

    fun setGradientButtonClickListener(action: () -> Unit) {
        binding.borderButton.setOnClickListener {
            action()
        }
    }
}

/*
 * Draws a horizontal gradient bar and shows only part of it by widening or shrinking a child
 * offset view that sits inside this frame. The bigger the percentage, the narrower the offset and
 * the more gradient is visible, and each resize is animated.
 */
package com.minevex.her.profile.completion

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.minevex.her.R
import com.minevex.her.databinding.ProgressCompletionBarBinding
import kotlin.math.roundToInt

class CompletionGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ProgressCompletionBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        background =
            GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                resources.getIntArray(R.array.rainbowMediumGradient)
            )
    }

    fun setVisiblePercentage(percentage: Float) {
        // Set animations
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Adjust View
        val layoutParams =
            binding.progressCompletionBarOffset.layoutParams

        // For example, a width of 200 px and a percentage of 0.75 give an offset of 50 px. Before
        // the first layout, width is 0, so the offset is 0 whatever the percentage.
        layoutParams.width = (this@CompletionGradientView.width * (1 - percentage)).roundToInt()
        // Assigning the params back is what requests the new layout.
        binding.progressCompletionBarOffset.layoutParams = layoutParams
    }
}

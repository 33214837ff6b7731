package com.minevex.coreui.feelings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.FeelingBubbleBinding
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toPassedTimeString
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.models.feelings.Feeling

/**
 * Shows a member's current feeling as a speech bubble: its title, the chosen option pill, the
 * text and how long ago it was posted. The add and delete buttons stay hidden until enabled.
 */
class FeelingsBubble @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding = FeelingBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContent(feeling: Feeling) {
        binding.titleTextView.text = feeling.feelingsTitle
        binding.feelingContentText.text = feeling.text
        // createdAt is in seconds.
        binding.timeTextView.text =
            (System.currentTimeMillis() - feeling.createdAt * 1000).toPassedTimeString(context)
        feeling.values.firstOrNull { it.isSelected }?.let { option ->
            binding.feelingSelectedOption.feelingOptionText.text = option.display
            binding.feelingSelectedOption.root.withGlide {
                load(option.url).into(binding.feelingSelectedOption.feelingOptionIcon)
            }
        }
    }

    fun enableDeleteButton(action: () -> Unit) {
        binding.feelingsTrashIcon.setVisible()
        binding.feelingsTrashIcon.setOnClickListener { action() }
    }

    fun enableAddButton(action: () -> Unit) {
        binding.feelingAddButton.setVisible()
        binding.feelingAddButton.setOnClickListener { action() }
    }

    /**
     * Lets what lies behind the bubble show through its background pieces.
     */
    fun enableTransparency() {
        listOf(binding.bubbleImageTop, binding.bubbleImageCenter, binding.bubbleImageBottom)
            .forEach { it.alpha = TRANSPARENT_BUBBLE_ALPHA }
    }

    private companion object {
        const val TRANSPARENT_BUBBLE_ALPHA = 0.6f
    }
}

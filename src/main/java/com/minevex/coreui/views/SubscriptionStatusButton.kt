/*
 * A compound view showing a membership title and an upgrade pill. Callers set the tier to choose
 * the title text, the pill text and the pill background, and they register a click action on the
 * pill.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.minevex.coreui.R
import com.minevex.coreui.databinding.SubscriptionStatusButtonBinding
import com.minevex.her.models.subscription.TierType

class SubscriptionStatusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated views to this layout during construction.
     */
    private val binding = SubscriptionStatusButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the pill forwards clicks. This overload takes a Kotlin lambda rather than a
     * View.OnClickListener.
     */
    fun setOnClickListener(action: (() -> Unit)) {
        binding.tvGetPremiumOrPlatinum.setOnClickListener {
            action.invoke()
        }
    }

    /**
     * Only NONE and GOLD change the view. Any other tier leaves the title and pill as they were
     * last set.
     */
    fun setTier(tierType: TierType) {
        when (tierType) {
            TierType.NONE -> {
                binding.textViewTitle.setText(R.string.free_her_member)
                binding.tvGetPremiumOrPlatinum.setText(R.string.get_premium)
                binding.tvGetPremiumOrPlatinum.setBackgroundResource(R.drawable.pill_default_corners_gold_gradient)
            }
            TierType.GOLD -> {
                binding.textViewTitle.setText(R.string.gold_her_member)
                binding.tvGetPremiumOrPlatinum.setText(R.string.get_platinum)
                binding.tvGetPremiumOrPlatinum.setBackgroundResource(R.drawable.pill_default_corners_platinum_gradient)
            }

            else -> {}
        }
    }
}

/*
 * A tappable badge that shows a count, capped for display, and forwards taps on its root to an
 * action the caller supplies.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.ViewMeetCtaBinding

class MeetCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewMeetCtaBinding =
        ViewMeetCtaBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAmount(amount: Int) {
        // Counts above 99 show as "99+", so 100 shows "99+" and 99 shows "99"; lower and negative
        // values are printed as they are.
        binding.textViewAmount.text = if (amount > MAX_BADGE_ALLOWED) {
            "99+"
        } else {
            amount.toString()
        }
    }

    fun onClick(action: () -> Unit) {
        binding.root.setOnClickListener { action() }
    }

    companion object {
        private const val MAX_BADGE_ALLOWED = 99
    }
}

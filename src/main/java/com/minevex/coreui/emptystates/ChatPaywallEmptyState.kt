/*
 * A ConstraintLayout that inflates its paywall empty-state layout into itself and lets the caller
 * send taps on the whole view and on its button to one action.
 */
package com.minevex.coreui.emptystates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.ChatPaywallEmptyStateBinding

class ChatPaywallEmptyState @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ChatPaywallEmptyStateBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * The same action is attached to the root and to the rainbow button, so a tap on either one
     * runs it.
     */
    fun setOnCtaClick(action: () -> Unit) {
        binding.root.setOnClickListener { action() }
        binding.rainbowButton.setRainbowButtonClickListener { action() }
    }
}

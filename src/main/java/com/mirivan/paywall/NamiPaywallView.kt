package com.mirivan.paywall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mirivan.databinding.PaywallViewBinding

/**
 * The `NamiPaywallView` implements an extension of `ConstraintLayout` that inflates the paywall
 * layout into itself.
 */
class NamiPaywallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The two-argument inflate attaches the layout's views directly to this view. The returned
        // binding is discarded, so no references to those children are kept.
        PaywallViewBinding.inflate(LayoutInflater.from(context), this)
    }

}

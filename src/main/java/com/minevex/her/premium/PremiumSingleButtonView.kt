/*
 * A premium buttons view that inflates a layout with a single purchase-trial button and exposes it
 * as the only entry in buttons.
 */
package com.minevex.her.premium

import android.content.Context
import android.util.AttributeSet
import com.minevex.her.R

class PremiumSingleButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PremiumButtonsView(context, attrs, defStyleAttr) {

    override fun inflateView() {
        inflate(context, R.layout.premium_single_button_layout, this)
    }

    private val premiumPurchaseTrialButton: PremiumItemButtonView
        get() = findViewById(R.id.premiumPurchaseTrialButton)

    /**
     * Lazy, so the lookup runs after inflateView has added the layout.
     */
    override val buttons: List<PremiumItemButtonView> by lazy {
        listOf(premiumPurchaseTrialButton)
    }

    /**
     * Empty, so this subclass adds no listeners of its own.
     */
    override fun setUpButtonListeners() {
    }
}

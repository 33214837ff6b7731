package com.mirivan.paywall.component

import androidx.appcompat.app.AppCompatActivity
import com.mirivan.internal.PaywallEventRelay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the activity that shows a component paywall. It holds the paywall's view state and
 * marks the paywall as closed once the activity finishes.
 */
abstract class ComponentActivityHost : AppCompatActivity() {

    private val viewModel = PaywallViewModel()

    fun viewModel(): PaywallViewModel = viewModel

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            PaywallEventRelay.paywallShown = false
        }
    }
}

/**
 * View state of a shown paywall: whether the purchase loading indicator is on.
 */
class PaywallViewModel {
    val loadingIndicator = MutableStateFlow(false)
}

package com.mirivan.paywall

import com.mirivan.NamiError

/**
 * Outcome of preparing a paywall for display.
 */
sealed class PreparePaywallResult {
    data class Failure(val error: PreparePaywallError) : PreparePaywallResult()
}

/**
 * Why a paywall could not be prepared.
 */
enum class PreparePaywallError : NamiError {
    PAYWALL_DATA_NOT_FOUND
}

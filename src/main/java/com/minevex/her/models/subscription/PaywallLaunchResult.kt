/*
 * Paywall launch outcomes: plain success, success with a selected id, or failure with an optional
 * error.
 */
package com.minevex.her.models.subscription

sealed interface PaywallLaunchResult {
    data object Success : PaywallLaunchResult
    data class SuccessWithId(val selectedId: String) : PaywallLaunchResult
    data class Failed(val error: Throwable?) : PaywallLaunchResult
}

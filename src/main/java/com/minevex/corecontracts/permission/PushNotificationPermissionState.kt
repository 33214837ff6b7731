/*
 * Four states a push notification permission check can report, from granted to permanently denied.
 */
package com.minevex.corecontracts.permission

enum class PushNotificationPermissionState {
    GRANTED,
    SHOULD_SHOW_EXPLANATION,
    SHOULD_LAUNCH_DIALOG,
    PERMANENTLY_DENIED,
}

/*
 * Maps the activity's POST_NOTIFICATIONS permission status to a PushNotificationPermissionState:
 * granted first, then whether a rationale should be shown, otherwise permanently denied.
 */
package com.minevex.core_android.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.minevex.corecontracts.permission.PermissionContacts
import com.minevex.corecontracts.permission.PushNotificationPermissionState
import javax.inject.Inject

class GetPostNotificationStateUseCaseImpl @Inject constructor(
    private val activity: Activity
) : PermissionContacts.GetPushNotificationStateUseCase {
    override operator fun invoke(): PushNotificationPermissionState {
        return if (areNotificationsEnabled()) {
            PushNotificationPermissionState.GRANTED
        } else if (shouldShowExplanation()) {
            PushNotificationPermissionState.SHOULD_SHOW_EXPLANATION
        } else if (!areNotificationsEnabled() && !shouldShowExplanation()) {
            PushNotificationPermissionState.PERMANENTLY_DENIED
        } else {
            PushNotificationPermissionState.SHOULD_LAUNCH_DIALOG
        }
    }

    /**
     * Reads the current grant from the activity on each call, so the result reflects changes made
     * in system settings.
     */
    private fun areNotificationsEnabled(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun shouldShowExplanation(): Boolean {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}

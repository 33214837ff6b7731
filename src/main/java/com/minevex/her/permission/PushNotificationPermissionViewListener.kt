/*
 * Callbacks the permission view fires when its allow or skip button is tapped.
 */
package com.minevex.her.permission

interface PushNotificationPermissionViewListener {
    fun onAllowClick()
    fun onDenyClick()
}

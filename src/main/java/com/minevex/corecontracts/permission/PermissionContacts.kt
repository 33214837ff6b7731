/*
 * Groups permission use case contracts; the nested one returns the push notification permission
 * state through invoke.
 */
package com.minevex.corecontracts.permission

interface PermissionContacts {

    interface GetPushNotificationStateUseCase {
        operator fun invoke(): PushNotificationPermissionState
    }

}

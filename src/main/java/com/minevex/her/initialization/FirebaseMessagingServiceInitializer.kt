/*
 * Creates the legacy notification channels at startup and returns a new FcmListenerService, which
 * App Startup records as this initializer's result.
 */
package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.minevex.her.util.gcm.FcmListenerService

class FirebaseMessagingServiceInitializer : Initializer<FcmListenerService> {
    override fun create(context: Context): FcmListenerService {
        FcmListenerService.createLegacyNotificationChannels(context)
        return FcmListenerService()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

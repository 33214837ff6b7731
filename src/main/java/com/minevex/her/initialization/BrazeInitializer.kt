/*
 * Starts Braze during app startup: BrazeHer is initialized with the test-mode flag read from
 * settings, Braze's activity lifecycle listener is registered on the application, and the Braze
 * singleton is returned.
 */
package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.minevex.her.analytics.BrazeHer
import com.minevex.her.settings.HerSettingsDataSource
import com.minevex.her.util.HerApplication

class BrazeInitializer : Initializer<Braze> {

    override fun create(context: Context): Braze {
        BrazeHer.initialize(
            context = context,
            isTesting = HerSettingsDataSource(context).isUserInTestMode()
        )

        // Registered on the application so every activity's lifecycle reaches Braze for session
        // handling and in-app messages.
        HerApplication.instance.registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                sessionHandlingEnabled = true,
                registerInAppMessageManager = true,
            )
        )

        // App Startup caches this returned instance as the initializer's result.
        return Braze.getInstance(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

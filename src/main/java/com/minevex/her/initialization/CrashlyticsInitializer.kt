/*
 * Sets up crash reporting at startup. It plants a CrashlyticsTree in Timber so Timber logs are
 * routed to it, then returns the Crashlytics instance with collection switched on.
 */
package com.minevex.her.initialization

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.minevex.her.util.CrashlyticsTree
import timber.log.Timber

class CrashlyticsInitializer : Initializer<FirebaseCrashlytics> {
    override fun create(context: Context): FirebaseCrashlytics {
        Timber.plant(CrashlyticsTree())
        return FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

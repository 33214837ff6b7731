/*
 * Provides BrazeHer as the AdContentCardManager through App Startup with no dependencies;
 * UnreadNotificationCounterInitializer lists it, so it runs before that one.
 */
package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.minevex.her.analytics.BrazeHer
import com.minevex.her.models.ads.AdContentCardManager

class AdContentCardManagerInitializer : Initializer<AdContentCardManager> {
    override fun create(context: Context): AdContentCardManager = BrazeHer

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

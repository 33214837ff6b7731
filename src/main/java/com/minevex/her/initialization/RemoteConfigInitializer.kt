/*
 * RemoteConfigHer is an object, so create calls init on that single instance and returns the same
 * object to the startup library.
 */
package com.minevex.her.initialization

import android.content.Context
import androidx.startup.Initializer
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer

class RemoteConfigInitializer : Initializer<RemoteConfigHer> {

    override fun create(context: Context): RemoteConfigHer {
        return RemoteConfigHer.also {
            it.init()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> = emptyList()
}

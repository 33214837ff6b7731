/*
 * Gives code that Hilt does not construct a way to reach the singleton component and have its
 * fields injected. A caller calls resolve with any context, then passes an
 * UnreadNotificationCounterInitializer to injectNotificationsInitializer.
 */
package com.minevex.her.initialization.di

import android.content.Context
import com.minevex.her.initialization.UnreadNotificationCounterInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {
    fun injectNotificationsInitializer(initializer: UnreadNotificationCounterInitializer)

    companion object {
        fun resolve(context: Context): InitializerEntryPoint {
            // The application context is used so that the application-level component is the one
            // reached.
            val appContext = context.applicationContext ?: throw IllegalStateException()

            return EntryPointAccessors.fromApplication(appContext, InitializerEntryPoint::class.java)
        }
    }
}

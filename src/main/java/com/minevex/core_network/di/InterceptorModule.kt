/*
 * Provides one shared Chucker interceptor that records HTTP traffic for inspection inside the app,
 * built from the application context.
 */
package com.minevex.core_network.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object InterceptorModule {

    @Provides
    @Singleton
    fun providesChuckerInterceptor(
        @ApplicationContext context: Context
    ): ChuckerInterceptor {
        // Notifications are turned off, so captured calls can be seen only by opening Chucker's
        // screen, and records older than one hour are purged.
        return ChuckerInterceptor.Builder(context)
            .collector(
                ChuckerCollector(
                    context = context,
                    showNotification = false,
                    retentionPeriod = RetentionManager.Period.ONE_HOUR
                )
            )
            .build()
    }
}

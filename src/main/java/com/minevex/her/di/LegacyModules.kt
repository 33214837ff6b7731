/*
 * Provides older shared services built from the application Context or the OkHttp client provider:
 * image loading, preferences, tooltips and RetroCalls.
 */
package com.minevex.her.di

import android.content.Context
import com.minevex.core_android.tooltip.TooltipFactory
import com.minevex.core_network.core.OkHttpClientProvider
import com.minevex.core_storage.preference.AndroidPreferences
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.coreui.ImageLoader
import com.minevex.her.HerTooltipFactory
import com.minevex.her.api.GlideImageLoaderBuilder
import com.minevex.her.util.network.RetroCalls
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object LegacyModules {

    /**
     * Unscoped, so each injection gets a new GlideImageLoaderBuilder.
     */
    @Provides
    fun provideImageLoaderBuilder(@ApplicationContext context: Context): ImageLoader.Builder {
        return GlideImageLoaderBuilder(context)
    }

    /**
     * One AndroidPreferences per component serves every Preferences injection, including
     * ReviewUseCaseImpl in HerCoreModule.
     */
    @Provides
    @Singleton
    fun provideAndroidPreferences(@ApplicationContext context: Context): Preferences {
        return AndroidPreferences(context)
    }

    @Provides
    @Singleton
    fun providesHerTooltipFactory(@ApplicationContext context: Context): TooltipFactory =
        HerTooltipFactory(context)

    /**
     * There is no explicit return type, so the binding is the concrete RetroCalls type inferred
     * from the expression.
     */
    @Provides
    @Singleton
    fun providesRetroCalls(okHttpClientProvider: OkHttpClientProvider) = RetroCalls(
        okHttpClientProvider
    )
}

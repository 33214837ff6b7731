/*
 * Hilt module in the app-wide singleton component that builds the one ImageProcessorImpl behind
 * the ImageProcessor contract, handing it the IO dispatcher and the application context.
 */
package com.minevex.coredata.di

import android.content.Context
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.image.ImageProcessor
import com.minevex.coredata.image.ImageProcessorImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal object ProcessorModule {

    @Provides
    @Singleton
    fun bindsImageUploadRepository(
        @IoDispatcher io: CoroutineDispatcher,
        @ApplicationContext context: Context
    ): ImageProcessor = ImageProcessorImpl(io, context)
}

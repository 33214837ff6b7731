package com.minevex.core_commons

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Dagger Module for Coroutines-related injections.
 * Provides [CoroutineDispatcher] and [CoroutineScope] injection
 */
@Module
object CoroutinesModule {

    /**
     * Each qualifier keeps the three dispatcher bindings of the same type apart.
     */
    @Provides
    @IoDispatcher
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /*
     * `SupervisorJob` ensures that individual child jobs can fail without bringing down the whole `CoroutineScope`.
     * With `SupervisorJob`, if one child's task fails, it will not cancel the other children of the scope.
     */
    @ApplicationScope
    @Provides
    @Singleton
    fun providesCoroutineScope(@DefaultDispatcher dispatcher: CoroutineDispatcher): CoroutineScope {
        // The scope is never cancelled here, so it lives as long as the singleton component and
        // runs its work on the Default dispatcher.
        return CoroutineScope(SupervisorJob() + dispatcher)
    }
}

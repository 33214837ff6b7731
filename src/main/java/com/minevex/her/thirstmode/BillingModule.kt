/*
 * Provides the billing repository to Hilt by building BillingClientRepositoryImpl from the
 * application context, the application-wide coroutine scope and the IO dispatcher.
 */
package com.minevex.her.thirstmode

import android.content.Context
import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
object BillingModule {

    @Provides
    fun providesBillingClientRepository(
        @ApplicationContext context: Context,
        @ApplicationScope applicationScope: CoroutineScope,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): BillingClientRepository {
        // With no scope annotation on this method, each injection gets a new instance with its own
        // client and retry counter.
        return BillingClientRepositoryImpl(context, applicationScope, dispatcher)
    }
}

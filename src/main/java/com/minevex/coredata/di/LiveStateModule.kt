/*
 * Binds UserLiveState as a singleton UserLiveStateImpl built on the injected UserLocalRepository,
 * so every injection point in the component shares one live-state instance.
 */
package com.minevex.coredata.di

import com.minevex.coredata.livestate.UserLiveState
import com.minevex.coredata.livestate.UserLiveStateImpl
import com.minevex.coredata.user.UserLocalRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object LiveStateModule {

    @Provides
    @Singleton
    fun providesUserLiveState(
        userLocalRepository: UserLocalRepository
    ): UserLiveState = UserLiveStateImpl(userLocalRepository)
}

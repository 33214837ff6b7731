/*
 * Hilt module that binds SelfProfileMapperUseCase to SelfProfileMapperUseCaseImpl in the singleton
 * component, building it from the user local and locale repositories.
 */
package com.minevex.feature_memberhub

import com.minevex.corecontracts.LocaleRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileMapperUseCase
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileMapperUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FeatureMemberHubDi {

    @Provides
    @Singleton
    fun providesSelfProfileMapperUseCase(
        userLocalRepository: UserLocalRepository,
        localeRepository: LocaleRepository
    ): SelfProfileMapperUseCase {
        return SelfProfileMapperUseCaseImpl(userLocalRepository, localeRepository)
    }
}

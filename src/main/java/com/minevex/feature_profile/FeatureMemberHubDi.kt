/*
 * Dagger module that supplies profile mapper and report use cases as singletons. Two providers
 * return the same `ProfileMapperUseCase` type and are told apart only by the `@Named` qualifier.
 * Both mappers are built from the `LocaleRepository`. The report use case is given the
 * application-wide coroutine scope and the main dispatcher.
 */
package com.minevex.feature_profile

import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.MainDispatcher
import com.minevex.corecontracts.LocaleRepository
import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase
import com.minevex.feature_profile.profile.ProfileMapperUseCaseImpl
import com.minevex.feature_profile.report.ReportUseCaseImpl
import com.minevex.feature_profile.selfprofile.SelfProfileMapperUseCaseImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
object FeatureMemberHubDi {
	@Provides @Singleton @Named("selfProfile")
	fun providesSelfProfileMapperUseCase(localeRepository: LocaleRepository): ProfileMapperUseCase =
		SelfProfileMapperUseCaseImpl(localeRepository)

	/**
	 * This is the unqualified binding of the same type. Dagger accepts both only because their
	 * keys differ.
	 */
	@Provides @Singleton
	fun providesProfileMapperUseCase(localeRepository: LocaleRepository): ProfileMapperUseCase =
		ProfileMapperUseCaseImpl(localeRepository)

	@Provides @Singleton
	fun providesReportUseCase(@ApplicationScope scope: CoroutineScope, @MainDispatcher main: CoroutineDispatcher):
			ReportUseCase =
		ReportUseCaseImpl(scope, main)
}

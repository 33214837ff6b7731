/*
 * Dagger module that binds LocaleRepositoryImpl as the single LocaleRepository instance within the
 * Singleton-scoped component.
 */
package com.minevex.core_android

import com.minevex.core_android.locale.LocaleRepositoryImpl
import com.minevex.corecontracts.LocaleRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface CoreAndroidModules {

    @Singleton
    @Binds
    fun bindsLocaleRepository(localeRepository: LocaleRepositoryImpl): LocaleRepository
}

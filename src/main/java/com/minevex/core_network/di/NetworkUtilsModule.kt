/*
 * Makes GsonStringJsonMapper the StringJsonMapper implementation; the binding is unscoped, so an
 * injection may get a new instance unless that class is scoped itself.
 */
package com.minevex.core_network.di

import com.minevex.core_network.mapper.GsonStringJsonMapper
import com.minevex.corecontracts.preferences.StringJsonMapper

import dagger.Binds
import dagger.Module

@Module
interface NetworkUtilsModule {
    @Binds
    fun bindGsonMapper(mapper: GsonStringJsonMapper): StringJsonMapper
}

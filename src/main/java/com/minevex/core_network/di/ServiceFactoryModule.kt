/*
 * Makes CoreNetworkServiceFactory the ServiceFactory that data sources such as
 * ImageServiceDataSourceImpl call; the binding is unscoped, so instances are not shared unless
 * that class is scoped itself.
 */
package com.minevex.core_network.di

import com.minevex.core_network.core.CoreNetworkServiceFactory
import com.minevex.core_network.core.ServiceFactory

import dagger.Binds
import dagger.Module

@Module
interface ServiceFactoryModule {
    @Binds
    fun bindsNetworkServiceFactory(service: CoreNetworkServiceFactory): ServiceFactory
}

/*
 * Creates Retrofit service implementations from the shared Retrofit instance, suspending while it
 * is first built.
 */
package com.example.core_network.core

import javax.inject.Inject

class CoreNetworkServiceFactory @Inject constructor(private val retrofitProvider: RetrofitProvider) :
    ServiceFactory {
    override suspend fun <T> create(clazz: Class<T>): T {
        return retrofitProvider.provide().create(clazz)
    }
}

/*
 * Creates Retrofit implementations of service interfaces, using the Retrofit instance that
 * RetrofitProvider builds once.
 */
package com.minevex.core_network.core

import javax.inject.Inject

class CoreNetworkServiceFactory @Inject constructor(
    private val retrofitProvider: RetrofitProvider
) : ServiceFactory {

    override suspend fun <T> create(clazz: Class<T>): T {
        return retrofitProvider.provide().create(clazz)
    }
}

/*
 * Marked deprecated; builds API service implementations by delegating to the shared RxJava
 * Retrofit instance held by the application.
 */
package com.minevex.her.api

import com.minevex.coredata.service.ApiServiceFactory
import com.minevex.her.util.HerApplication
import javax.inject.Inject

@Deprecated("https://issues.example/browse/HA-6951")
class RetrofitApiServiceFactory @Inject constructor() : ApiServiceFactory {
    override fun <T> create(className: Class<T>): T {
        return HerApplication.instance.retroCalls.herRetrofitRxJava.create(className)
    }
}

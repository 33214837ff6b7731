/*
 * Builds and holds the OkHttpClient that RetrofitProvider attaches to Retrofit. The client is
 * created on the first call to provide, with two-minute connect, read and write timeouts, a fixed
 * chain of application interceptors, and an authenticator for 401 responses. Because the class is
 * a singleton and the client is lazy, every caller gets the same client instance with the same
 * interceptor chain.
 */
package com.minevex.core_network.core

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.minevex.core_network.authenticator.LogOutOnAccessDeniedAuthenticator
import com.minevex.core_network.interceptors.AaidInterceptorImpl
import com.minevex.core_network.interceptors.AcceptLanguageInterceptorImpl
import com.minevex.core_network.interceptors.FingerprintInterceptorImpl
import com.minevex.core_network.interceptors.LocationInterceptorImpl
import com.minevex.core_network.interceptors.LoginInterceptorImpl
import com.minevex.core_network.interceptors.UserAgentInterceptorImpl
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
class OkHttpClientProvider @Inject internal constructor(
    private val aaIdInterceptor: AaidInterceptorImpl,
    private val fingerprintInterceptor: FingerprintInterceptorImpl,
    private val acceptLanguageInterceptor: AcceptLanguageInterceptorImpl,
    private val locationInterceptor: LocationInterceptorImpl,
    private val loginInterceptor: LoginInterceptorImpl,
    private val userAgentInterceptor: UserAgentInterceptorImpl,
    private val chuckerInterceptor: ChuckerInterceptor,
    private val logOutOnAccessDeniedAuthenticator: LogOutOnAccessDeniedAuthenticator
) {
    /**
     * A private OkHttp client instance, built lazily with this module's interceptors and
     * authenticator.
     */
    private val okHttpClient: OkHttpClient by lazy {

        OkHttpClient().newBuilder().apply {
            connectTimeout(2, TimeUnit.MINUTES)
            readTimeout(2, TimeUnit.MINUTES)
            writeTimeout(2, TimeUnit.MINUTES)

            // Application interceptors handle the outgoing request in list order, so each one sees
            // the changes made by those before it, and Chucker, being last, records the request
            // with all of those changes applied.
            interceptors().addAll(
                listOf(
                    aaIdInterceptor,
                    fingerprintInterceptor,
                    acceptLanguageInterceptor,
                    locationInterceptor,
                    loginInterceptor,
                    userAgentInterceptor,
                    chuckerInterceptor
                )
            )

            // OkHttp calls this on 401 responses; because it returns null, the call finishes with
            // the 401 response and is not retried.
            authenticator(logOutOnAccessDeniedAuthenticator)

        }.build()
    }

    fun provide(): OkHttpClient {
        return okHttpClient
    }
}

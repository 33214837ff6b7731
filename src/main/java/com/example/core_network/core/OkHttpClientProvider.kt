/*
 * Builds and caches the single OkHttpClient that Retrofit uses. On the first call to provide, the
 * lazy block applies two-minute connect, read and write timeouts, adds the injected interceptors
 * as application interceptors and installs the authenticator; later calls return the same client.
 */
package com.example.core_network.core

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.example.core_network.authenticator.LogOutOnAccessDeniedAuthenticator
import com.minevex.core_network.interceptors.AaidInterceptorImpl
import com.minevex.core_network.interceptors.AcceptLanguageInterceptorImpl
import com.minevex.core_network.interceptors.FingerprintInterceptorImpl
import com.minevex.core_network.interceptors.LocationInterceptorImpl
import com.example.core_network.interceptors.LoginInterceptorImpl
import com.example.core_network.interceptors.UserAgentInterceptorImpl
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
     * Lazy delegation is synchronized by default, so concurrent first calls still build only one
     * client.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient().newBuilder()
            .apply {
                connectTimeout(2L, TimeUnit.MINUTES)
                readTimeout(2L, TimeUnit.MINUTES)
                writeTimeout(2L, TimeUnit.MINUTES)
                // OkHttp runs application interceptors in insertion order, so each one sees the
                // request as changed by those listed before it, and the user-agent interceptor
                // runs last.
                interceptors().addAll(
                    listOf(
                        aaIdInterceptor,
                        fingerprintInterceptor,
                        acceptLanguageInterceptor,
                        locationInterceptor,
                        loginInterceptor,
                        userAgentInterceptor
                    )
                )
                // Invoked on 401 responses; because it returns null, such calls finish with the
                // 401 instead of retrying.
                authenticator(logOutOnAccessDeniedAuthenticator)
            }
            .build()
    }

    fun provide() = okHttpClient
}

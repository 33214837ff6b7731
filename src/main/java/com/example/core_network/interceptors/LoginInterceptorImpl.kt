/*
 * Adds an X-Authorization header to requests that lack one or carry only a blank one, using the
 * stored login token. A request with a non-blank header passes through unchanged.
 */
package com.example.core_network.interceptors

import com.minevex.corecontracts.preferences.SyncPreferences
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class LoginInterceptorImpl @Inject constructor(
    private val preferences: SyncPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val header = originalRequest.header(X_AUTHORIZATION).takeUnless { it.isNullOrBlank() }
        return header?.let { chain.proceed(originalRequest) } ?: chain.proceed(
            originalRequest.newBuilder()
                .header(X_AUTHORIZATION, token)
                .build()
        )
    }

    /**
     * The token is read again on every request, so a token saved after startup is used at once. A
     * missing value becomes an empty string, and that empty string is still set as the header.
     */
    private val token: String
        get() = preferences.getString(KEY_TOKEN, "").orEmpty()

    companion object {
        private const val X_AUTHORIZATION = "X-Authorization"
        private const val KEY_TOKEN = "login_token"
    }
}

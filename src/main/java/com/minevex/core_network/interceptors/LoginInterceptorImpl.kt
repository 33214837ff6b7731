/*
 * Ensures each request carries X-Authorization. If the caller already set a non-blank value, the
 * request is sent unchanged. Otherwise the stored login token is set on a copy of the request.
 */
package com.minevex.core_network.interceptors

import com.minevex.corecontracts.preferences.SyncPreferences
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class LoginInterceptorImpl @Inject constructor(
	private val preferences: SyncPreferences,
) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request: Request = chain.request()
		val callerTokenResponse = request.header(X_AUTHORIZATION)?.takeIf { it.isNotBlank() }?.let {
			chain.proceed(request)
		}
		return callerTokenResponse ?: chain.proceed(
			request.newBuilder()
				.header(X_AUTHORIZATION, token)
				.build()
		)
	}

	/**
	 * Empty when no token is stored, in which case the header is sent with an empty value.
	 */
	private val token: String
		get() = preferences.getString("login_token", "").orEmpty()

	companion object {
		private const val X_AUTHORIZATION = "X-Authorization"
	}
}

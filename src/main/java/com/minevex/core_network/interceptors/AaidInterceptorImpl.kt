/*
 * Adds device identifier headers to each outgoing OkHttp request. The stored advertising ID goes
 * into two headers, and the Android ID goes into a third only when the system returns a non-empty
 * value. Both values are read again on every request, so a changed preference takes effect on the
 * next call.
 */
package com.minevex.core_network.interceptors

import android.content.Context
import android.provider.Settings
import com.minevex.corecontracts.preferences.SyncPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

internal class AaidInterceptorImpl @Inject constructor(
	@ApplicationContext private val context: Context,
	private val preferences: SyncPreferences,
) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val requestBuilder = request.newBuilder()
		try {
			requestBuilder.addHeader(X_ADVERTISING_ID, aaid)
			requestBuilder.addHeader(X_UDID, aaid)
			// getAndroidId turns any exception into an empty string, so a failed lookup simply
			// leaves this header out.
			getAndroidId(context).takeIf { it.isNotEmpty() }
				?.let {
					requestBuilder.addHeader(X_ANDROID_ID, it)
				}
		} catch (e: IOException) {
			Timber.w(e)
		}

		// If header setup threw an IOException, the request still goes out, carrying whichever
		// headers were added before the failure.
		return chain.proceed(requestBuilder.build())
	}

	private fun getAndroidId(context: Context): String {
		return try {
			Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
		} catch (e: Exception) {
			""
		}
	}

	private val aaid: String
		get() = preferences.getString("aaid", "").orEmpty()

	companion object {
		private const val X_ADVERTISING_ID = "X-Advertising-ID"
		private const val X_UDID = "X-UDID"
		private const val X_ANDROID_ID = "X-Android-ID"
	}
}

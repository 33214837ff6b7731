/*
 * Adds two language headers to each request. Accept-Language is built from the currently selected
 * locale, with English as a lower-weighted fallback. The locale header lists the device's language
 * tags.
 */
package com.minevex.core_network.interceptors

import com.minevex.corecontracts.LocaleRepository
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.util.Locale

internal class AcceptLanguageInterceptorImpl @Inject constructor(
	private val localeRepository: LocaleRepository,
) : Interceptor {
	/**
	 * Computed once on first use and then reused, unlike the selected language, which is read
	 * again for every request.
	 */
	private val deviceLocales: String by lazy {
		localeRepository.getDeviceLanguagesTags().joinToString(";")
	}
	private val selectedLanguageTag
		get() = localeRepository.getSelectedLocale().language

	/**
	 * A selected language of de yields de;q=1.0,en;q=0.9.
	 */
	private val acceptLanguageString
		get() =
			String.format(Locale.US, "%s;q=1.0,en;q=0.9", selectedLanguageTag)

	private val deviceLocale
		get() = deviceLocales

	override fun intercept(chain: Interceptor.Chain): Response {
		val request: Request = chain.request()
		val builder: Request.Builder = request.newBuilder()
		try {
			builder
				.addHeader(ACCEPT_LANGUAGE, acceptLanguageString)
				.addHeader(LOCALE, deviceLocale)

		} catch (e: Exception) {
			Timber.w(e)
		}
		return chain.proceed(builder.build())
	}

	companion object {
		private const val ACCEPT_LANGUAGE = "Accept-Language"
		private const val LOCALE = "X-Locale"
	}
}

/*
 * Adds an Accept-Language header from the user's selected locale, with English as a lower-weighted
 * fallback, and a header listing the device's language tags. Both values are read from preferences
 * through getters on every request.
 */
package com.minevex.her.util.network

import com.example.core_storage.preference.SyncDefaultPreferences
import com.minevex.core_android.locale.LocaleRepositoryImpl
import com.minevex.corecontracts.LocaleRepository
import com.minevex.her.util.HerApplication
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Deprecated("https://issues.example/browse/HA-6951")
class AcceptLanguageInterceptor : Interceptor {

    private val localeRepository: LocaleRepository =
        LocaleRepositoryImpl(SyncDefaultPreferences(HerApplication.instance))

    private val locale: Locale
        get() = localeRepository.getSelectedLocale()

    private val deviceLocales: String
        get() = localeRepository.getDeviceLanguagesTags().joinToString(";")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        try {
            // For example, a selected locale that prints as fr_FR gives "fr_FR;q=1.0,en;q=0.9".
            val acceptLanguage = String.format(Locale.US, "%s;q=1.0,en;q=0.9", locale)
            // addHeader appends rather than replaces, so any value already on the request stays
            // next to these.
            builder
                .addHeader(Header.ACCEPT_LANGUAGE.key, acceptLanguage)
                .addHeader(Header.LOCALE.key, deviceLocales)
        } catch (e: Exception) {
            // If reading the locale fails, the request may go out without one or both of these
            // headers.
            Timber.w(e)
        }

        return chain.proceed(builder.build())
    }
}

/*
 * Contract for the device's language tags, the user's chosen locale and whether to use metric
 * units.
 */
package com.minevex.corecontracts

import java.util.Locale

interface LocaleRepository {
    fun getDeviceLanguagesTags(): List<String>
    fun getSelectedLocale(): Locale
    fun isMetric(): Boolean
    fun saveSelectedLanguage(languageTag: String)
}

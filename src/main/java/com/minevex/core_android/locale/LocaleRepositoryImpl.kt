/*
 * Resolves the app's locale, the device language tags and whether to use metric units, reading the
 * per-app locale from AppCompatDelegate and a stored units choice from SyncPreferences. Saving a
 * language writes through AppCompatDelegate, so getSelectedLocale and the metric fallback both
 * follow it.
 */
package com.minevex.core_android.locale

import android.content.res.Resources
import android.icu.util.LocaleData
import android.icu.util.ULocale
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.minevex.corecontracts.LocaleRepository
import com.minevex.corecontracts.preferences.SyncPreferences
import java.util.Locale
import javax.inject.Inject

class LocaleRepositoryImpl @Inject constructor(
    private val preferences: SyncPreferences
) : LocaleRepository {

    override fun getSelectedLocale(): Locale {
        val selectedLocale: LocaleListCompat = AppCompatDelegate.getApplicationLocales()
        return if (selectedLocale.isEmpty) {
            Locale.getDefault()
        } else {
            // Only the first locale of the app list counts; a null entry also falls back to the
            // default locale.
            selectedLocale[0] ?: Locale.getDefault()
        }
    }

    override fun saveSelectedLanguage(languageTag: String) {
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageTag)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    override fun getDeviceLanguagesTags(): List<String> {
        return Resources.getSystem().configuration.locales.toLanguageTags().split(",")
    }

    override fun isMetric(): Boolean =
        if (isMeasurementSystemSet()) {
            // A stored settings_units value overrides the locale; without it, the selected
            // locale's measurement system decides, and only SI counts as metric.
            preferences.getBoolean("settings_units", false)
        } else isCurrentLocaleMetric()

    private fun isMeasurementSystemSet(): Boolean = preferences.contains("settings_units")
    private fun isCurrentLocaleMetric(): Boolean {
        return LocaleData.getMeasurementSystem(ULocale.forLocale(getSelectedLocale())) == LocaleData.MeasurementSystem.SI

    }
}

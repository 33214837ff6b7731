package com.minevex.her.util

import android.content.Context
import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import androidx.preference.PreferenceManager
import com.minevex.her.R
import java.util.Locale

class LocaleManager {
    @Synchronized
    fun getCurrentLocale(context: Context): Locale {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // The value is stored in Locale.toString() form, such as "en_US"; a stored value matching
        // no available locale gives the default locale.
        return if (preferences.contains(LOCALE_KEY)) {
            preferences.getString(LOCALE_KEY, Locale.getDefault().toString())?.let {
                findForLanguageTag(it)
            } ?: Locale.getDefault()
        } else {
            Locale.getDefault()
        }
    }

    @Synchronized
    internal fun saveLocale(herApplication: HerApplication, locale: Locale) {
        // Key must stay equal to LOCALE_KEY, or getCurrentLocale never finds the saved value.
        PreferenceManager.getDefaultSharedPreferences(herApplication)
            .edit()
            .putString("locale", locale.toString())
            .apply()
    }

    @Synchronized
    fun findForLanguageTag(locale: String): Locale =
        Locale.getAvailableLocales().firstOrNull { it.toString() == locale } ?: Locale.getDefault()

    fun isMetric(context: Context = HerApplication.instance) =
        if (isMeasurementSystemSet(context)) {
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.settings_metric_units), false)
        } else {
            isCurrentLocaleMetric(context)
        }

    private fun isMeasurementSystemSet(context: Context): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.contains(context.getString(R.string.settings_metric_units))
    }

    private fun isCurrentLocaleMetric(context: Context): Boolean {
        val currentLocale = getCurrentLocale(context)
        // From API 28 ICU's measurement system decides; earlier, only US, LR and MM count as
        // non-metric, so a locale without a country counts as metric.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocaleData.getMeasurementSystem(ULocale.forLocale(currentLocale)) == LocaleData.MeasurementSystem.SI
        } else {
            when (currentLocale.country) {
                "US", "LR", "MM" -> false
                else -> true
            }
        }
    }

    companion object {
        private const val LOCALE_KEY = "locale"
    }
}

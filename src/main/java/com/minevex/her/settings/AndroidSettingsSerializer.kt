/*
 * Stores ConfigurableSettings in the default shared preferences and reads them back. serialize
 * writes only the configured variant. deserialize reports NotConfigured unless every key named by
 * a companion property is present.
 */
package com.minevex.her.settings

import android.content.Context

import androidx.preference.PreferenceManager

import com.minevex.her.models.settings.ConfigurableSettings
import com.minevex.her.models.settings.SettingsSerializer

import kotlin.reflect.full.memberProperties

class AndroidSettingsSerializer(private val context: Context):
    SettingsSerializer {

    companion object {
        private const val PHONE_NUM_IMAGES_REQUIRED = "PHONE_NUM_IMAGES_REQUIRED"
        val SETTINGS_KEYS = listOf(PHONE_NUM_IMAGES_REQUIRED)
    }

    override fun serialize(what: ConfigurableSettings) {
        if (what is ConfigurableSettings.ConfiguredSettings) {
            val edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
            edit.putInt(PHONE_NUM_IMAGES_REQUIRED, what.phoneNumImagesRequired)
            // commit writes synchronously before returning.
            edit.commit()
        }
    }

    override fun deserialize(): ConfigurableSettings {
        with (android.preference.PreferenceManager.getDefaultSharedPreferences(context)) {
            // every companion property except the key list itself names a stored setting
            Companion::class.memberProperties
                .filter { it.name != "SETTINGS_KEYS" }
                .forEach {
                    // The property name is used as the key, so PHONE_NUM_IMAGES_REQUIRED must stay
                    // both the property name and its value. A single missing key gives
                    // NotConfigured.
                    if (!contains(it.name)) return ConfigurableSettings.NotConfigured
                }

            return ConfigurableSettings.ConfiguredSettings(
                getInt(PHONE_NUM_IMAGES_REQUIRED, 0)
            )
        }
    }

}

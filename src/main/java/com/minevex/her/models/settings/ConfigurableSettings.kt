/*
 * Distinguishes settings that were configured from settings that were never configured.
 */
package com.minevex.her.models.settings

sealed class ConfigurableSettings {
    data class ConfiguredSettings(val phoneNumImagesRequired: Int = 0) : ConfigurableSettings() {
        companion object {
            /**
             * Uses the default phoneNumImagesRequired of 0.
             */
            val DEFAULT = ConfiguredSettings()
        }
    }

    object NotConfigured : ConfigurableSettings()
}

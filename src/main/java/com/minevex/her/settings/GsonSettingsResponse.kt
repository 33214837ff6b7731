/*
 * Holds the response's settings fields and converts them to configured settings, using 0 when the
 * required image count is null.
 */
package com.minevex.her.settings

import com.minevex.her.models.settings.ConfigurableSettings

data class GsonSettingsResponse(
  private val show_incognito: Boolean?,
  private val phone_numimages_required: Int?
) {
  fun toConfigurableSettings(): ConfigurableSettings =
    ConfigurableSettings.ConfiguredSettings(
      phone_numimages_required ?: 0
    )
}

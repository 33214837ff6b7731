package com.minevex.her.settings

import com.minevex.her.models.settings.ConfigurableSettings
import com.minevex.her.models.settings.RemoteSettingsService
import rx.Observable

/**
 * Parses the network response into a [GsonSettingsResponse] and maps it to [ConfigurableSettings],
 * falling back to the default settings when the request fails.
 */
class NetworkSettingsService(
  private val retrofitSettingsService: RetrofitSettingsService
) : RemoteSettingsService {

  override fun getSettings(): Observable<ConfigurableSettings> =
    retrofitSettingsService.getSettings()
      .map { it.toConfigurableSettings() }
      .onErrorResumeNext {
        // Any upstream error, including a failed request or mapping, is replaced by DEFAULT, so
        // subscribers never receive onError.
        Observable.just(ConfigurableSettings.ConfiguredSettings.DEFAULT)
      }
}

/*
 * Returns the locally saved settings when they exist and otherwise fetches remote settings. The
 * remote path falls back to defaults on failure and persists whatever value it emits.
 */
package com.minevex.her.models.settings

import rx.Observable
import rx.schedulers.Schedulers

class SettingsService(private val remoteSettingsService: RemoteSettingsService,
                      private val settingsSerializer: SettingsSerializer) {

    /**
     * deserialize runs when getSettings is called, not on subscribe, because Observable.just
     * receives an already evaluated value.
     */
    fun getSettings(): Observable<ConfigurableSettings> =
            Observable.just(settingsSerializer.deserialize())
                    .concatMap { savedSettings ->
                        if (savedSettings == ConfigurableSettings.NotConfigured) {
                            // Only the NotConfigured case reaches the network, so once any
                            // settings are saved, no remote fetch happens here.
                            getRemoteSettings()
                        } else {
                            Observable.just(savedSettings)
                        }
                    }

    /**
     * Any failure becomes DEFAULT, and each emitted value, DEFAULT included, is serialized before
     * subscribers see it.
     */
    fun getRemoteSettings(): Observable<ConfigurableSettings> =
            remoteSettingsService.getSettings()
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Observable.just(ConfigurableSettings.ConfiguredSettings.DEFAULT) }
                    .doOnNext { settingsSerializer.serialize(it!!) }
}

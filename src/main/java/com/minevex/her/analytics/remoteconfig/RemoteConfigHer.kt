/*
 * Exposes a fixed set of remote config values as properties, each forwarding to a lazily built
 * FirebaseRemoteConfigRepository, and prepares the Remote Config instance through init. The
 * getters cache nothing, so every access asks the repository again and sees newly activated
 * values. init doesn't block, so reads made before its fetch activates get what is already active
 * or the flags' own defaults.
 */
package com.minevex.her.analytics.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.minevex.corecontracts.remoteconfig.BannedCountries
import com.minevex.corecontracts.remoteconfig.EnableFbLogin
import com.minevex.corecontracts.remoteconfig.EnableGamCommunity
import com.minevex.corecontracts.remoteconfig.EnableGamMeet
import com.minevex.corecontracts.remoteconfig.EnableGoogleLogin
import com.minevex.corecontracts.remoteconfig.EnableSmsLogin
import com.minevex.corecontracts.remoteconfig.EnableUnmatchChats
import com.minevex.corecontracts.remoteconfig.GamCommunityConfig
import com.minevex.corecontracts.remoteconfig.GamMeetConfig
import com.minevex.corecontracts.remoteconfig.MeetConfig
import com.minevex.corecontracts.remoteconfig.SheetsConfig
import com.minevex.corecontracts.remoteconfig.TroubleshootingLogin
import com.minevex.her.GsonProvider
import com.minevex.her.models.remoteconfig.AnalyticsConfig
import com.minevex.her.models.remoteconfig.BannedCountriesConfig
import com.minevex.her.models.remoteconfig.GamMeetAdConfig
import com.minevex.her.models.remoteconfig.LoginTroubleshootingConfig
import com.minevex.her.models.remoteconfig.MeetRemoteConfig
import com.minevex.her.models.remoteconfig.SheetsRemoteConfig
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate", "unused")
@Deprecated("use FirebaseRemoteConfigRepository, this class if only for redirecting")
object RemoteConfigHer {
    /**
     * Built through the factory on the first read of any flag property. Kotlin's default
     * synchronized lazy creates it only once, even if first reads happen at the same time.
     */
    val repository: FirebaseRemoteConfigRepository by lazy {
        FirebaseRemoteConfigRepositoryFactory().create()
    }

    /**
     * Returns GsonProvider.instance on every read rather than keeping its own reference.
     */
    val gson: Gson
        get() = GsonProvider.instance

    /**
     * The fully qualified name is needed because the imported AnalyticsConfig refers to the model
     * type used for the property.
     */
    val analyticsConfig: AnalyticsConfig
        get() = repository.getFlagValue(com.minevex.corecontracts.remoteconfig.AnalyticsConfig)

    val enableFacebookLogin: Boolean
        get() = repository.getFlagValue(EnableFbLogin)

    val enableSmsLogin: Boolean
        get() = repository.getFlagValue(EnableSmsLogin)

    val gamMeetConfig: GamMeetAdConfig
        get() = repository.getFlagValue(GamMeetConfig)

    /**
     * This property reuses the GamMeetAdConfig model type for the community flag.
     */
    val gamCommunityConfig: GamMeetAdConfig
        get() = repository.getFlagValue(GamCommunityConfig)

    val enableGamMeet: Boolean
        get() = repository.getFlagValue(EnableGamMeet)

    val enableGamCommunity: Boolean
        get() = repository.getFlagValue(EnableGamCommunity)

    /**
     * Only this boolean goes through the repository's suffixed-key lookup.
     */
    val enableUnmatchInChats: Boolean
        get() = repository.getFlagValue(EnableUnmatchChats)

    val bannedCountriesConfig: BannedCountriesConfig
        get() = repository.getFlagValue(BannedCountries)

    /**
     * The callback is optional and runs only when fetchAndActivate succeeds.
     */
    fun init(callback: ((Boolean) -> Unit)? = null) {
        Firebase.remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Fetches made within 1800 seconds (30 minutes) of the last successful one are
                // served from the cache.
                minimumFetchIntervalInSeconds = 1800L
            }
        )
        // The repository treats values from these in-app defaults as absent and returns each
        // flag's own default instead.
        Firebase.remoteConfig.setDefaultsAsync(
            RemoteConfigValue.entries.associate { it.key to it.default }
        )
        // The settings and defaults calls return tasks that nobody waits for, and this fetch
        // starts right after them.
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // task.result is true when this call activated fetched values, and false when
                    // the fetched values had already been activated.
                    callback?.invoke(task.result)
                } else {
                    // On failure only a warning is logged and the callback isn't invoked.
                    Timber.w("Remote config failed to init ${task.exception}")
                }
            }
    }

    val isGoogleLoginEnabled: Boolean
        get() = repository.getFlagValue(EnableGoogleLogin)

    val loginTroubleshootingConfig: LoginTroubleshootingConfig
        get() = repository.getFlagValue(TroubleshootingLogin)

    val meetConfig: MeetRemoteConfig
        get() = repository.getFlagValue(MeetConfig)

    /**
     * A JSON flag whose remote string and default string both fail to parse throws from this
     * getter.
     */
    val sheetsConfig: SheetsRemoteConfig
        get() = repository.getFlagValue(SheetsConfig)
}

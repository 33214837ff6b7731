/*
 * Wraps the RudderStack client for app analytics: setup, user identification, event tracking and
 * reset on logout. initialize builds the singleton client, picking the write key and data plane
 * URL from a testing flag in default shared preferences. Later calls fetch that singleton and do
 * nothing through the safe calls while it is null. Automatic lifecycle and screen-view tracking
 * are turned off, so only explicit track calls produce events.
 */
package com.minevex.her.analytics

import android.content.Context
import androidx.preference.PreferenceManager
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits
import com.minevex.her.R
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.users.NewUser

object RudderstackHer {
    fun initialize(context: Context) {
        RudderClient.getInstance(
            /* Application Instance */
            context,
            /* Write Key */
            getWriteKey(context),
            RudderConfig.Builder()
                .withDataPlaneUrl(getDataPlaneUrl(context))
                .withTrackLifecycleEvents(false)
                .withRecordScreenViews(false)
                .withLogLevel(getLogLevel())
                .build()
        )
    }

    fun identify(user: NewUser) {
        val traits = RudderTraits()
            .putId(user.profile.id.toString())
            .putName(user.profile.name)
            .putBirthday(user.birthDate)
            .putUserName(user.profile.username)
        // Only identify checks the remote-config flag; the track calls below send whatever the
        // flag holds.
        if(RemoteConfigHer.analyticsConfig.rudderstackEnabled) {
            RudderClient.getInstance()?.identify(user.profile.id.toString(), traits, null)
        }
    }

    fun track(event: AnalyticsEvent) {
        RudderClient.getInstance()?.track(
            event.eventName,
            event.data.toRudderProperty()
        )
    }

    fun track(eventName: String) {
        RudderClient.getInstance()?.track(
            eventName
        )
    }

    fun logout() {
        // Clears the client's stored identity so later events are not tied to the previous user.
        RudderClient.getInstance()?.reset()
    }

    private fun getDataPlaneUrl(context: Context): String =
        context.getString(
            if (context.isTestingEnvironment()) {
                R.string.rudderstack_testing_dataplane_url
            } else {
                R.string.rudderstack_prod_dataplane_url
            }
        )

    private fun getWriteKey(context: Context): String =
        context.getString(
            if (context.isTestingEnvironment()) {
                R.string.rudderstack_testing_key
            } else {
                R.string.rudderstack_prod_key
            }
        )

    /**
     * A missing preference reads as false, so the production key and URL are the default.
     */
    private fun Context.isTestingEnvironment() =
        PreferenceManager
            .getDefaultSharedPreferences(this)
            .getBoolean(getString(R.string.settings_testing), false)

    private fun Map<String, Any?>.toRudderProperty(): RudderProperty =
        RudderProperty().apply {
            forEach { (key, value) ->
                putValue(key, value)
            }
        }

    private fun getLogLevel(): Int = 0
}

/*
 * Wraps the Branch SDK in a companion object that other code calls statically: it starts or
 * restarts a Branch session for an activity, ties the session to the signed-in profile id, and
 * logs named Branch events. When a session starts, any "~campaign" value in the referring params
 * is saved to default shared preferences under CAMPAIGN_ID and sent to RevenueCat as "$campaign".
 * The first-login, first-message and first-like events later read that value back and attach it. A
 * single in-memory deferred deep link is set by deferDeeplink, read by getDeferredDeeplink and
 * reset by clearDeferredLink.
 */
package com.minevex.her.analytics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import com.braze.support.getOptionalString
import com.revenuecat.purchases.Purchases
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.EventFirstLike
import com.minevex.her.models.analytics.EventFirstLogin
import com.minevex.her.models.analytics.EventFirstMessage
import com.minevex.her.models.analytics.EventSignup
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.BranchEvent
import org.json.JSONObject
import timber.log.Timber

class BranchHer {

    companion object Wrapper {
        /**
         * The leading dollar sign is escaped so Kotlin does not read it as a string template;
         * getDeepLinkParams looks up both keys in the session params.
         */
        private const val DEEPLINK_PATH = "\$deeplink_path"
        private const val ANDROID_DEEPLINK_PATH = "\$android_deeplink_path"
        /**
         * Written only in onBranchInitSuccess and read by the tracking methods, so those see a
         * campaign only after some session start has reported one; the value persists across
         * launches.
         */
        private const val CAMPAIGN_ID = "CAMPAIGN_ID"  // Key for campaign in shared preferences

        /**
         * Held in the companion, so one value is shared process-wide and lost when the process
         * dies; a deferDeeplink call that finds a link overwrites it, and one that finds nothing
         * leaves the old value.
         */
        private var deferredDeeplink: String? = null

        /**
         * A null user, profile or id, or an id of 0, skips setIdentity, so Branch keeps whatever
         * identity it already had.
         */
        fun setUser(user: NewUser?) {
            user?.profile?.id?.takeIf { it != 0L }?.let {
                Branch.getInstance().setIdentity(it.toString())
            }
        }

        fun logout() {
            Branch.getInstance().logout()
        }

        /**
         * Starts a session from the activity's intent data; errors are only logged, and params go
         * to onBranchInitSuccess for campaign capture. The error and params branches are checked
         * independently of each other.
         */
        fun initializeForActivity(activity: Activity) {
            Branch.sessionBuilder(activity)
                .withData(activity.intent.data)
                .withCallback { parms, error ->
                    error?.let { onBranchInitError(error) }
                    parms?.let { onBranchInitSuccess(parms) }
                }
                .init()
        }

        /**
         * Restarts the session with reInit and reports back to the caller: onDeeplinkObtained gets
         * the "$deeplink_path" value, or "$android_deeplink_path" when the first is absent.
         * onFailure runs on an error or when neither key yields a link; campaign capture does not
         * happen on this path.
         */
        fun reInitializeForActivity(
            activity: Activity,
            onDeeplinkObtained: (String) -> Unit,
            onFailure: () -> Unit,
        ) {
            Branch.sessionBuilder(activity)
                .withData(activity.intent.data)
                .withCallback { parms, error ->
                    error?.let {
                        Timber.w(error.message)
                        onFailure.invoke()
                    }
                    parms?.let {
                        val deeplink = getDeepLinkParams(parms)
                        when {
                            // getDeepLinkParams returns an empty string when neither key is
                            // present, so a missing link is reported the same way as an error.
                            deeplink.isEmpty() -> onFailure()
                            else -> onDeeplinkObtained(deeplink)
                        }
                    }
                }.reInit()
        }

        /**
         * Sends nothing when no user or profile id is loaded. The campaign read defaults to an
         * empty string, so the property is added only once a campaign has been saved.
         */
        fun trackFirstLogin() {
            val userId = HerApplication.instance.user?.profile?.id
            if (userId != null) {
                val campaign = readStringPreference(CAMPAIGN_ID)
                BranchEvent(EventFirstLogin().eventName).apply {
                    addCustomDataProperty("user_id", userId.toString())
                    if (campaign.isNotEmpty()) addCustomDataProperty("campaign", campaign)
                }.logEvent(HerApplication.instance)
            }
        }

        /**
         * Sends the profile id under "key" together with the profile name and account email;
         * nothing is sent when there is no current user.
         */
        fun trackSignUp() {
            val currentUser = HerApplication.instance.user
            if (currentUser != null) {
                BranchEvent(EventSignup().eventName).apply {
                    addCustomDataProperty("key", currentUser.profile.id.toString())
                    addCustomDataProperty("name", currentUser.profile.name)
                    addCustomDataProperty("email", currentUser.email)
                }.logEvent(HerApplication.instance)
            }
        }

        /**
         * The origin becomes part of the event name, so each origin is its own Branch event, e.g.
         * origin "settings" gives "premium-opened-settings".
         */
        fun trackPremiumOpened(origin: String) {
            BranchEvent("premium-opened-$origin")
                .logEvent(HerApplication.instance)
        }

        /**
         * All four values are passed through as strings, with no parsing or checking of price or
         * currency.
         */
        fun trackPremiumPlanSelected(
            productId: String,
            price: String,
            currency: String,
            tier: String
        ) {
            BranchEvent("premium-plan-selected").apply {
                addCustomDataProperty("product_id", productId)
                addCustomDataProperty("price", price)
                addCustomDataProperty("currency", currency)
                addCustomDataProperty("tier", tier)
            }.logEvent(HerApplication.instance)
        }

        /**
         * Same flow as trackFirstLogin, but callers may pass another event, and a campaign made
         * only of whitespace is also left out.
         */
        fun trackFirstMessage(event: AnalyticsEvent = EventFirstMessage()) {
            val userId = HerApplication.instance.user?.profile?.id
            if (userId != null) {
                val campaign = readStringPreference(CAMPAIGN_ID)
                BranchEvent(event.eventName).apply {
                    addCustomDataProperty("user_id", userId.toString())
                    if (campaign.isNotBlank()) addCustomDataProperty("campaign", campaign)
                }.logEvent(HerApplication.instance)
            }
        }

        /**
         * Mirrors trackFirstMessage, with EventFirstLike as the default event.
         */
        fun trackFirstLike(event: AnalyticsEvent = EventFirstLike()) {
            val userId = HerApplication.instance.user?.profile?.id
            if (userId != null) {
                val campaign = readStringPreference(CAMPAIGN_ID)
                BranchEvent(event.eventName).apply {
                    addCustomDataProperty("user_id", userId.toString())
                    if (campaign.isNotBlank()) addCustomDataProperty("campaign", campaign)
                }.logEvent(HerApplication.instance)
            }
        }

        fun trackCustomEvent(eventName: String) {
            BranchEvent(eventName).logEvent(HerApplication.instance)
        }

        /**
         * Picks one link in priority order: the intent's own URI, then "+non_branch_link" from
         * Branch's latest referring params, then "$deeplink_path" from those params. If none of
         * the three is found, the previously deferred link stays in place.
         */
        fun deferDeeplink(intent: Intent) {
            val data: Uri? = intent.data
            if (data != null) {
                deferredDeeplink = data.toString()
            } else {
                val nonBranchLink = getNonBranchLinkParam()
                if (nonBranchLink != null) {
                    deferredDeeplink = nonBranchLink
                } else {
                    val deeplinkPath = getDeeplinkPath()
                    if (deeplinkPath != null) {
                        deferredDeeplink = deeplinkPath
                    }
                }
            }
        }

        fun clearDeferredLink() {
            deferredDeeplink = null
        }

        /**
         * optString returns an empty string for a missing key, so the blank check turns both
         * missing and blank values into null.
         */
        private fun getNonBranchLinkParam(): String? {
            val params: JSONObject? = Branch.getInstance().latestReferringParams
            val nonBranchLink = params?.optString("+non_branch_link")
            return if (!nonBranchLink.isNullOrBlank()) nonBranchLink else null
        }

        /**
         * Reads the same key as DEEPLINK_PATH and applies the same blank-to-null handling as
         * getNonBranchLinkParam.
         */
        private fun getDeeplinkPath(): String? {
            val deeplinkPath: JSONObject? = Branch.getInstance().latestReferringParams
            val deeplinkPathString: String? = deeplinkPath?.optString("\$deeplink_path")
            return if (!deeplinkPathString.isNullOrBlank()) deeplinkPathString else null
        }

        fun getDeferredDeeplink(): String? = deferredDeeplink

        private fun onBranchInitError(error: BranchError) {
            Timber.w("Branch init error ${error.errorCode}: ${error.message}")
        }

        private fun onBranchInitSuccess(params: JSONObject) {
            Timber.d(params.toString())

            // has() guards the lookup because JSONObject.get() throws on a missing key; toString()
            // accepts any JSON type, so a numeric campaign is stored as its text.
            if (params.has("~campaign")) {
                val receivedCampaign = params.get("~campaign").toString()
                savePreferenceValue(CAMPAIGN_ID, receivedCampaign)
                // Purchases.sharedInstance must already be configured when this callback runs, or
                // the call throws.
                Purchases.sharedInstance.setAttributes(mapOf("\$campaign" to receivedCampaign))
            }
        }

        /**
         * Prefers the generic path over the Android-specific one; when both are null, the empty
         * string tells reInitializeForActivity there is no link.
         */
        private fun getDeepLinkParams(params: JSONObject): String {
            val defaultDeepLink = params.getOptionalString(DEEPLINK_PATH)
            val androidDeepLink = params.getOptionalString(ANDROID_DEEPLINK_PATH)
            return defaultDeepLink ?: androidDeepLink ?: ""
        }

        /**
         * apply() commits to the in-memory preferences at once and writes to disk in the
         * background, so later reads in the process see the value.
         */
        private fun savePreferenceValue(key: String, value: String) {
            PreferenceManager.getDefaultSharedPreferences(HerApplication.instance)
                .edit()
                .putString(key, value)
                .apply()
        }

        @Suppress("SameParameterValue")
        private fun savePreferenceValue(key: String, value: Boolean) {
            PreferenceManager.getDefaultSharedPreferences(HerApplication.instance)
                .edit()
                .putBoolean(key, value)
                .apply()
        }

        /**
         * Turns a null stored value into the default, so callers always get a non-null string.
         */
        @Suppress("SameParameterValue")
        private fun readStringPreference(key: String, defaultValue: String = ""): String =
            PreferenceManager.getDefaultSharedPreferences(HerApplication.instance)
                .getString(key, defaultValue) ?: defaultValue

        @Suppress("SameParameterValue")
        private fun readBooleanPreference(key: String, defaultValue: Boolean = false): Boolean =
            PreferenceManager.getDefaultSharedPreferences(HerApplication.instance)
                .getBoolean(key, defaultValue)
    }
}

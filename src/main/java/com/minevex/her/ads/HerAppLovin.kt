/*
 * Wraps the AppLovin SDK for the app: it starts the SDK with a do-not-sell flag and the "max"
 * mediation provider, then ties the SDK to the signed-in user through identify and
 * setTargetingData. identify can run again later; it only rewrites targeting when the username
 * differs from the SDK's stored identifier. It also builds the native ad views for the meet and
 * feed screens, reads and stores user consent against the application instance, and logs ad errors
 * by severity.
 */
package com.minevex.her.ads

import android.content.Context

import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinGender
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.applovin.sdk.AppLovinTargetingData
import com.minevex.corecontracts.remoteconfig.ApplovinConfig
import com.minevex.her.R
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication

import timber.log.Timber

object HerAppLovin {
    fun initAppLovinSdk(context: Context, user: NewUser?): AppLovinSdk {
        AppLovinPrivacySettings.setDoNotSell(true, context)

        val settings = AppLovinSdkSettings(context).apply {
            setVerboseLogging(false)
        }

        // The instance is created here with these settings; identify and later callers look it up
        // by context alone.
        val sdk = AppLovinSdk.getInstance(settings, context)
        sdk.mediationProvider = "max"

        identify(context, user)

        return sdk
    }

    /**
     * Leaves the SDK untouched when user is null or preUser is true.
     */
    fun identify(context: Context, user: NewUser?) {
        val user = when {
            user == null -> return
            user.preUser -> null
            else -> user
        } ?: return

        val sdk = AppLovinSdk.getInstance(context)

        // The username acts as the identity key, so repeat calls for the same user skip resending
        // targeting data.
        if (sdk.userIdentifier == user.profile.username) {
            return
        }
        sdk.userIdentifier = user.profile.username
        setTargetingData(user, sdk.targetingData)
    }

    /**
     * Reads the ApplovinConfig flag twice, once for keywords and once for interests. Gender is
     * always set to FEMALE. An empty phone number is sent as null rather than as "".
     */
    private fun setTargetingData(user: NewUser, targetingData: AppLovinTargetingData) {
        targetingData.email = user.cleanEmail
        targetingData.yearOfBirth = user.birthDate.year
        targetingData.gender = AppLovinGender.FEMALE
        targetingData.keywords = RemoteConfigHer.repository.getFlagValue(ApplovinConfig).keywords
        targetingData.interests = RemoteConfigHer.repository.getFlagValue(ApplovinConfig).interests
        val phoneNumber = user.phoneNumber
        targetingData.phoneNumber =
            if (phoneNumber.isNotEmpty()) phoneNumber
            else null
    }

    /**
     * Binds the views of item_meet_applovin_ad to the native ad's title, body, icon, media and
     * call-to-action slots.
     */
    fun getMeetAdView(context: Context): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.item_meet_applovin_ad)
            .setTitleTextViewId(R.id.meetApplovinAdTitle)
            .setBodyTextViewId(R.id.meetApplovinAdTextBody)
            .setIconImageViewId(R.id.meetApplovinAdIconImage)
            .setMediaContentViewGroupId(R.id.meetApplovinAdMediaView)
            .setCallToActionButtonId(R.id.meetApplovinAdCtaButton)
            .build()
        return MaxNativeAdView(binder, context)
    }

    /**
     * Same binding as getMeetAdView, but on the feed_applovin_item layout and its ids.
     */
    fun getFeedAdView(context: Context): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.feed_applovin_item)
            .setTitleTextViewId(R.id.feedItemApplovinTitle)
            .setBodyTextViewId(R.id.feedItemApplovinSubtext)
            .setIconImageViewId(R.id.feedItemApplovinProfileImage)
            .setMediaContentViewGroupId(R.id.feedItemApplovinMediaLayout)
            .setCallToActionButtonId(R.id.feedItemApplovinCta)
            .build()
        return MaxNativeAdView(binder, context)
    }

    /**
     * Stays true until consent has been stored, whether granted or refused.
     */
    val needToSeeConsentScreen: Boolean
        get() = !AppLovinPrivacySettings.isUserConsentSet(HerApplication.instance)

    fun grantUserConsent(consent: Boolean = true) {
        AppLovinPrivacySettings.setHasUserConsent(consent, HerApplication.instance)
    }

    /**
     * A null error logs "null" fields. null is not in the list, so it takes the Timber.e branch.
     */
    fun logError(errorOrigin: String, error: MaxError?) {
        Timber.w("$errorOrigin failed with code ${error?.code}: ${error?.message}")
        Timber.w("Mediated network error message: ${error?.mediatedNetworkErrorMessage}")

        // Codes -1000 and -1009 are only warned; every other code, or a null error, is logged as
        // an error with an ApplovinErrorException.
        if (error?.code in listOf(-1000, -1009)) {
            Timber.w(error?.message ?: "")
        } else {
            Timber.e(ApplovinErrorException.fromMaxError(error))
        }
    }
}

/*
 * Wraps the AppLovin SDK behind the HerAppLovin interface: it handles startup with privacy
 * settings, user identification, consent and the consent-management prompt, building native ad
 * views, and error logging. initAppLovinSdk must run first. Its completion callback calls
 * identify, and the other methods read the same process-wide SDK instance through
 * getInstance(context).
 */
package com.minevex.her.ads

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.minevex.core_android.applovin.HerAppLovin
import com.minevex.her.R
import com.minevex.her.models.users.NewUser

import javax.inject.Inject

import timber.log.Timber

class HerAppLovinImpl @Inject constructor(
    private val context: Context
) : HerAppLovin {

    /**
     * Privacy flags and the terms and privacy flow are set before getInstance, so they apply to
     * the instance that initialises.
     */
    override fun initAppLovinSdk(user: NewUser?) {
        AppLovinPrivacySettings.setDoNotSell(true, context)
        val settings = AppLovinSdkSettings(context)
        settings.setVerboseLogging(false)

        with(settings) {
            termsAndPrivacyPolicyFlowSettings.isEnabled = true
            termsAndPrivacyPolicyFlowSettings.privacyPolicyUri = Uri.parse("https://privacy.app.example/privacy/")
            termsAndPrivacyPolicyFlowSettings.termsOfServiceUri = Uri.parse("https://privacy.app.example/terms/")
        }

        val appLovinSdk = AppLovinSdk.getInstance(settings, context)
        // The mediation provider and the user identifier are set only once initialisation
        // completes, in this callback.
        appLovinSdk.initializeSdk {
            appLovinSdk.mediationProvider = "max"
            identify(user)
        }
    }

    /**
     * A null user or a pre-user leaves the SDK untouched. Otherwise the username is written only
     * when it differs from the stored identifier, so repeated calls don't reassign it.
     */
    override fun identify(user: NewUser?) {
        user?.let {
            // Pre-users are not identified with AppLovin
            val actualUser = user.takeIf { !it.preUser }
            actualUser?.let {
                val sdk = AppLovinSdk.getInstance(context)
                if (sdk.userIdentifier != user.profile.username) sdk.userIdentifier = user.profile.username
            }
        }
    }

    /**
     * Reads the geography from the SDK configuration, which is filled in by initialisation.
     */
    override fun isGDPRCountry(): Boolean {
        val appLovinSdk = AppLovinSdk.getInstance(context)
        return appLovinSdk.configuration.consentFlowUserGeography == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR
    }

    override fun showCmpForExistingUser(
        activity: Activity,
        onAnyUserAction: (hasUserConsentedToAds: Boolean) -> Unit,
        onError: () -> Unit
    ) {
        val sdk = AppLovinSdk.getInstance(context)
        // When there is no error, the caller receives the consent flag as stored after the prompt.
        // Any error goes to onError without a consent value.
        sdk.cmpService.showCmpForExistingUser(activity) { error ->
            if (error == null) {
                onAnyUserAction(AppLovinPrivacySettings.hasUserConsent(context))
            } else {
                onError()
            }
        }
    }

    /**
     * Binds the SDK's native ad fields to the views in the meet ad layout. Each call builds a new
     * view.
     */
    override fun getMeetAdView(): MaxNativeAdView {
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
     * Same binding as getMeetAdView, but against the feed layout and its view ids.
     */
    override fun getFeedAdView(): MaxNativeAdView {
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
     * True while no consent value has ever been stored, whether it was granted or refused.
     */
    override fun getNeedToSeeConsentScreen() = !AppLovinPrivacySettings.isUserConsentSet(context)

    override fun grantUserConsent(consent: Boolean) = AppLovinPrivacySettings.setHasUserConsent(consent, context)

    /**
     * Always writes two warnings with the origin, code and mediated network message; null fields
     * are printed as "null".
     */
    override fun logError(errorOrigin: String, error: MaxError?) = with(error) {
        Timber.w("$errorOrigin failed with code ${this?.code}: ${this?.message}")
        Timber.w("Mediated network error message: ${this?.mediatedNetworkErrorMessage}")

        // Codes -1000 and -1009, or a null error, produce only a warning. Every other code is
        // logged as an error carrying the typed exception.
        if (listOf(-1000, -1009).contains(error?.code)) {
            Timber.w(this?.message ?: "")
        } else {
            Timber.e(ApplovinErrorException.fromMaxError(this))
        }
    }
}

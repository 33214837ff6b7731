/*
 * Builds Retrofit clients and service interfaces for the app's main API and a separate tracking
 * host, and derives web, sharing and websocket URLs. A testing flag read from the default shared
 * preferences switches every host between its test and production address. The two Retrofit
 * instances are lazy, so their base URL is fixed by the flag at first access, while hostName,
 * sharingUrl and wsUrlTemplate follow the flag on every read. Both use the RxJava call adapter,
 * the shared Gson instance and a client from the injected provider.
 */
package com.minevex.her.util.network

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.minevex.core_network.core.OkHttpClientProvider
import com.minevex.her.GsonProvider
import com.minevex.her.R
import com.minevex.her.RetrofitAdsService
import com.minevex.her.abtests.RetrofitABTestsService
import com.minevex.her.account.RetrofitAccountsService
import com.minevex.her.analytics.RetrofitAnalyticsService
import com.minevex.her.analytics.RetrofitTrackingService
import com.minevex.her.apicheck.RetrofitApiCheckService
import com.minevex.her.chat.RetrofitChatService
import com.minevex.her.feed.RetrofitCommunitiesService
import com.minevex.her.feed.RetrofitFeedService
import com.minevex.her.login.instagram.InstagramLoginApi
import com.minevex.her.login.phonenumber.RetrofitLogInWithPhoneNumberService
import com.minevex.her.premium.RetrofitPremiumService
import com.minevex.her.profiles.RetrofitProfilesService
import com.minevex.her.profiles.RetrofitSpotifyService
import com.minevex.her.thirstmode.ConsumablesAPI
import com.minevex.her.users.RetrofitReportingService
import com.minevex.her.util.HerApplication
import com.minevex.her.verification.RetrofitVerificationService
import java.util.Locale
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetroCalls @Inject constructor(
    private val okHttpClientProvider: OkHttpClientProvider
) {

    /**
     * The preference key comes from string resources and is resolved lazily, so the application
     * instance is only touched on first use.
     */
    private val testingKey: String by lazy {
        HerApplication.instance.getString(R.string.settings_testing)
    }

    /**
     * The base URL is captured once, on first access; changing the testing flag afterwards does
     * not move this client to the other host.
     */
    val herRetrofitRxJava: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(herBaseUrl)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(buildOkHttpClient())
            .build()
    }

    /**
     * Kept separate from the main client only because it targets the tracking host; converters,
     * adapter and client source are the same.
     */
    private val herTrackingRetrofitClient: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(if (isTesting) TRACKING_TEST else TRACKING_PROD)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(buildOkHttpClient())
            .build()
    }

    /**
     * Lazy, so one proxy is cached per RetroCalls instance, unlike the getter-based services
     * below.
     */
    val feedService: RetrofitFeedService by lazy { herRetrofitRxJava.create(RetrofitFeedService::class.java) }

    val consumablesAPI: ConsumablesAPI by lazy { herRetrofitRxJava.create(ConsumablesAPI::class.java) }

    val userService: UserService by lazy { herRetrofitRxJava.create(UserService::class.java) }

    /**
     * Looked up on every access, so isTesting always reflects the stored value; a missing key
     * defaults to false, meaning production hosts.
     */
    private val sharedPref: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(HerApplication.instance)

    private val isTesting: Boolean
        get() = sharedPref.getBoolean(testingKey, false)

    private val gson: Gson
        get() = GsonProvider.instance

    /**
     * Each read of a getter-based service calls create again and returns a new proxy bound to the
     * cached main client.
     */
    val profilesService: RetrofitProfilesService
        get() = herRetrofitRxJava.create(RetrofitProfilesService::class.java)

    val apiCheckService: RetrofitApiCheckService
        get() =  herRetrofitRxJava.create(RetrofitApiCheckService::class.java)

    val adsService: RetrofitAdsService
        get() =  herRetrofitRxJava.create(RetrofitAdsService::class.java)

    val reportingService: RetrofitReportingService
        get() =  herRetrofitRxJava.create(RetrofitReportingService::class.java)

    val premiumService: RetrofitPremiumService
        get() =  herRetrofitRxJava.create(RetrofitPremiumService::class.java)

    val retrofitChatService: RetrofitChatService
        get() = herRetrofitRxJava.create(RetrofitChatService::class.java)

    val abService: RetrofitABTestsService
        get() = herRetrofitRxJava.create(RetrofitABTestsService::class.java)

    val analyticsService: RetrofitAnalyticsService
        get() = herRetrofitRxJava.create(RetrofitAnalyticsService::class.java)

    val spotifyService: RetrofitSpotifyService
        get() = herRetrofitRxJava.create(RetrofitSpotifyService::class.java)

    val verificationService: RetrofitVerificationService
        get() = herRetrofitRxJava.create(RetrofitVerificationService::class.java)

    val trackingService: RetrofitTrackingService
        get() = herTrackingRetrofitClient.create(RetrofitTrackingService::class.java)

    val hostName: String
        get() = if (isTesting) WEB_TEST else WEB_PROD

    val wsUrlTemplate: String
        get() = String.format(Locale.US, "%sconversation_with_user/[USER_ID]/ws?t=%s",
                baseWsUrl, HerApplication.instance.getToken())
    
    val sharingUrl: String
        get() = if (isTesting) SHARING_TEST else SHARING_PROD

    private val herBaseUrl: String
        get() = if (isTesting) "https://testapi.app.example/" else "https://api.app.example/"

    private val baseWsUrl: String
        get() = if (isTesting) "wss://testchat.app.example/" else "wss://chat.app.example/"

    fun buildRetrofitLogInWithPhoneNumberService(): RetrofitLogInWithPhoneNumberService {
        return herRetrofitRxJava.create(RetrofitLogInWithPhoneNumberService::class.java)
    }

    fun buildRetrofitCommunitiesService(): RetrofitCommunitiesService {
        return herRetrofitRxJava.create(RetrofitCommunitiesService::class.java)
    }

    /**
     * Returns a new proxy on every call, whereas feedService hands back one cached instance.
     */
    fun buildRetrofitFeedService(): RetrofitFeedService {
        return herRetrofitRxJava.create(RetrofitFeedService::class.java)
    }

    fun buildRetrofitAccountsService(): RetrofitAccountsService {
        return herRetrofitRxJava.create(RetrofitAccountsService::class.java)
    }

    /**
     * This ConsumablesAPI comes from the consumables package and is a different type from the
     * thirstmode one exposed by consumablesAPI.
     */
    fun buildConsumablesAPI(): com.minevex.her.consumables.ConsumablesAPI {
        return herRetrofitRxJava.create(com.minevex.her.consumables.ConsumablesAPI::class.java)
    }

    fun buildInstagramLoginApi(): InstagramLoginApi {
        return herRetrofitRxJava.create(InstagramLoginApi::class.java)
    }

    /**
     * Each call asks the provider again; whether the same OkHttpClient is shared between the two
     * Retrofit instances depends on the provider.
     */
    fun buildOkHttpClient(): OkHttpClient {
        return okHttpClientProvider.provide()
    }

    companion object {

        private const val SHARING_PROD = "https://share.app.example/"
        private const val SHARING_TEST = "https://testshare.app.example/"
        private const val TRACKING_PROD = "https://track.app.example/"
        private const val TRACKING_TEST = "https://testtrack.app.example/"

        const val VERSION = "v4/"

        private const val WEB_PROD = "https://app.example/"
        private const val WEB_TEST = "https://testing.app.example/"
    }
}

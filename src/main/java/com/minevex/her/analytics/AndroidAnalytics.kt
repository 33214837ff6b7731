/*
 * Forwards app analytics to a backend through Retrofit, and sends selected milestones to the
 * FBAppEvents, BranchHer and appsFlyerHer wrappers and to Firebase Analytics. Typed events go
 * through sendEvent, which honours a remote list of disabled event names. Map- and object-based
 * events are turned into a Gson JsonObject and posted through sendJsonData without that check.
 * Network calls are subscribed on the RxJava io scheduler, and failures are only logged or
 * reported as false. Once-only milestones are remembered as booleans in shared preferences, while
 * viewed profile ids are remembered in memory for the life of this instance.
 */
package com.minevex.her.analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import com.minevex.her.GsonProvider
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventFirstLike
import com.minevex.her.models.analytics.EventFirstLogin
import com.minevex.her.models.analytics.EventFirstMessage
import com.minevex.her.models.analytics.EventMeetFiltersUsed
import com.minevex.her.models.analytics.EventPremiumOpened
import com.minevex.her.models.analytics.EventPremiumPlanBought
import com.minevex.her.models.analytics.EventPremiumPlanSelected
import com.minevex.her.models.analytics.ProfileViewed
import com.minevex.her.models.analytics.PushTrackingEvent
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.notifications.PushTrackingEventType
import com.minevex.her.util.HerApplication

import rx.schedulers.Schedulers

import timber.log.Timber

class AndroidAnalytics(
    private val retrofitAnalyticsService: RetrofitAnalyticsService,
    private val retrofitTrackingService: RetrofitTrackingService? = null,
) : AnalyticsService {

    /**
     * Shared-preferences keys for the once-only milestone flags. Once a flag is set to true it
     * stays true, so each milestone goes out at most once per preferences store.
     */
    private val FIRST_LIKE_TRACKED = "FIRST_LIKE_TRACKED"
    private val FIRST_MESSAGE_TRACKED = "FIRST_MESSAGE_TRACKED"
    private val FIRST_MATCH_TRACKED = "FIRST_MATCH_TRACKED"

    private val trackedViewedIds = mutableSetOf<Long>()

    /**
     * These getters re-read the application singletons and the remote config on every access
     * rather than caching them at construction.
     */
    private val preferences get() = HerApplication.instance.getSharedPreferences()

    private val config get() = RemoteConfigHer.analyticsConfig
    private val facebookEvents get() = FBAppEvents.Instance
    private val swipeCountRepository get() = HerApplication.instance.swipeInformationRepository

    override fun sendEvent(event: AnalyticsEvent, sendSuccess: ((Boolean) -> Unit)?) {
        // A remotely disabled event returns here without calling sendSuccess, so a caller waiting
        // on the callback gets no answer.
        if (config.disabledEvents.contains(event.eventName)) {
            return
        }
        val requestObservable = retrofitAnalyticsService.track(GsonAnalyticsEvent.fromEvent(event)).subscribeOn(Schedulers.io())
        // The callback receives true on success and false on error. This code does not move it
        // back to the main thread.
        requestObservable.subscribe({
            Timber.i("Track event sent: $event")
            sendSuccess?.invoke(true)
        }, {
            Timber.w("Track event failed to send: ${it.message}")
            sendSuccess?.invoke(false)
        })
    }

    override fun trackMeetFiltersUsage(data: Map<String, Any>, resetSkips: Boolean) {
        // Round-tripping through a JSON string turns the dynamic event into a mutable JsonObject,
        // so the reset_skips flag can be added beside the filter fields.
        val analyticsEvent = EventMeetFiltersUsed(filtersData = data)
            .run {
                AnalyticsEventDynamic(this.eventName, this.filtersData)
            }
            .run(GsonProvider.instance::toJson)
            .run { GsonProvider.instance.fromJson(this, JsonObject::class.java) }
            .also { it.addProperty("reset_skips", resetSkips) }
        sendJsonData(analyticsEvent)
    }

    override fun trackFeedFiltersUsage(data: Map<String, String>) {
        // Copies the entries into a mutable map and sends them under the fixed name
        // feed-filters-used. Like every sendJsonData path, it bypasses the disabled-events check.
        data
            .map { it.key to it.value }
            .toMap(mutableMapOf())
            .run { AnalyticsEventDynamic("feed-filters-used", this) }
            .run(GsonProvider.instance::toJson)
            .run { GsonProvider.instance.fromJson(this, JsonObject::class.java) }
            .run(::sendJsonData)
    }

    override fun sendJsonEvent(any: Any) {
        sendJsonData(GsonProvider.instance.fromJson(GsonProvider.instance.toJson(any), JsonObject::class.java))
    }

    /**
     * This is fire-and-forget: there is no callback, only a log line on either outcome.
     */
    private fun sendJsonData(analyticsEvent: JsonObject) {
        val requestObservable = retrofitAnalyticsService.trackWithDynamicData(analyticsEvent).subscribeOn(Schedulers.io())
        requestObservable.subscribe({
            Timber.i("Track event sent: $analyticsEvent")
        }, {
            Timber.w("Track event failed to send: ${it.message}")
        })
    }

    override fun trackLike() {
        // The first-like check runs before the counter is bumped and the like is reported, so the
        // very first like produces both the milestone and the regular like event.
        trackFirstLike()
        swipeCountRepository.incrementLikeCount()
        facebookEvents.trackLikeMade()
    }

    override fun trackSkip() {
        // Incrementing first means trackSwipe sees this skip: the 100th skip reads 100 and sends
        // swipes_100. Counts other than exactly 100 or 500 send nothing.
        swipeCountRepository.incrementSkipCount()
        trackSwipe()
    }

    override fun trackPushOpened(pushId: String) {
        // With no tracking service, which is the default constructor argument, the safe-call chain
        // does nothing.
        retrofitTrackingService
            ?.track(PushTrackingEvent(pushId, PushTrackingEventType.OPEN.code))
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({}, { Timber.w(it) })
    }

    override fun trackPushReceived(pushId: String) {
        retrofitTrackingService
            ?.track(PushTrackingEvent(pushId, PushTrackingEventType.RECEIVE.code))
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({}, { Timber.w(it) })
    }

    override fun sendTenSwipesOnDayZeroEvent() {
        BranchHer.Wrapper.trackCustomEvent("TenSwipesOnD0")
        facebookEvents.logEvent("TenSwipesOnD0")
        logFirebaseEvent("TenSwipesOnD0")
    }

    private fun trackFirstLike() {
        if (!isFirstLikeTracked()) {
            // The flag is written before sending, so a failed or disabled EventFirstLike is never
            // retried.
            markFirstLikeTracked()
            sendEvent(EventFirstLike())
            facebookEvents.trackFirstLikeMade()
        }
    }

    override fun trackMessageSent() {
        // The regular message event goes out on every call. Only the block below is once-only.
        facebookEvents.trackMessageSent()
        if (!isFirstMessageTracked()) {
            markFirstMessageTracked()
            sendEvent(EventFirstMessage())
            BranchHer.Wrapper.trackFirstMessage()
            facebookEvents.trackFirstMessageSent()
        }
    }

    override fun trackMessageReceived() {
        facebookEvents.trackMessageReceived()
    }

    override fun trackSignupFinalized() {
        BranchHer.Wrapper.trackSignUp()
        BranchHer.Wrapper.trackFirstLogin()
        facebookEvents.trackRegistrationCompleted()
        // Only the name of EventFirstLogin is used here, for Firebase. The event itself is not
        // posted through sendEvent.
        logFirebaseEvent(EventFirstLogin().eventName)
    }

    override fun trackPremiumOpened(origin: String) {
        sendEvent(EventPremiumOpened(origin))
        BranchHer.Wrapper.trackPremiumOpened(origin)
    }

    override fun trackNewPremiumPlanBought(productId: String, price: String, currency: String, tier: String, origin: String) {
        sendEvent(EventPremiumPlanBought(origin, productId, price, currency, tier))
        // Price and currency are passed on as strings under af_revenue and af_currency.
        HerApplication.instance.appsFlyerHer.logEvents("af_purchase", mapOf("af_revenue" to price, "af_currency" to currency))
    }

    override fun trackPremiumPlanSelected(productId: String, price: String, currency: String, tier: String, origin: String) {
        sendEvent(EventPremiumPlanSelected(origin, productId, price, currency, tier))
        BranchHer.Wrapper.trackPremiumPlanSelected(productId, price, currency, tier)
    }

    override fun trackMatched() {
        facebookEvents.trackMatchMade()
        // The first match is reported only to FBAppEvents, not to the backend.
        if (!isFirstMatchTracked()) {
            markFirstMatchTracked()
            facebookEvents.trackFirstMatch()
        }
        swipeCountRepository.increaseConfirmedMatchesCount()
    }

    override fun trackProfileView(profile: NewProfile) {
        // Deduplication lives only in trackedViewedIds, so a new instance sends ProfileViewed
        // again for the same id.
        if (!trackedViewedIds.contains(profile.id)) {
            sendEvent(ProfileViewed(userId = profile.id, recommender = profile.recommender))
            trackedViewedIds.add(profile.id)
        }
    }

    private fun trackSwipe() {
        val triggers = listOf(100, 500)
        val skips = swipeCountRepository.getSkipCount()
        if (triggers.contains(skips)) {
            val eventName = "swipes_$skips"
            BranchHer.Wrapper.trackCustomEvent(eventName)
            logFirebaseEvent(eventName)
        }
    }

    private fun logFirebaseEvent(eventName: String) {
        Timber.i("Sending Firebase Analytics event: $eventName")
        // Passing null parameters logs the event name alone.
        Firebase.analytics.logEvent(eventName, null)
    }

    private fun isFirstLikeTracked(): Boolean {
        return preferences.getBoolean(FIRST_LIKE_TRACKED, false)
    }

    private fun markFirstLikeTracked() {
        // apply() writes to disk asynchronously, but the in-memory SharedPreferences shows true at
        // once, so an immediate second check already sees the flag.
        preferences.edit().putBoolean(FIRST_LIKE_TRACKED, true).apply()
    }

    private fun isFirstMessageTracked(): Boolean {
        return preferences.getBoolean(FIRST_MESSAGE_TRACKED, false)
    }

    private fun markFirstMessageTracked() {
        preferences.edit().putBoolean(FIRST_MESSAGE_TRACKED, true).apply()
    }

    private fun isFirstMatchTracked(): Boolean {
        return preferences.getBoolean(FIRST_MATCH_TRACKED, false)
    }

    private fun markFirstMatchTracked() {
        preferences.edit().putBoolean(FIRST_MATCH_TRACKED, true).apply()
    }
}

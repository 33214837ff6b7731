package com.minevex.her.notifications

import com.minevex.her.RetrofitAdsService
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.login.UserStorage
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.orDefault
import com.minevex.her.models.abtests.SpotLightAbTestType
import com.minevex.her.models.blur.BlurLevel
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.meet.MatchIcebreaker
import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.notifications.LikeNotificationProfileSortable
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationsSpotlight
import com.minevex.her.models.notifications.NotificationsTab
import com.minevex.her.models.notifications.UnreadNotificationCounts
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.getCommonalitiesTrackingSet
import com.minevex.her.models.remoteconfig.SheetsRemoteConfig
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.SubscriptionDomainService
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.schedulers.Schedulers

class NotificationPresenter(
    private val adsService: RetrofitAdsService,
    private val profileDomainService: ProfileDomainService,
    private val notificationsService: NotificationsService,
    private val premiumService: SubscriptionDomainService,
    internal val abTestsService: ABTestsService,
    private val userStorage: UserStorage,
    private val storedVariables: StoredVariables,
    private val eventBus: EventBus,
    private val sheetsConfig: SheetsRemoteConfig,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<NotificationPresenter.View>(threadSpec) {

    companion object {
        private const val NOTIFICATIONS_PAGE_SIZE = 20
    }

    /**
     * This is set only by a likes response. Reading it earlier throws.
     */
    internal lateinit var matchIcebreakers: List<MatchIcebreaker>

    private var blurLevel = BlurLevel.DEFAULT

    /**
     * These are sorted sets, so entries equal under their ordering are stored once.
     * availableProfiles is the queue behind the spotlight.
     */
    internal val availableProfiles =
        sortedSetOf<LikeNotificationProfileSortable>()
    /**
     * Profiles skipped since the last like. Rewind takes the last entry.
     */
    internal val skippedProfiles =
        sortedSetOf<LikeNotificationProfileSortable>()

    internal var allLikesLoaded = false
    internal var allMatchesLoaded = false
    internal var allCommunitiesLoaded = false
    /**
     * Null until the first counter emission, and until then the CTA stays hidden.
     */
    internal var currentUnreadCounts: UnreadNotificationCounts? = null
    internal var spotlightProfile: LikeNotificationProfileSortable? = null

    internal val hasPremiumLikes get() = userStorage.retrieveUser().has(KnownPremiumFeatures.WHO_LIKED_YOU)
    private val hasRewind get() = userStorage.retrieveUser().has(KnownPremiumFeatures.REWIND_PROFILES)
    private val hasAdFree get() = userStorage.retrieveUser().has(KnownPremiumFeatures.AD_FREE)
    private val hasProfilesToRewind get() = skippedProfiles.isNotEmpty()
    private var hasLaunchedRewindPurchase = false
    private var hasClickedRewind = false

    /**
     * Flag to check if the purchase is done and the user has clicked on rewind button.
     */
    private val hasPurchasedRewind get() = hasLaunchedRewindPurchase && hasRewind && hasClickedRewind
    internal var isOutOfLikes = false

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // Each attach starts without a pending rewind purchase, so a purchase begun before a
        // detach does not rewind on its own.
        hasLaunchedRewindPurchase = false
        loadMatchNotifications(view)
        loadCommunityNotifications(view)
        showRewindIfIsAvailable(view)

        // Taps closer than 300 ms apart are dropped after the first.
        subscribeUntilDetached(
            view.onSeeAllYourLikesClick().throttleFirst(300, TimeUnit.MILLISECONDS)
        ) {
            if (hasPremiumLikes) {
                view.navigateToSpotlightLikesYou()
            } else {
                view.showPPP("notif-my-likes")
            }
        }

        subscribeUntilDetached(
            view.onLikeRefreshRequested().throttleFirst(300, TimeUnit.MILLISECONDS)
        ) {
            loadLikeNotifications(view, it)
        }

        subscribeUntilDetached(
            view.onMatchesRefreshRequested().throttleFirst(300, TimeUnit.MILLISECONDS)
        ) {
            loadMatchNotifications(view, it)
        }

        subscribeUntilDetached(
            view.onCommunityRefreshRequested().throttleFirst(300, TimeUnit.MILLISECONDS)
        ) {
            loadCommunityNotifications(view, it)
        }

        if (!hasAdFree) {
            getAppLovinAd(view)
        }

        subscribeUntilDetached(view.onLikeBackUserClicked()) { likeBackUser(view, it) }

        subscribeUntilDetached(view.onSkipUserClicked()) { skipProfile(view, it) }

        subscribeUntilDetached(view.onRewindClicked()) {
            hasClickedRewind = true
            if (hasRewind) {
                rewindProfile(view)
            } else {
                // Marks the purchase as started here, so its later success triggers the rewind.
                hasLaunchedRewindPurchase = true
                view.showPurchaseRewind()
            }
        }

        subscribeUntilDetached(view.onTabSelected()) {
            when (it) {
                NotificationsTab.LIKES -> {
                    // The out-of-likes screen takes precedence over the empty and list states.
                    if (isOutOfLikes) {
                        displayOutOfLikes(view)
                    } else if (availableProfiles.isEmpty() && spotlightProfile == null) {
                        view.displayEmptyNotificationsScreen(NotificationsTab.LIKES)
                        // For free users this is overridden by the check below, which shows the
                        // button again.
                        view.showViewYourLikesButton(show = false)
                    } else {
                        view.hideEmptyNotificationsScreen()
                        when (abTestsService.getABTestsSync().spotlightVersion) {
                            SpotLightAbTestType.SPOT_LIGHT_V2 -> view.showExpandedLikesView()
                            SpotLightAbTestType.SPOT_LIGHT_V3 -> view.showExpandedV3LikesView()
                            else -> view.showLikesView()
                        }
                        checkIfShouldDisplaySeeAllYourLikesCta(view)
                        displaySpotlightQuarterSheetIfIsAvailableToday(view)
                    }

                    if (!hasPremiumLikes) {
                        view.showViewYourLikesButton(show = true)
                    }
                }
                NotificationsTab.MATCHES -> {
                    view.showMatchesView()
                    view.showViewYourLikesButton(show = false)
                    // Opening the matches tab clears its badge.
                    view.setTabBadge(NotificationsTab.MATCHES, 0)
                }
                NotificationsTab.COMMUNITIES -> {
                    view.showCommunityView()
                    view.showViewYourLikesButton(show = false)
                    view.setTabBadge(NotificationsTab.COMMUNITIES, 0)
                }
                else -> Unit
            }
        }

        subscribeUntilDetached(NotificationsCounter.unreadCounters()) { counts ->
            ui {
                currentUnreadCounts = counts
                checkIfShouldDisplaySeeAllYourLikesCta(view)
            }
        }

        // A push refresh reloads likes and matches from the first page. Community notifications
        // and skipped profiles are left as they are.
        subscribeUntilDetached(eventBus.observeUserEvents(Event.PushRefreshNotifications::class)) {
            availableProfiles.clear()
            allLikesLoaded = false
            allMatchesLoaded = false
            loadLikeNotifications(view)
            loadMatchNotifications(view)
        }

        // Wait a bit after a successful purchase before rewinding
        subscribeUntilDetached(premiumService
                .purchaseResults()
                .filter { it }
                .delay(2, TimeUnit.SECONDS),
            { ui { rewindIfHasPurchased(view) } },
            { }
        )
    }

    /**
     * Purchase results arrive two seconds late on another thread, hence the ui wrapper at the
     * caller. Rewind happens only if this screen launched the purchase, the feature is now owned
     * and rewind was clicked.
     */
    internal fun rewindIfHasPurchased(view: View) {
        if (hasPurchasedRewind) {
            rewindProfile(view)
            // Clearing this stops a second successful purchase result from rewinding again.
            hasLaunchedRewindPurchase = false
        }
    }

    private fun getAppLovinAd(view: View) {
        val rxAppLovinBannerAd =
            adsService.getAppLovinBannerAd()
                .map { it.toBannerAd() }
                .subscribeOn(Schedulers.io())
        subscribeUntilDetached(rxAppLovinBannerAd) { ui { view.setupAppLovinAd(it.adUnitId) } }
    }

    private fun skipProfile(view: View, notification: LikeNotificationProfile) {
        advanceProfile(view, isSkipping = true)
        showRewindIfIsAvailable(view)

        val rxSkipProfile =
            profileDomainService
                .skipProfilev4(
                    notification.profile.id,
                    notification.profile.recommender,
                    notificationLimit = true,
                    notificationId = notification.notificationId,
                    commonalities = notification.profile.getCommonalitiesTrackingSet() ?: mapOf()
                )
                .subscribeOn(Schedulers.io())

        // A 429 answer means no likes are left. The out-of-likes screen appears and the paywall
        // may open automatically. Other errors are ignored.
        subscribeUntilDetached(
            rxSkipProfile,
            onNext = { ui { displaySpotlightQuarterSheetIfIsAvailable(view) } },
            onError = { if (it is HerApiException && it.httpCode == 429) {
                    displayOutOfLikes(view)
                    showOutOfLikesPaywall(view)
                 }
            }
        )
    }

    private fun likeBackUser(view: View, notification: LikeNotificationProfile) {
        // The match dialog is shown before the like request is sent. It uses the icebreakers from
        // the last likes response, which must have arrived before a like-back.
        view.showMatchDialog(
            NewMatch(
                conversationId = notification.profile.id.toInt(),
                matched = true,
                profile = notification.profile,
                icebreakers = matchIcebreakers
            )
        )
        advanceProfile(view, isSkipping = false)
        // A like empties the skipped set, so rewind cannot go back past a liked profile.
        clearRewind(view)

        val rxLikeProfile =
            profileDomainService
                .likeProfilev4(
                    notification.profile.id,
                    notification.profile.recommender + "_match",
                    notificationLimit = true,
                    notificationId = notification.notificationId,
                    commonalities = notification.profile.getCommonalitiesTrackingSet() ?: mapOf()
                )
                .subscribeOn(Schedulers.io())

        subscribeUntilDetached(
            rxLikeProfile,
            onNext = { ui { displaySpotlightQuarterSheetIfIsAvailable(view) } },
            onError = { if (it is HerApiException && it.httpCode == 429) {
                    displayOutOfLikes(view)
                    showOutOfLikesPaywall(view)
                }
            }
        )
    }

    private fun displaySpotlightQuarterSheetIfIsAvailableToday(view: View) {
        // Anything but true counts as disabled.
        val areSheetsEnabled = sheetsConfig.spotlightCtaNudge == true
        // The shared daily flag limits all sheets together to one per day. It is set before the
        // sheet is shown.
        val mustShowSheet = !storedVariables.hasShownAnySheetToday()
        // At least 4 unread likes are needed. Unknown counts never qualify.
        val hasEnoughLikes = currentUnreadCounts?.unreadLikes?.let { it > 3 } ?: false
        val registeredMoreThanTwoDaysAgo = userStorage.retrieveUser().registeredMoreThanDaysAgo(2)
        val hasNotPremiumLikes = !hasPremiumLikes

        // Every condition must hold, and an empty check is never reached.
        val canShowSheet = listOf(
            areSheetsEnabled,
            mustShowSheet,
            registeredMoreThanTwoDaysAgo,
            hasEnoughLikes,
            hasNotPremiumLikes
        ).all { it }

        if (canShowSheet) {
            storedVariables.markHasShownAnyToday()
            ui { view.showSpotlightQuarterSheet() }
        }
    }

    internal fun displaySpotlightQuarterSheetIfIsAvailable(view: View) {
        val areSheetsEnabled = sheetsConfig.spotlightCtaNudge == true
        // This variant shows the sheet once at most, by its own stored flag, and has no
        // likes-count condition.
        val mustShowSheet = !storedVariables.hasShownSpotlightQuarterSheet()
        val hasNotPremiumLikes = !hasPremiumLikes
        val registeredMoreThanTwoDaysAgo = userStorage.retrieveUser().registeredMoreThanDaysAgo(2)

        val canShowSheet = listOf(
            areSheetsEnabled,
            mustShowSheet,
            registeredMoreThanTwoDaysAgo,
            hasNotPremiumLikes
        ).all { it }

        if (canShowSheet) {
            storedVariables.markHasShownSpotlightQuarterSheet()
            ui { view.showSpotlightQuarterSheet() }
        }
    }

    private fun clearRewind(view: View) {
        skippedProfiles.clear()
        showRewindIfIsAvailable(view)
    }

    /**
     * The view is moved on before the server answers. A skip keeps the current profile for rewind.
     * A like drops it.
     */
    private fun advanceProfile(view: View, isSkipping: Boolean) {
        ui {
            // Skipped profiles are kept so they can be rewound later
            val currentProfile = spotlightProfile
            if (isSkipping && currentProfile != null) {
                skippedProfiles.add(currentProfile)
            }
            // pollFirst removes the head of the queue. It returns null when the queue is empty,
            // which leads to the empty screen.
            spotlightProfile = availableProfiles.pollFirst()
            view.removeFirstProfileFromList()
            view.decreaseBadge(NotificationsTab.LIKES)
            val nextProfile = spotlightProfile
            if (nextProfile != null) {
                view.showSpotlightProfile(nextProfile.toLikeNotificationProfile())
            } else {
                view.displayEmptyNotificationsScreen(NotificationsTab.LIKES)
            }
        }
    }

    private fun showRewindIfIsAvailable(view: View) {
        view.showRewindButton(hasProfilesToRewind)
        view.showRewindToolTip(hasProfilesToRewind)
    }

    /**
     * This takes the last entry of the skipped set and makes it the spotlight. The profile shown
     * until now goes back into the queue. With nothing skipped, only the flag and the button are
     * reset.
     */
    private fun rewindProfile(view: View) {
        skippedProfiles.lastOrNull()?.let { lastSkippedProfile ->
            spotlightProfile?.let { shownProfile ->
                availableProfiles.add(shownProfile)
            }
            spotlightProfile = lastSkippedProfile
            skippedProfiles.remove(lastSkippedProfile)
            // Notifications following the rewound one are fetched and appended with indexes after
            // the current queue.
            loadRewindNotifications(view, lastSkippedProfile.notificationId)
            ui {
                view.animateSwipeBackSpotlightProfile()
                view.showSpotlightProfile(lastSkippedProfile.toLikeNotificationProfile())
            }
        }
        // This is cleared even when nothing was rewound, so a later purchase does not rewind
        // without a fresh click.
        hasClickedRewind = false
        showRewindIfIsAvailable(view)
    }

    private fun loadRewindNotifications(view: View, lastNotificationId: Long) {
        bg {
            val rewindNotifications =
                notificationsService.rewindNotificationSpotlight(GsonNotificationId(
                    lastNotificationId))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { ui { view.setRefreshing(true) } }
                    .doOnEach { ui { view.setRefreshing(false) } }
                    .map { it.toNotificationsSpotlight() }

            subscribeUntilDetached(
                rewindNotifications,
                { spotlight ->
                    availableProfiles.addAll(spotlight.profiles.toComparableList(getLastAvailableProfileIndex()))
                },
                { }
            )
        }
    }

    /**
     * The first page is taken as is. Later pages drop any profile whose notificationId is already
     * queued or shown in the spotlight. A null spotlight matches nothing.
     */
    internal fun getNotRepeatedProfiles(
        lastNotificationId: Long,
        notificationSpotlight: NotificationsSpotlight
    ): List<LikeNotificationProfile> =
        if (isNotPagination(lastNotificationId)) {
            notificationSpotlight.profiles
        } else {
            // Drop profiles that are already queued or shown in the spotlight
            notificationSpotlight.profiles.filter { notification ->
                !(availableProfiles + spotlightProfile).any {
                    notification.notificationId == it?.notificationId
                }
            }
        }

    /**
     * This counts the queued profiles plus one for a shown spotlight. For example, 4 queued with a
     * spotlight gives 5, and 4 queued without one gives 4.
     */
    internal fun getLastAvailableProfileIndex(): Int =
        availableProfiles.size + if (spotlightProfile == null) 0 else 1

    internal fun loadLikeNotifications(view: View, lastNotificationId: Long = 0) {
        // Id 0 means a fresh load, which always fetches. Paging stops once the last page came back
        // short.
        if (!allLikesLoaded || lastNotificationId == 0L) {
            bg {
                val rxNotifications =
                    notificationsService.getLikeNotificationsSpotlight(
                        beforeNotificationId = lastNotificationId,
                        limit = NOTIFICATIONS_PAGE_SIZE
                    ).subscribeOn(Schedulers.io())
                        .doOnSubscribe { ui { view.setRefreshing(true) } }
                        .doOnEach { ui { view.setRefreshing(false) } }
                        .map { it.toNotificationsSpotlight() }
                        .zipWith(
                            abTestsService.abTests()
                        ) { spotlight, abTests ->
                            spotlight to abTests
                        }

                subscribeUntilDetached(
                    rxNotifications,
                    { (notificationSpotlight, abTests) ->
                        ui {
                            matchIcebreakers = notificationSpotlight.icebreakers
                            val newProfiles = getNotRepeatedProfiles(lastNotificationId, notificationSpotlight)
                            // A first-page load replaces the queue and the spotlight instead of
                            // appending to them. Paging keeps both.
                            if (isNotPagination(lastNotificationId)) {
                                availableProfiles.clear()
                                spotlightProfile = null
                            }
                            // The end of the likes list is detected by a short page. With a page
                            // size of 20, 20 results mean more may follow, while 13 mean nothing
                            // is left. The count is taken after duplicates are dropped.
                            allLikesLoaded = newProfiles.size < NOTIFICATIONS_PAGE_SIZE
                            // Numbering continues after the profiles already held, so a new page
                            // does not reuse their indexes. For example, with 4 queued profiles
                            // and one in the spotlight, the new profiles get 5, 6, 7 and so on.
                            availableProfiles.addAll(newProfiles.toComparableList(getLastAvailableProfileIndex()))
                            // A spotlight is only pulled from the queue when none is shown, so
                            // loading a later page does not replace the profile on screen.
                            if (spotlightProfile == null) {
                                spotlightProfile = availableProfiles.pollFirst()
                            }
                            spotlightProfile?.toLikeNotificationProfile()?.let { profile ->
                                when (abTests.spotlightVersion) {
                                    SpotLightAbTestType.SPOT_LIGHT_V2 -> view.showExpandedProfile(profile)
                                    SpotLightAbTestType.SPOT_LIGHT_V3 -> view.showExpandedV3Profile(profile)
                                    else -> view.showSpotlightProfile(profile)
                                }
                            }
                            view.updateLikesList(
                                availableProfiles.toList().toLikeNotificationProfileList(),
                                lastNotificationId,
                                view.currentTab() == NotificationsTab.LIKES
                            )
                            checkIfShouldDisplaySeeAllYourLikesCta(view)
                        }
                    },
                    { view.displayErrorScreen() }
                )
            }
            // This check runs on every likes request, independent of the result.
            if (userStorage.retrieveUser().has(KnownPremiumFeatures.AD_FREE)) {
                ui { view.hideAdBanner() }
            }
        }
    }

    internal fun loadMatchNotifications(view: View, lastNotificationId: Long = 0) {
        if (!allMatchesLoaded || lastNotificationId == 0L) {
            val onSubscribe = {
                ui { view.setRefreshing(true) }
            }
            val rxNotifications =
                notificationsService.getMatchNotifications(lastNotificationId, NOTIFICATIONS_PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .map { page -> page.map { it.toNotification() } }
                    .doOnSubscribe(onSubscribe)
                    .doOnEach { ui { view.setRefreshing(false) } }
                    .doOnNext { ui { view.hideErrorScreen() } }

            rxNotifications.subscribe({ notifications: List<Notification> ->
                ui {
                    // A page shorter than 20 ends match paging, and id 0 still reloads.
                    allMatchesLoaded = notifications.size < NOTIFICATIONS_PAGE_SIZE
                    view.updateMatchesList(notifications, lastNotificationId)
                }
            }, {
                ui {
                    // A failed first page shows the full error screen. A failed later page shows a
                    // message and keeps the list.
                    if (isNotPagination(lastNotificationId)) view.displayErrorScreen() else view.showErrorMessageAndRefresh()
                }
            })
        }
    }

    internal fun loadCommunityNotifications(view: View, lastNotificationId: Long = 0) {
        if (!allCommunitiesLoaded || lastNotificationId == 0L) {
            val onSubscribe = {
                ui { view.setRefreshing(true) }
            }
            val rxNotifications =
                notificationsService.getCommunityNotifications(lastNotificationId, NOTIFICATIONS_PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .map { page -> page.map { it.toNotification() } }
                    .doOnSubscribe(onSubscribe)
                    .doOnEach { ui { view.setRefreshing(false) } }
                    .doOnNext { ui { view.hideErrorScreen() } }

            rxNotifications.subscribe({ notifications: List<Notification> ->
                ui {
                    // A page shorter than 20 ends community paging, and id 0 still reloads.
                    allCommunitiesLoaded = notifications.size < NOTIFICATIONS_PAGE_SIZE
                    view.updateCommunityList(notifications, lastNotificationId)
                }
            }, {
                ui {
                    if (isNotPagination(lastNotificationId)) view.displayErrorScreen() else view.showErrorMessageAndRefresh()
                }
            })
        }
    }

    internal fun displayOutOfLikes(view: View) {
        ui { view.displayOutOfSwipesScreen() }
    }

    internal fun checkIfShouldDisplaySeeAllYourLikesCta(view: View) {
        val unreadLikesCount = currentUnreadCounts?.unreadLikeNotifications.orDefault()
        when {
            // Both CTAs are hidden off the likes tab or with 2 or fewer unread likes. 3 is the
            // first count that shows one.
            view.currentTab() != NotificationsTab.LIKES || unreadLikesCount <= 2 -> hideSeeAllYourLikes(view)
            hasPremiumLikes -> {
                view.hideSeeAllYourForFreeUser()
                view.displaySeeAllYourLikesForPremiumUser()
            }
            else -> {
                view.hideSeeAllYourLikesForPremiumUser()
                view.displaySeeAllYourLikesForFreeUser(unreadLikesCount)
            }
        }
    }

    private fun hideSeeAllYourLikes(view: View) {
        view.hideSeeAllYourForFreeUser()
        view.hideSeeAllYourLikesForPremiumUser()
    }

    private fun showOutOfLikesPaywall(view: View) {
        // Days are compared as UTC calendar dates. For example, a launch at 23:50 UTC allows
        // another at 00:10 UTC the next day.
        val lastSpotlightPaywallAutoLaunchTime = storedVariables.getSpotlightPaywallAutoLaunchTime()
        val todayInUtc = ZoneId.of("UTC")
        val lastSpotlightPaywallDate = Instant.ofEpochMilli(lastSpotlightPaywallAutoLaunchTime).atZone(todayInUtc).toLocalDate()

        // The paywall is launched automatically at most once a day
        if (lastSpotlightPaywallDate.isBefore(LocalDate.now(todayInUtc))) {
            ui { view.showPPP("notif-out-of-likes") }
            // The launch time is recorded only when the paywall was shown.
            storedVariables.setSpotlightPaywallAutoLaunchTime()
        }
    }

    /**
     * Id 0 marks a first-page load, and any other id pages after it.
     */
    internal fun isNotPagination(lastNotificationId: Long): Boolean =
        lastNotificationId == 0L

    /**
     * Indexes are offset by startIndex. For example, 3 profiles from index 5 get 5, 6 and 7.
     */
    internal fun List<LikeNotificationProfile>.toComparableList(
        startIndex: Int = 0
    ): List<LikeNotificationProfileSortable> {
        return mapIndexed { index, profile -> profile.toLikeNotificationProfileSortable(index + startIndex) }
    }

    internal fun List<LikeNotificationProfileSortable>.toLikeNotificationProfileList(): List<LikeNotificationProfile> {
        return map { it.toLikeNotificationProfile() }
    }

    interface View : Presenter.View {
        fun setTabBadge(tab: NotificationsTab, count: Int)
        fun showExpandedLikesView()
        fun showExpandedV3LikesView()
        fun showLikesView()
        fun showMatchesView()
        fun showCommunityView()
        fun updateLikesList(notifications: List<LikeNotificationProfile>, lastId: Long, isVisible: Boolean)
        fun updateCommunityList(notifications: List<Notification>, lastId: Long)
        fun updateMatchesList(notifications: List<Notification>, lastId: Long)
        fun displayErrorScreen()
        fun hideErrorScreen()
        fun showErrorMessageAndRefresh()
        fun displayEmptyNotificationsScreen(tab: NotificationsTab)
        fun hideEmptyNotificationsScreen()
        fun increaseBadge(tab: NotificationsTab)
        fun decreaseBadge(tab: NotificationsTab)
        fun onTabSelected(): Observable<NotificationsTab>
        fun currentTab(): NotificationsTab
        fun onLikeRefreshRequested(): Observable<Long>
        fun onMatchesRefreshRequested(): Observable<Long>
        fun onCommunityRefreshRequested(): Observable<Long>
        fun showSpotlightProfile(profile: LikeNotificationProfile)
        fun showExpandedProfile(profile: LikeNotificationProfile)
        fun showExpandedV3Profile(profile: LikeNotificationProfile)
        fun onLikeBackUserClicked(): Observable<LikeNotificationProfile>
        fun onSkipUserClicked(): Observable<LikeNotificationProfile>
        fun animateSwipeBackSpotlightProfile()
        fun showMatchDialog(match: NewMatch)
        fun removeFirstProfileFromList()
        fun showSpotlightQuarterSheet()
        fun onRewindClicked(): Observable<LikeNotificationProfile>
        fun showRewindButton(show: Boolean = false)
        fun showRewindToolTip(show: Boolean = false)
        fun showPurchaseRewind()
        fun onSeeAllYourLikesClick(): Observable<Unit>
        fun showViewYourLikesButton(show: Boolean = true)
        fun navigateToSpotlightLikesYou()
        fun hideAdBanner()
        fun setupAppLovinAd(adUnitId: String)
        fun showPPP(origin: String)
        fun displaySeeAllYourLikesForFreeUser(likesCount: Int)
        fun hideSeeAllYourForFreeUser()
        fun displaySeeAllYourLikesForPremiumUser()
        fun hideSeeAllYourLikesForPremiumUser()
        fun setRefreshing(isRefreshing: Boolean)
        fun displayOutOfSwipesScreen()
    }
}

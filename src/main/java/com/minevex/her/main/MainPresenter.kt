/*
 * Drives the main screen once a view attaches, starting a fixed set of checks and subscriptions
 * that read the stored user, AB tests, remote config and stored flags, then call back into the
 * view. Slow work runs inside bg blocks and view calls inside ui blocks, both taken from the
 * Presenter base with the given ThreadSpec, while streams are registered through
 * subscribeUntilDetached. The streams share mutable state: the tab relay writes currentBottomTab,
 * which the badge logic reads so that the tab already on screen gets no badge. onResume separately
 * shows and clears the inappropriate-content warning.
 */
package com.minevex.her.main

import com.minevex.corecontracts.clock.FeatureExpirationTimer
import com.minevex.corecontracts.gdpr.AdConsentManagerLegacy
import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.remoteconfig.EnableMarketingOptInScreen
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.HerBottomBarViewPresenter
import com.minevex.her.PostPurchaseObservable
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.account.RetrofitAccountsService
import com.minevex.her.models.abtests.ABTests
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.notifications.FcmToken
import com.minevex.her.models.notifications.UnreadNotificationCounts
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.notifications.NotificationsCounter
import com.minevex.her.premium.SubscriptionDomainService
import com.minevex.her.profiles.RetrofitProfilesService
import java.util.Timer
import java.util.TimerTask
import rx.Observable
import rx.schedulers.Schedulers

class MainPresenter(
    private val userLocalRepository: UserLocalRepository,
    private val subscriptionDomainService: SubscriptionDomainService,
    private val abTestsService: ABTestsService,
    private val analyticsService: AnalyticsService,
    private val accountsService: RetrofitAccountsService,
    private val profileService: RetrofitProfilesService,
    private val storedVariables: StoredVariables,
    private val adConsentManagerLegacy: AdConsentManagerLegacy,
    private val postPurchaseObservable: PostPurchaseObservable,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val syncPreferences: SyncPreferences,
    private val featureExpirationTimer: FeatureExpirationTimer,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<MainPresenter.View>(threadSpec) {

    /**
     * The getter re-reads the repository on every access, so each use may return a fresh copy;
     * checkInappropriateWarning reads it several times in a row.
     */
    private val user: NewUser
        get() = userLocalRepository.retrieveUser()

    /**
     * Holds the most recent counters received in observeUnreadNotifications.
     */
    private var unreadNotificationsCount: UnreadNotificationCounts = UnreadNotificationCounts()
    /**
     * Counts the delayed tier retries already scheduled; nothing here resets it, so the presenter
     * schedules at most five retries over its lifetime.
     */
    private var tierFetchingRetries = 0
    /**
     * Starts at MEET and then follows currentTabRelay; the badge logic compares against it to skip
     * badging the visible tab.
     */
    private var currentBottomTab = HerBottomBarViewPresenter.BottomNavTabs.MEET


    /**
     * Holds the callbacks the presenter drives, plus the relays it subscribes to for tab changes,
     * consent answers, push tokens and analytics events.
     */
    interface View : Presenter.View {
        val currentTabRelay: Observable<HerBottomBarViewPresenter.BottomNavTabs>

        fun runAttestation(user: NewUser)

        fun navigateToEditProfile()

        fun showOffensiveContentMessage()
        fun showMarketingOptIn()
        fun showCmpDialog()

        fun displayNotificationBadgeWithValue(unreadItems: Int)
        fun clearNotificationsBadge()
        fun displayConversationsBadgeWithValue(unreadItems: Int)
        fun clearConversationsBadge()
        fun displayLikesBadgeWithValue(unreadItems: Int)
        fun displayLikedMeTab()
        fun displayConsolidatedLikesTab()
        fun clearLikesBadge()
        fun hasUserConsentRelay(): Observable<Boolean>
        fun onUserCameBackFromChat(): Observable<Unit>
        fun onFcmPushTokenObtained(): Observable<FcmToken>
        fun trackEventRelay(): Observable<AnalyticsEvent>
        fun refreshMeetTab()
        fun refreshMeetTabForThirstMode()
        fun triggerFeelingCreationScreen()
    }

    /**
     * Runs on every resume, not only on attach, so a flag saved while the app was away is shown on
     * the next resume.
     */
    fun onResume(view: MainPresenter.View) = checkInappropriateWarning(view)

    /**
     * Most of these calls only schedule bg work or subscriptions, so the order here does not fix
     * the order in which their results reach the view.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        observeUserConsent(view)
        checkIfNeedsToGiveCmpConsent(view)
        checkAbTests(view)
        checkUserProfilePhoto(view)
        observeCurrentTab(view)
        observeUnreadNotifications(view)
        fetchTieredFeatureList(view)
        trackEvent(view)
        refreshPushToken(view)
        checkAttestation(view)
        observePostPurchaseActions(view)
    }

    /**
     * Each AB test emission decides both the liked-me tab and the feelings prompt; errors are
     * swallowed by the empty handler.
     */
    private fun checkAbTests(view: MainPresenter.View) {
        bg {
            subscribeUntilDetached(
                abTestsService.abTests(),
                { abTests ->
                    setDiscoverLikedMeTab(view, abTests)
                    triggerFeelingsCreation(view, abTests)
                },
                { }
            )
        }
    }

    /**
     * The marketing opt-in takes precedence, so at most one of the two dialogs is shown per
     * attach. Example: flag on, both marketing consents false and opt-in not yet seen shows the
     * opt-in and skips the CMP dialog even when needsAdConsent is true.
     */
    private fun checkIfNeedsToGiveCmpConsent(view: MainPresenter.View) {
        bg {
            val hasAnyMarketingConsent =
                user.marketingEmailsAllowed || user.marketingNotificationsAllowed
            val shouldShowMarketingOptIn =
                remoteConfigRepository.getFlagValue(EnableMarketingOptInScreen) &&
                        !hasAnyMarketingConsent &&
                        !storedVariables.hasSeenMarketingOptIn()

            if (shouldShowMarketingOptIn) {
                // Marked before the view call, so the opt-in is never offered twice even if the
                // screen fails to appear.
                storedVariables.markHasSeenMarketingOptIn()

                ui {
                    view.showMarketingOptIn()
                }
            } else if (adConsentManagerLegacy.needsAdConsent) {
                ui {
                    view.showCmpDialog()
                }
            }
        }
    }

    /**
     * Runs on the attaching thread rather than in bg; an EMPTY profile image sends the user
     * straight to profile editing.
     */
    private fun checkUserProfilePhoto(view: View) = when {
        userLocalRepository.retrieveUser().profile.profileImage == NewProfileImage.EMPTY -> view.navigateToEditProfile()
        else -> Unit
    }

    /**
     * Only the failure path does anything: the success value is ignored and an error schedules a
     * delayed retry.
     */
    private fun fetchTieredFeatureList(view: View) {
        bg {
            subscribeUntilDetached(
                subscriptionDomainService.getPremiumTieredFeatures(),
                { },
                { error ->
                    error.printStackTrace()
                    retryFetchingTiers(view)
                }
            )
        }
    }

    // Schedules another fetch with a delay that grows with the retry count.
    private fun retryFetchingTiers(view: View) {
        // The delay grows linearly: retry 1 waits 8000 ms, retry 2 waits 16000 ms, up to 40000 ms
        // for the fifth, about 120 s in all; after that, errors are only printed.
        if (tierFetchingRetries < 5) {
            tierFetchingRetries++
            val timer = Timer()
            val millis = tierFetchingRetries * 8000L
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's thread; fetchTieredFeatureList moves its own work into
                    // bg again.
                    fetchTieredFeatureList(view)
                    timer.cancel()
                }
            }, millis)

        }
    }

    /**
     * Forwards every event from the view's relay to analytics for as long as the subscription
     * lasts.
     */
    private fun trackEvent(view: View) {
        subscribeUntilDetached(view.trackEventRelay()) {
            analyticsService.sendEvent(it)
        }

    }

    private fun refreshPushToken(view: MainPresenter.View) {
        // Read once per attach; every later token emission is compared against this snapshot,
        // which is not refreshed after a successful save.
        val currentToken: String = storedVariables.fcmPushToken
        subscribeUntilDetached(
            view.onFcmPushTokenObtained().filter { it.value.isNotEmpty() }) { token ->
            // Checking to see if the token changed from the stored one.
            if (currentToken != token.value) {
                // Sent on the io scheduler, and the stored token changes only after the server
                // call succeeds, so a failed call leaves the old value in place.
                accountsService.setFcmToken(token).subscribeOn(
                    Schedulers.io()
                ).subscribe({
                    storedVariables.fcmPushToken = token.value
                }, {
                    it.printStackTrace()
                })
            }
        }
    }

    private fun observeCurrentTab(view: MainPresenter.View) {
        subscribeUntilDetached(view.currentTabRelay) { currentTab ->
            this.currentBottomTab = currentTab
        }
    }

    /**
     * zipWith pairs the nth counters emission with the nth AB tests emission, so each badge update
     * waits for both.
     */
    private fun observeUnreadNotifications(view: MainPresenter.View) {
        subscribeUntilDetached(
            NotificationsCounter.unreadCounters()
                .zipWith(abTestsService.abTests(), { unreadCounters, abTest -> Pair(unreadCounters, abTest) })
                .subscribeOn(Schedulers.io())
        ) { (unreadEventsCounter, abTest) ->
            unreadNotificationsCount = unreadEventsCounter

            val unreadEvents = unreadEventsCounter.unreadEventsNotification.orDefault()
            // The events count badges the notifications tab only when enableHeronEventsScreen is
            // on, but a zero count clears that badge either way.
            if (unreadEvents > 0) {
                if (currentBottomTab != HerBottomBarViewPresenter.BottomNavTabs.NOTIFICATIONS && abTest.enableHeronEventsScreen) {
                    ui {
                        view.displayNotificationBadgeWithValue(unreadEvents)
                    }
                }
            } else {
                ui {
                    view.clearNotificationsBadge()
                }
            }

            val unreadNotifications =
                unreadEventsCounter.unreadNotifications.orDefault()
            if (unreadNotifications > 0) {
                // Plain notifications use the same badge only when the events screen is off.
                // Example: events screen on, 3 events and 5 notifications shows 3, and this branch
                // does nothing.
                if (currentBottomTab != HerBottomBarViewPresenter.BottomNavTabs.NOTIFICATIONS && !abTest.enableHeronEventsScreen) {
                    ui {
                        view.displayNotificationBadgeWithValue(unreadNotifications)
                    }
                }
            } else if (!abTest.enableHeronEventsScreen) {
                ui {
                    view.clearNotificationsBadge()
                }
            }

            val unreadConversations =
                unreadEventsCounter.unreadConversations.orDefault()
            if (unreadConversations > 0) {
                // A positive count while that tab is visible leaves the badge untouched; it is
                // neither shown nor cleared.
                if (currentBottomTab != HerBottomBarViewPresenter.BottomNavTabs.CONVERSATIONS) {
                    ui {
                        view.displayConversationsBadgeWithValue(unreadConversations)
                    }
                }
            } else {
                ui {
                    view.clearConversationsBadge()
                }
            }

            val unreadLikes =
                unreadEventsCounter.unreadLikes.orDefault()
            if (unreadLikes > 0) {
                if (currentBottomTab != HerBottomBarViewPresenter.BottomNavTabs.LIKED_ME) {
                    ui {
                        view.displayLikesBadgeWithValue(unreadLikes)
                    }
                }
            } else {
                ui {
                    view.clearLikesBadge()
                }
            }

        }
    }

    /**
     * Each consent answer from the view is recorded on bg, with later answers overriding earlier
     * ones.
     */
    private fun observeUserConsent(view: MainPresenter.View) {
        subscribeUntilDetached(view.hasUserConsentRelay()) { hasUserConsent ->
            bg {
                if (hasUserConsent) {
                    adConsentManagerLegacy.markConsentGranted()
                } else {
                    adConsentManagerLegacy.markConsentRejected()
                }
            }
        }
    }

    /**
     * Shows the message, tells the server it was shown (the result is ignored and errors are
     * printed) and removes the flag locally so the next resume skips it.
     */
    private fun checkInappropriateWarning(view: MainPresenter.View) {
        if (user.offensiveContentFlags.contains(INAPPROPRIATE_CONTENT_FLAG)) {
            ui {
                view.showOffensiveContentMessage()
            }

            profileService.patchInappropriateFlag(mapOf(INAPPROPRIATE_CONTENT_SHOWN to true))
                .subscribeOn(
                    Schedulers.io()
                )
                .subscribe({}, Throwable::printStackTrace)

            val updatedUser = user.copy(
                offensiveContentFlags = user.offensiveContentFlags - INAPPROPRIATE_CONTENT_FLAG
            )

            // The local save does not wait for the server patch, so the flag is dropped even if
            // that call fails.
            userLocalRepository.saveNewUser(updatedUser)
        }
    }

    /**
     * The default of true makes attestation run when no value is stored yet, and the flag is set
     * false right after posting the view call, whatever the attestation outcome.
     */
    private fun checkAttestation(view: View) {
        bg {
            if (syncPreferences.getBoolean("ATTESTATION_PENDING", true)) {
                ui { view.runAttestation(userLocalRepository.retrieveUser()) }
                syncPreferences.putBoolean("ATTESTATION_PENDING", false)
            }
        }
    }

    /**
     * Only the two refresh actions reach the view; any other action type is ignored. The view is
     * called directly, not inside ui.
     */
    private fun observePostPurchaseActions(view: View) {
        subscribeUntilDetached(postPurchaseObservable.observePostPurchaseAction(), { action ->
            when (action) {
                PostPurchaseActionType.REFRESH_MEET_TAB_FOR_THIRST_MODE -> view.refreshMeetTabForThirstMode()
                PostPurchaseActionType.REFRESH_MEET_TAB -> view.refreshMeetTab()
                else -> Unit
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Both tabs require enableSeeWhoLikedYou, and enableConsolidatedLikes picks between them, so
     * the two conditions never hold together and at most one tab is shown.
     */
    private fun setDiscoverLikedMeTab(view: View, abTest: ABTests) {
        ui {
            if (abTest.enableSeeWhoLikedYou && !abTest.enableConsolidatedLikes) {
                view.displayLikedMeTab()
            }

            if (abTest.enableSeeWhoLikedYou && abTest.enableConsolidatedLikes) {
                view.displayConsolidatedLikesTab()
            }
        }
    }

    /**
     * Converts days to milliseconds at 86400000 per day, so 7 days gives 604800000 ms; a negative
     * frequency turns the prompt off. The prompt shows only when the profile has no feelings and
     * the key has expired, and the key's time is updated right after, so the next prompt waits a
     * full period.
     */
    private fun triggerFeelingsCreation(view: View, abTest: ABTests) {
        val frequencyInMillis = abTest.feelingsFrequencyInDays * 86400000L
        if (userLocalRepository.retrieveUser().profile.feelings == null
            && frequencyInMillis >= 0
            && featureExpirationTimer.isKeyExpired("KEY_FEELINGS_STARTUP_TRIGGER", frequencyInMillis)
        ) {
            ui {
                view.triggerFeelingCreationScreen()
            }
            featureExpirationTimer.updateAccessedKeyTime("KEY_FEELINGS_STARTUP_TRIGGER")
        }

    }

    /**
     * The flag value looked for in offensiveContentFlags, and the key sent to the server when the
     * warning has been shown.
     */
    companion object {
        private const val INAPPROPRIATE_CONTENT_SHOWN = "inappropriate_content_banner_shown"
        private const val INAPPROPRIATE_CONTENT_FLAG = "inappropriate_content"
    }

}

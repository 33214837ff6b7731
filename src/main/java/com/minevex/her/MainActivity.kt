/*
 * Hosts the signed-in main screen: a bottom bar switches between a MeetView placed directly in a
 * FrameLayout and four tabs that show fragments in a second container. Incoming intents drive
 * navigation. Deep-link URIs are matched by substring, in a fixed order, to tabs, paywalls, sheets
 * or other activities; when an intent has no URI a deferred Branch link is used, and shared text
 * opens the feed composer. A MainPresenter is bound in onCreate and released in onDestroy. The
 * activity implements its View callbacks and feeds it through BehaviorRelays for tab changes,
 * analytics events, ad consent, the FCM token and returns from chat. Fused location updates end in
 * a Meet refresh, and likes in Meet can raise a push-permission prompt.
 */
package com.minevex.her

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxrelay.BehaviorRelay
import com.revenuecat.purchases.Purchases
import com.minevex.core_android.permission.GetPostNotificationStateUseCaseImpl
import com.minevex.core_android.permission.PermissionHandler
import com.minevex.corecontracts.chatinbox.ChatInboxUseCasesContracts
import com.minevex.corecontracts.gdpr.AdConsentManagerLegacy
import com.minevex.corecontracts.permission.PushNotificationPermissionState
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.hideAllFragments
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.showSnackBar
import com.minevex.coreui.extensions.switchFragment
import com.minevex.coreui.modal.CustomFloatingSnackbar
import com.minevex.coreui.modal.HerBottomSheetFragment
import com.minevex.coreui.modal.HerModalDialog
import com.minevex.coreui.modal.PendingVerificationDialog
import com.minevex.coreui.modal.YouHaveLikesWaitingDialog
import com.minevex.coreui.navigator.FragmentRoute
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.navigator.RequestCode
import com.minevex.feature_alllikes.alllikes.AllLikesFragment
import com.minevex.feature_chat_inbox.inbox.InboxFragment
import com.minevex.feature_events.list.EventListFragment
import com.minevex.feature_memberhub.membershub.MemberHubTabFragment
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.analytics.AndroidAnalytics
import com.minevex.her.analytics.BranchHer
import com.minevex.her.changelocation.ChangeLocationActivity
import com.minevex.her.databinding.ActivityMainBinding
import com.minevex.her.extensions.isLocationGranted
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.extensions.showSystemSettingsForApp
import com.minevex.her.feed.FeedWrapperActivity
import com.minevex.her.feed.v3.communities.CommunityPickerView
import com.minevex.her.gdpr.HerAdConsentManager
import com.minevex.her.location.ChangeLocationProvider
import com.minevex.her.location.GoogleLocationProvider
import com.minevex.her.location.LocationDomainService
import com.minevex.her.main.MainPresenter
import com.minevex.her.maintenance.ApiHealthCheck
import com.minevex.her.meet.MeetView
import com.minevex.her.meet.SwipesCountReachedListener
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventOpenMain
import com.minevex.her.models.analytics.EventShowTryFeelingsSheet
import com.minevex.her.models.analytics.EventTooltipFeelings
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.getCurrentTimeSeconds
import com.minevex.her.models.location.LatLon
import com.minevex.her.models.notifications.FcmToken
import com.minevex.her.models.orDefault
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.notifications.NotificationsCounter
import com.minevex.her.permission.RequestPushNotificationDialogBuilder
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.profile.feelings.FeelingCreationActivity
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifier
import com.minevex.her.settings.AccountInformationActivity
import com.minevex.her.settings.FilterActivity
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.thirstmode.boost.BoostBottomSheet
import com.minevex.her.thirstmode.superlike.SuperLikeBottomSheet
import com.minevex.her.updates.HerStoreUpdater
import com.minevex.her.util.HerApplication
import com.minevex.her.util.isHttpDeepLink
import com.minevex.her.util.lastDataSegmentOrHost
import com.minevex.her.util.openOsNotificationSettingsForApp
import com.minevex.her.util.startComposer
import com.minevex.her.util.ui.HerBottomBarView
import com.minevex.her.verification.SuccessfulVerificationDialog
import com.minevex.her.verification.VerificationIntroActivity
import com.minevex.her.verification.VerificationRejectedActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.schedule
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Main host for the signed-in experience. It acts as the presenter's View, the Meet view's
 * bottom-sheet listener and the change-location provider, so many overrides here are callbacks
 * reached from those collaborators rather than from the activity lifecycle.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback,
    ChangeLocationProvider, DisplayBottomSheetListener,
    MainPresenter.View {

    /**
     * Owns the fine-location request. It is configured once in initLocationPermissionHandler, then
     * triggered from the Meet view prompt and asked again from the rationale dialog.
     */
    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var navigateToMeetWithPresetSelectedUseCase: NavigateToMeetWithPresetSelectedUseCase

    @Inject
    lateinit var feelingCreatedNotifier: FeelingCreatedNotifier

    @Inject
    lateinit var reviewUseCase: ReviewUseCase

    /**
     * Invoked in a coroutine on every resume that passes the logged-in check.
     */
    @Inject
    lateinit var trackAgeVerificationUseCase: TrackAgeVerificationUseCase

    /**
     * Only asked whether the app should open on the inbox, as the last fallback of the startup
     * routing in onCreate.
     */
    @Inject
    lateinit var chatInboxRowCountUsecase: ChatInboxUseCasesContracts.ChatInboxRowCountUseCase

    private lateinit var binding: ActivityMainBinding

    /**
     * Tab fragments start null and are created on first selection. The create helpers reuse an
     * existing instance except where a deep link or uri forces a new one.
     */
    private var allLikesFragment: AllLikesFragment? = null
    private var eventsFragment: EventListFragment? = null
    private var chatInboxFragment: InboxFragment? = null
    private var memberHubTabFragment: MemberHubTabFragment? = null
    private var herBottomSheetFragment: HerBottomSheetFragment? = null

    /**
     * Each BehaviorRelay remembers its latest value and replays it to a new subscriber. Values
     * pushed here stay available through the read-only Observable overrides below even to a later
     * subscriber.
     */
    private val hasUserConsentRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val trackEventRelay: BehaviorRelay<AnalyticsEvent> = BehaviorRelay.create()
    private val getCurrentTabRelay: BehaviorRelay<HerBottomBarViewPresenter.BottomNavTabs> =
        BehaviorRelay.create()
    private val onPushTokenObtained: BehaviorRelay<FcmToken> = BehaviorRelay.create()
    private val onUserCameBackFromChat: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * Shared with the presenter, and also read and written by the Meet push-permission prompt to
     * enforce its display cadence.
     */
    private val storedVariables = SharedPreferencesStoredVariables()

    /**
     * Resolved on first access, which happens while the presenter field below is being
     * constructed.
     */
    private val abTestsService: ABTestsService by lazy { HerApplication.instance.abTestsService }

    private val adConsentManagerLegacy: AdConsentManagerLegacy by lazy { HerAdConsentManager }

    override fun trackEventRelay(): Observable<AnalyticsEvent> = trackEventRelay

    override val currentTabRelay: Observable<HerBottomBarViewPresenter.BottomNavTabs>
        get() = getCurrentTabRelay

    override fun hasUserConsentRelay(): Observable<Boolean> {
        return hasUserConsentRelay
    }

    private val swipesReachListener = object : SwipesCountReachedListener {
        // Anchors the discover tooltip to the tab at index 1 of the bottom bar.
        override fun onFiveSwipesReached() {
            HerTooltip(this@MainActivity)
                .showDiscoverBottomTabTooltip(bottomBarView.getTabView(index = 1))
        }
    }

    // Registered for the "go to messages" broadcast while the activity is resumed
    private val targetReceiver by lazy {
        // The lazy delegate keeps one receiver instance, so onPause unregisters exactly the object
        // that onResume registered.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                bottomBarView.selectTab(HerBottomBarViewPresenter.BottomNavTabs.CONVERSATIONS, null)
            }
        }
    }
    private val presenter = MainPresenter(
        userLocalRepository = userLocalRepository,
        subscriptionDomainService = HerApplication.instance.subscriptionsDomainService,
        abTestsService = abTestsService,
        analyticsService = AndroidAnalytics(HerApplication.instance.retroCalls.analyticsService),
        accountsService = HerApplication.instance.retroCalls.buildRetrofitAccountsService(),
        profileService = HerApplication.instance.retroCalls.profilesService,
        storedVariables = storedVariables,
        adConsentManagerLegacy = adConsentManagerLegacy,
        postPurchaseObservable = HerApplication.instance,
        remoteConfigRepository = HerApplication.instance.remoteConfigRepository,
        syncPreferences = HerApplication.instance.syncPreferences,
        featureExpirationTimer = HerApplication.instance.featureExpirationTimer,
        threadSpec = HerApplication.instance.threadSpec,
    )

    private var showLikedMeFragment = false
    private var meetView: MeetView? = null
    /**
     * Set by the presenter through displayConsolidatedLikesTab. The startup coroutine in onCreate
     * reads it once to choose between the likes tab and the Meet preset.
     */
    private var showConsolidatedLikesFragment = false

    /**
     * These getters read binding on every call, so they only work after onCreate has inflated it;
     * earlier access throws because binding is lateinit.
     */
    private val bottomBarView get() = binding.bottomBarView
    private val container: FrameLayout get() = binding.container
    private val analyticsService get(): AnalyticsService = HerApplication.instance.androidAnalytics
    private val userLocalRepository get() = HerApplication.instance.userLocalRepository

    /**
     * Registered in onCreate. launchPostNotificationsPermissionRequest checks isInitialized
     * because it is public and could run before that.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Order matters here. The binding must exist before the presenter or any bottom-bar call, and
     * the tab listener is installed before the first selectTab. Intents are processed only after
     * MEET is selected, so a deep link can switch away from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        presenter.onViewAttached(this)
        initLocationPermissionHandler()

        bottomBarView.setTabSelectedListener(object : HerBottomBarView.TabSelectedListener {
            // Every tab change passes through here. The tab is pushed to the relay and the Meet
            // view is told whether it is hidden. Then either the Meet view is rebuilt in the plain
            // container, or a fragment is switched into mainFragmentContainer.
            override fun onTabSelected(selectedTab: HerBottomBarViewPresenter.BottomNavTabs, uri: String?) {
                getCurrentTabRelay.call(selectedTab)
                meetView?.onHiddenChange(hidden = selectedTab != HerBottomBarViewPresenter.BottomNavTabs.MEET)
                when (selectedTab) {
                    HerBottomBarViewPresenter.BottomNavTabs.MEET -> {
                        // When the bar already reports MEET as current, the existing view is
                        // refreshed first. addMeetView then replaces it with a fresh MeetView
                        // carrying the optional deep-link uri.
                        if (bottomBarView.currentTab == HerBottomBarViewPresenter.BottomNavTabs.MEET) {
                            refreshMeetView()
                        }
                        addMeetView(uri = uri)
                    }
                    HerBottomBarViewPresenter.BottomNavTabs.LIKED_ME -> {
                        configureFragmentTab()
                        createAllLikesFragment()
                        // The !! relies on createAllLikesFragment having just filled the field.
                        this@MainActivity.switchFragment(R.id.mainFragmentContainer) {
                            allLikesFragment!!
                        }
                    }
                    HerBottomBarViewPresenter.BottomNavTabs.CONVERSATIONS -> {
                        configureFragmentTab()
                        // Passing false keeps an existing inbox fragment; only a deep link forces
                        // a new one.
                        createChatInboxFragmentIfNeeded(isDeepLink = false)
                        chatInboxFragment?.also {
                            this@MainActivity.switchFragment(R.id.mainFragmentContainer) {
                                it
                            }
                        }
                        // Opening the inbox clears its unread badge.
                        bottomBarView.clearConversationsBadge()
                    }

                    HerBottomBarViewPresenter.BottomNavTabs.NOTIFICATIONS -> {
                        configureFragmentTab()
                        createEventsFragment()
                        this@MainActivity.switchFragment(R.id.mainFragmentContainer) {
                            eventsFragment!!
                        }
                    }
                    HerBottomBarViewPresenter.BottomNavTabs.PROFILE -> {
                        configureFragmentTab()
                        // A non-null uri makes createMemberHubTabFragment build a new fragment for
                        // that uri. If the navigator returns some other type, the field becomes
                        // null and no switch happens.
                        createMemberHubTabFragment(uri)
                        memberHubTabFragment?.also {
                            this@MainActivity.switchFragment(R.id.mainFragmentContainer) { it }
                        }
                    }
                }
            }
        })
        // The open-main event is sent only when a positive user id is set.
        if (HerApplication.instance.userId > 0) {
            analyticsService.sendEvent(event = EventOpenMain())
        }
        bottomBarView.selectTab(tab = HerBottomBarViewPresenter.BottomNavTabs.MEET, uri = null)

        // A launch intent is checked for both a deep link and shared text. onNewIntent, by
        // contrast, handles only the first match.
        processDeepLinkIfAny(intent = intent)
        processExternalPostAction(intent = intent)
        // registerForActivityResult must be called before the activity reaches STARTED, hence this
        // call in onCreate.
        buildRequestPermissionLauncher()
        fetchPushToken()
        lifecycleScope.launch {
            // Collected for as long as the lifecycle scope lives, so each created feeling
            // schedules the saved tooltip.
            feelingCreatedNotifier.onFeelingCreated.collect { showFeelingSavedTooltip() }
        }
        // Startup routing picks at most one destination, in priority order: the preset or likes
        // redirect, then the review screen, then the inbox. Example: if the preset check is true
        // and the presenter has already flagged consolidated likes, LIKED_ME opens and the review
        // check is never made.
        lifecycleScope.launch {
            if (navigateToMeetWithPresetSelectedUseCase.shouldNavigate()) {
                if (showConsolidatedLikesFragment) {
                    bottomBarView.selectTab(HerBottomBarViewPresenter.BottomNavTabs.LIKED_ME, null)
                } else {
                    bottomBarView.selectTab(
                        tab = HerBottomBarViewPresenter.BottomNavTabs.MEET,
                        uri = "her://meet/preset/8",
                    )
                }

            } else if (reviewUseCase.shouldDisplayReview()) {
                navigator.navigate(activity = this@MainActivity, NavigatorRoutes.ReviewScreen)
            } else if (chatInboxRowCountUsecase.shouldLaunchAppOnTheInbox()) {
                bottomBarView.selectTab(HerBottomBarViewPresenter.BottomNavTabs.CONVERSATIONS, null)
            }
        }
        setBackPressedNavigation()
    }

    override fun onStart() {
        super.onStart()
        BranchHer.Wrapper.initializeForActivity(this)
        // The callback registered here hands the current intent to Branch as a deferred deep link
        // and closes the activity; onStop calls clearLogout to pair with it.
        HerApplication.instance.sessionManager.loggedOut {
            BranchHer.Wrapper.deferDeeplink(intent)
            finish()
        }
        // Location is requested on every start, but fetchLocation does nothing unless location
        // permission is granted.
        fetchLocation()
    }

    override fun onResume() {
        super.onResume()
        // A logged-out resume skips everything below, including receiver registration, which is
        // why onPause tolerates an unregister failure.
        if (!HerApplication.instance.isLoggedIn()) return
        presenter.onResume(this)
        HerStoreUpdater.check(activity = this)
        requestNotificationsAndUpdateCount()

        // RECEIVER_NOT_EXPORTED stops the receiver from accepting broadcasts sent by other apps.
        ContextCompat.registerReceiver(
            this, targetReceiver, IntentFilter("com.minevex.her.GO_MESSAGES"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        checkVerificationStatus()
        lifecycleScope.launch {
            trackAgeVerificationUseCase()
        }
    }

    override fun onPause() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as after a logged-out resume; runCatching swallows it.
        runCatching { unregisterReceiver(targetReceiver) }
        super.onPause()
    }

    override fun onStop() {
        HerApplication.instance.sessionManager.clearLogout()
        super.onStop()
    }

    override fun onDestroy() {
        presenter.onViewDetached(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the first matching branch runs. A deep link wins over shared text, and the SHOW_PPP
        // extra opens the purchase screen only when neither is present.
        when {
            hasDeepLink(intent) -> processDeepLinkIfAny(intent = intent)
            hasExternalPostAction(intent = intent) -> processExternalPostAction(intent = intent)
            intent.getBooleanExtra("SHOW_PPP", false) -> displayPurchaseScreen(source = "main-intent")
        }
    }

    override fun startChangeLocationFlow() {
        // Users who already have CHANGE_LOCATION get the picker for a result, handled in
        // onActivityResult. Others go to the purchase screen with CHANGE_LOCATION passed as the
        // initial feature.
        if (userLocalRepository.retrieveUser().has(KnownPremiumFeatures.CHANGE_LOCATION)) {
            startActivityForResult(
                Intent(this, ChangeLocationActivity::class.java),
                RequestCode.CHANGE_LOCATION.id
            )
        } else {
            startActivity(
                PremiumPurchaseActivity.getIntent(
                    this, "location-title-meet",
                    KnownPremiumFeatures.CHANGE_LOCATION, ""
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // COMMUNITY_UPDATED is checked first. Every other request code is acted on only for
        // RESULT_OK, and unknown codes fall through with no effect.
        if (requestCode == RequestCode.COMMUNITY_UPDATED.id && resultCode == Activity.RESULT_OK) {
            findViewById<CommunityPickerView>(R.id.communityPickerView)?.requestRefresh()
        } else if (resultCode == Activity.RESULT_OK) {
            when {
                requestCode == RequestCode.CHANGE_LOCATION.id -> {
                    // A location change refreshes Meet only when Meet is the tab on screen.
                    if (bottomBarView.currentTab == HerBottomBarViewPresenter.BottomNavTabs.MEET) {
                        refreshMeetView()
                    }
                }
                requestCode == RequestCode.CHANGE_FILTERS.id -> {
                    // Filter changes also invalidate the options menu, and Meet is refreshed
                    // whatever the current tab is.
                    invalidateOptionsMenu()
                    refreshMeetView()
                }
                requestCode == GoogleLocationProvider.LOCATION_SETTING_CHANGED -> fetchLocation()
                requestCode == RequestCode.CHAT_ACTIVITY.id -> {
                    // Observers are told about the return from chat even when no conversation came
                    // back.
                    onUserCameBackFromChat.call(Unit)
                    val conversation = data?.extras?.get("extra_conversation") as? Conversation
                    conversation?.let { conv ->
                        val inboxId = conv.id
                        val chatId = conv.message
                        // The inbox is updated only while its fragment is attached and has not
                        // saved its state; otherwise the change is dropped.
                        chatInboxFragment?.takeIf { it.isAdded && !it.isStateSaved }
                            ?.updateConversation(id = inboxId, lastMessage = chatId)
                    }
                }
                requestCode == RequestCode.PHOTO_FACE_REQUIRED_SUCCESS_REQUEST_CODE.id -> showSnackBar(
                    messageText = getString(R.string.your_photo_has_been_added)
                )
            }
        }
    }

    private fun checkVerificationStatus() {
        // The when takes the first true flag. The priority is therefore terms of use, then the
        // missing face photo, then the verified dialog, then the rejected screen. The initial
        // alert, or no flag at all, does nothing.
        val status = userLocalRepository.retrieveUser().verifiedStatus
        when {
            status.showTermsOfUse -> navigator.navigate(activity = this, NavigatorRoutes.TermsOfUse)
            status.showNoFaceAlert -> navigator.navigate(activity = this, NavigatorRoutes.FacePhotoRequiredScreen)
            status.showVerifiedAlert -> SuccessfulVerificationDialog(context = this).show {  }
            status.showRejectedAlert -> startActivity(Intent(this, VerificationRejectedActivity::class.java))
            status.showInitialAlert -> Unit
        }
    }

    override fun onFcmPushTokenObtained(): Observable<FcmToken> = onPushTokenObtained

    override fun onUserCameBackFromChat(): Observable<Unit> = onUserCameBackFromChat

    fun showFeelingSavedTooltip() {
        // The analytics event is emitted at once. The tooltip waits 2500 ms and is skipped if the
        // bottom bar has no tab view at index 4.
        trackEventRelay.call(EventTooltipFeelings())
        Timer().scheduleOnUiThread(delayMillis = 2500L) {
            bottomBarView.getTabView(index = 4)?.let {
                HerTooltip(context = this@MainActivity).showFeelingSavedTooltip(view = it)
            }
        }
    }

    private fun buildRequestPermissionLauncher() {
        // The result callback is empty, so the grant or denial is not acted on here.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    }

    @SuppressLint("InlinedApi")
    fun launchPostNotificationsPermissionRequest() {
        if (::requestPermissionLauncher.isInitialized) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun showOffensiveContentMessage() {
        CustomFloatingSnackbar(
            getString(R.string.we_ve_removed_a_photo_for_terms),
            R.drawable.warning_alert_exclamation_black,
        ).start(containerView = container)
    }

    override fun runAttestation(user: NewUser) {
        HerPlayIntegrityApi().start(this, user)
    }

    override fun displayLikedMeTab() {
        showLikedMeFragment = true
    }

    override fun displayConsolidatedLikesTab() {
        showConsolidatedLikesFragment = true
    }

    /**
     * Builds the like-triggered push prompt. The allow button opens the OS notification settings
     * when the permission is permanently denied, because the system request would no longer be
     * shown then. For every other state it launches the system request.
     */
    private fun buildPushNotificationPermissionDialog(
        imageUrl: String?,
        name: String?,
        status: PushNotificationPermissionState
    ): AlertDialog {
        return RequestPushNotificationDialogBuilder(this).setImageUrl(imageUrl.orEmpty())
            .setTitleMessage(getString(R.string.dont_miss_out_on, name))
            .setDescriptionMessage(getString(R.string.want_to_be_notified_when_they_like_you_back))
            .setAllowClick {
                when (status) {
                    PushNotificationPermissionState.PERMANENTLY_DENIED -> openOsNotificationSettingsForApp()
                    else -> requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            .build()
            .apply {
                // The prompt is recorded only when the dialog actually appears, and that stored
                // record feeds the cadence check in setMeetPushPermissionListener.
                setOnShowListener { storedVariables.recordMeetPushPermissionPromptShown() }
            }
    }


    private fun refreshMeetView() {
        meetView?.requestRefresh()
    }

    @SuppressLint("MissingPermission")
    fun fetchLocation() {
        if (isLocationGranted()) {
            getLocationUpdates(GoogleLocationProvider(activity = this))
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocationUpdates(googleLocationProvider: GoogleLocationProvider) {
        val service = LocationDomainService(googleLocationProvider)
        service
            .getFusedLocation()
            .map {
                LatLon(
                    latitude = it.lat,
                    longitude = it.lon,
                    lastUpdated = getCurrentTimeSeconds(),
                    city = it.city,
                    country = it.country,
                    accuracy = it.accuracy,
                    isMock = it.isMock,
                )
            }
            .doOnNext {
                HerApplication.instance.updateLoc(loc = it)
            }
            .flatMap {
                googleLocationProvider.saveDeviceLocation(latestLatLon = it)
            }
            .filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    refreshMeetView()
                },
                {
                    Timber.w("Error getting location update: ${it.message}")
                    refreshMeetView()
                }
            )
    }

    private fun displayPurchaseScreen(
        source: String,
        initialFeature: KnownPremiumFeatures = KnownPremiumFeatures.NONE,
        uri: Uri? = null
    ) {
        // Opens the purchase screen for the given source and initial feature, then tracks the open
        // under the same source.
        startActivity(PremiumPurchaseActivity.getIntent(this, source, initialFeature))
        analyticsService.trackPremiumOpened(origin = source)
    }

    fun requestNotificationsAndUpdateCount() {
        // On success the unread-like count is stored in syncPreferences under
        // KEY_UNREAD_LIKE_NOTIFICATIONS, with orDefault supplying a value when the response has
        // none. On failure an API health check runs against this activity.
        NotificationsCounter.refreshCounters(
            onSuccess = {
                HerApplication.instance.syncPreferences.putInt(
                    "KEY_UNREAD_LIKE_NOTIFICATIONS", it.unreadLikeNotifications.orDefault()
                )
            },
            onError = {
                ApiHealthCheck.runHealthCheck(this)
            }
        )
    }

    private fun processDeepLinkIfAny(intent: Intent?) {
        // When the intent has no data URI, a non-empty deferred Branch link is opened as an
        // ACTION_VIEW intent and then cleared, so it fires only once.
        intent?.data?.also {
            // Matching is by substring and the first match wins, so the order settles overlaps. A
            // URI containing both premium and offer goes to the premium paywall; one containing
            // both boost and wildflower shows the boost sheet. Anything unmatched selects the tab
            // that findForDeepLink returns for the last data segment or host.
            when {
                isPremiumDeepLink(dataUri = it) -> {
                    // HTTP links and app-scheme links carry the feature in different path shapes;
                    // see the two handlers below.
                    if (intent.isHttpDeepLink()) processHttpPremiumDeepLink(dataUri = it)
                    else processInternalPremiumDeepLink(dataUri = it)
                }

                // The whole URI string, not a single query value, is passed as the offer token.
                hasOfferDeepLink(dataUri = it) -> openPaywallWithDiscount(offerId = it.toString())
                isAccountSettingsDeepLink(dataUri = it) -> AccountInformationActivity.start(context = this)
                isBoostsDeeplink(dataUri = it) -> showSafeDialog(BoostBottomSheet.getInstance("deeplink"))
                isWildflowerDeeplink(dataUri = it) -> {
                    // campaign_id may be absent, in which case null is passed to the sheet.
                    val campaignId = it.getQueryParameter("campaign_id")
                    showSafeDialog(SuperLikeBottomSheet.getInstance("deeplink", campaignId))
                }

                isVerificationDeepLink(dataUri = it) -> {
                    // Each verification state has its own destination; a verified user gets
                    // nothing.
                    when (userLocalRepository.retrieveUser().verifiedStatus.status) {
                        VerifiedStatus.Status.INITIAL -> startActivity(Intent(this, VerificationIntroActivity::class.java))
                        VerifiedStatus.Status.REJECTED -> startActivity(Intent(this, VerificationRejectedActivity::class.java))
                        VerifiedStatus.Status.PENDING -> PendingVerificationDialog(context = this).show {}
                        VerifiedStatus.Status.VERIFIED -> Unit
                    }
                }

                isFeedDeepLink(dataUri = it) -> handleFeedDeepLink(
                    dataUri = it,
                )

                isLikesTab(dataUri = it) -> bottomBarView.selectTab(HerBottomBarViewPresenter.BottomNavTabs.LIKED_ME, null)
                isProfileDeepLink(dataUri = it) -> {
                    // A my_profile URI that also mentions feelings shows the try-feelings sheet
                    // instead of the profile tab.
                    if (it.toString().contains("feelings")) {
                        displayTryFeelingsSheet()
                    } else {
                        bottomBarView.selectTab(
                            tab = HerBottomBarViewPresenter.BottomNavTabs.PROFILE,
                            uri = it.toString(),
                        )
                    }
                }
                // Both filter shortcuts open FilterActivity for CHANGE_FILTERS, so a confirmed
                // result refreshes Meet.
                isNearbyDeeplink(dataUri = it) -> startActivityForResult(Intent(this, FilterActivity::class.java), RequestCode.CHANGE_FILTERS.id)
                isOnlineNowDeeplink(dataUri = it) -> startActivityForResult(Intent(this, FilterActivity::class.java), RequestCode.CHANGE_FILTERS.id)
                isPresetDeepLink(dataUri = it) -> {
                    // The full URI is handed to the new MeetView as its deep link.
                    bottomBarView.selectTab(
                        tab = HerBottomBarViewPresenter.BottomNavTabs.MEET,
                        uri = it.toString(),
                    )
                }
                else -> bottomBarView.selectTab(tab = HerBottomBarViewPresenter.BottomNavTabs.findForDeepLink(deepLink = intent.lastDataSegmentOrHost()), uri = null)
            }
        } ?: BranchHer.Wrapper.getDeferredDeeplink()?.takeIf { it.isNotEmpty() }?.also {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            BranchHer.Wrapper.clearDeferredLink()
        }
    }

    /**
     * True for any intent that carries EXTRA_TEXT, whatever its action; processExternalPostAction
     * also requires ACTION_SEND.
     */
    private fun hasExternalPostAction(intent: Intent?) = intent?.hasExtra(Intent.EXTRA_TEXT) ?: false

    private fun processExternalPostAction(intent: Intent?) {
        when {
            // Shared text opens the feed and then the composer only under three conditions: the
            // action is ACTION_SEND, the text is non-empty after trimming spaces and control
            // characters, and the MIME type starts with text/. The composer receives the untrimmed
            // text; trimming only decides whether to go on.
            intent?.action == Intent.ACTION_SEND && intent.hasExtra(Intent.EXTRA_TEXT) ->
                intent.getStringExtra(Intent.EXTRA_TEXT)?.let { text ->
                    text.trim { it <= ' ' }
                        .takeIf { it.isNotEmpty() }
                        ?.also {
                            when {
                                intent.type?.startsWith("text/") == true -> {
                                    startActivity(Intent(this, FeedWrapperActivity::class.java))
                                    startComposer(sourceActivity = this, initialText = text)
                                }
                            }
                        }
                }
            else -> Unit
        }
    }

    private fun processInternalPremiumDeepLink(dataUri: Uri) {
        // The key query parameter becomes the paywall source, falling back to deep-link when it is
        // missing or empty.
        val key = dataUri.getQueryParameter("key").orEmpty().ifEmpty { "deep-link" }
        // Path shapes decide the arguments. Two segments, feature plus a digit string, give an
        // initial feature by id and no feature string; for example, segments feature and 7 give
        // fromId(7). A single segment is passed through as the feature string. Any other shape
        // passes null for both.
        val (initialFeature, feature) = when {
            dataUri.pathSegments.size == 2
                    && dataUri.pathSegments[0].equals("feature", ignoreCase = true)
                    && StringUtils.isNumeric(dataUri.pathSegments[1]) -> {
                KnownPremiumFeatures.fromId(id = dataUri.pathSegments[1].toInt()) to null
            }
            dataUri.pathSegments.size == 1 -> {
                null to dataUri.pathSegments[0]
            }
            else -> null to null
        }
        startActivity(
            PremiumPurchaseActivity.getIntent(
                this,
                key,
                initialFeature,
                feature
            )
        )
        analyticsService.trackPremiumOpened(key)
    }

    private fun processHttpPremiumDeepLink(dataUri: Uri) {
        val source = "deep-link"
        val initialFeature = when {
            // Only a three-segment path selects a feature, read from the numeric third segment;
            // for example, segments a, b and 4 give fromId(4). Any other length falls back to
            // NONE.
            dataUri.pathSegments.size == 3 -> KnownPremiumFeatures.fromId(dataUri.pathSegments[2].toInt())
            else -> KnownPremiumFeatures.NONE
        }
        displayPurchaseScreen(source = source, initialFeature, uri = dataUri)
        analyticsService.trackPremiumOpened(source)
    }

    private fun openPaywallWithDiscount(offerId: String) {
        startActivity(
            PremiumPurchaseActivity.getIntent(
                this,
                "deep-link",
                crmOfferToken = offerId,
            )
        )
        analyticsService.trackPremiumOpened("deep-link")
    }

    /**
     * The matchers below mostly test substrings of the full URI string, so scheme, host, path and
     * query all count. The profile and preset checks are case-sensitive, unlike the others.
     */
    private fun hasOfferDeepLink(dataUri: Uri) = dataUri.toString().toLowerCase().contains("offer")

    private fun isPremiumDeepLink(dataUri: Uri) = dataUri.toString().toLowerCase().contains("premium")

    /**
     * Compares only the last path segment, ignoring case; a null URI or a URI with no path yields
     * false.
     */
    private fun isCommunitiesDeepLink(dataUri: Uri?) =
        dataUri?.lastPathSegment?.toLowerCase() == "communities"

    private fun isFiltersDeepLink(dataUri: Uri?) = dataUri?.lastPathSegment?.toLowerCase() == "filters"

    private fun isProfileDeepLink(dataUri: Uri) =
        dataUri.toString().contains("my_profile")

    private fun isPresetDeepLink(dataUri: Uri) =
        dataUri.toString().contains("preset")

    /**
     * Matches on the host alone.
     */
    private fun isVerificationDeepLink(dataUri: Uri) =
        dataUri.host?.lowercase() == "verification"

    /**
     * Only the path is searched; the host is ignored.
     */
    private fun isFeedDeepLink(dataUri: Uri?) = dataUri?.path?.contains("feed", ignoreCase = true) ?: false

    private fun isAccountSettingsDeepLink(dataUri: Uri) =
        dataUri.toString().lowercase().contains("account_settings/account")

    private fun isBoostsDeeplink(dataUri: Uri) = dataUri.toString().contains("boost", ignoreCase = true)

    private fun isWildflowerDeeplink(dataUri: Uri) = dataUri.toString().contains("wildflower", ignoreCase = true)

    private fun hasNotificationsDeeplink(dataUri: Uri) = isMatchesTab(dataUri = dataUri) || isCommunitiesTab(dataUri = dataUri)

    private fun isCommunitiesTab(dataUri: Uri) = dataUri.toString().lowercase().contains("communities")

    private fun isMatchesTab(dataUri: Uri) = dataUri.toString().lowercase().contains("matches")

    private fun isLikesTab(dataUri: Uri) = dataUri.toString().lowercase().contains("likes")

    private fun hasDiscoverDeeplink(dataUri: Uri) = isWhoLikedMeDeeplink(dataUri = dataUri) || isWhoViewedMeDeepLink(dataUri = dataUri)

    private fun isWhoLikedMeDeeplink(dataUri: Uri) = dataUri.toString().lowercase().contains("likedme")

    private fun isNearbyDeeplink(dataUri: Uri) = dataUri.toString().lowercase().contains("nearby")

    private fun isOnlineNowDeeplink(dataUri: Uri) = dataUri.toString().lowercase().contains("online")

    private fun isWhoViewedMeDeepLink(dataUri: Uri) = dataUri.toString().lowercase().contains("view") || dataUri.toString().lowercase().contains("views")

    private fun createAllLikesFragment() {
        if (allLikesFragment == null) {
            allLikesFragment = AllLikesFragment.getInstance()
        }
    }

    private fun createEventsFragment() {
        if (eventsFragment == null) {
            eventsFragment = EventListFragment.getInstance()
        }
    }

    /**
     * A deep link always replaces the inbox fragment; otherwise an existing one is reused.
     */
    private fun createChatInboxFragmentIfNeeded(isDeepLink: Boolean) {
        if (chatInboxFragment == null || isDeepLink) {
            chatInboxFragment = InboxFragment.getInstance()
        }
    }

    /**
     * A non-null uri forces a new fragment built for that uri; with no uri, the cached one is
     * reused. The safe cast leaves the field null if the route yields another type.
     */
    private fun createMemberHubTabFragment(stringUri: String?) {
        if (memberHubTabFragment == null || stringUri != null) {
            navigator.getInstance(this, FragmentRoute.MemberHubTabRoute(stringUri)).also { fragment ->
                memberHubTabFragment = fragment as? MemberHubTabFragment
            }
        }
    }

    /**
     * Starts the feed activity, then 500 ms later, on the Timer's thread, sends an EventBus event
     * chosen by the last path segment. Example: a last segment of Filters lowercases to filters
     * and sends FeedFiltersDeeplink. Other segments send nothing.
     */
    private fun handleFeedDeepLink(
        dataUri: Uri?,
    ) {
        startActivity(Intent(this, FeedWrapperActivity::class.java))
        val timer = Timer()
        timer.schedule(500) {
            // Cancelling from inside the task stops the timer after this single run, so its thread
            // ends.
            timer.cancel()
            when {
                isCommunitiesDeepLink(dataUri = dataUri) -> EventBus.send(Event.CommunitiesDeepLink)
                isFiltersDeepLink(dataUri = dataUri) -> EventBus.send(Event.FeedFiltersDeeplink)
            }
        }
    }

    private fun setBackPressedNavigation() {
        // Back from any tab other than MEET returns to MEET; only from MEET does it finish the
        // activity.
        onBackPressedDispatcher.addCallback(owner = this) {
            if (bottomBarView.currentTab != HerBottomBarViewPresenter.BottomNavTabs.MEET) {
                bottomBarView.selectTab(tab = HerBottomBarViewPresenter.BottomNavTabs.MEET, uri = null)
            } else {
                finish()
            }
        }
    }

    private fun fetchPushToken() {
        // The token is pushed to the presenter-facing relay and handed to RevenueCat. Failures are
        // only logged, so neither receives a token in that case.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener {
                onPushTokenObtained.call(FcmToken(value = it))
                Purchases.sharedInstance.setPushToken(it)
            }
            .addOnFailureListener { error ->
                Timber.w(error)
            }
    }

    /**
     * Badge calls from the presenter are forwarded unchanged to the bottom bar.
     */
    override fun displayNotificationBadgeWithValue(value: Int) = binding.bottomBarView.displayNotificationBadgeWithValue(value)
    override fun clearNotificationsBadge() = binding.bottomBarView.clearNotificationsBadge()
    override fun displayConversationsBadgeWithValue(value: Int) = binding.bottomBarView.displayConversationsBadgeWithValue(value)
    override fun clearConversationsBadge() = binding.bottomBarView.clearConversationsBadge()
    override fun displayLikesBadgeWithValue(value: Int) = binding.bottomBarView.displayLikesBadgeWithValue(value)
    override fun clearLikesBadge() = binding.bottomBarView.clearLikesBadge()

    override fun displayTryFeelingsSheet() {
        // The primary action opens the add-feeling flow with source meet. Each outcome (displayed,
        // try_feelings, dismissed) is emitted on the analytics relay.
        HerBottomSheetFragment.getInstance(
            imageIconResource = R.drawable.crystall_ball_with_hands,
            titleResource = R.string.what_are_you_feeling_today,
            subtitleResource = R.string.try_feelings_nudge_description,
            primaryCallback = {
                navigator.navigate(this, NavigatorRoutes.AddFeelingFlow("meet"))
                trackEventRelay.call(EventShowTryFeelingsSheet(action = "try_feelings"))
            },
            secondaryCallback = {
                trackEventRelay.call(EventShowTryFeelingsSheet(action = "dismissed"))
            },
            primaryButtonResource = R.string.add_your_feelings_cta,
            secondaryButtonResource = R.string.not_now,
        ).also {
            showSafeDialog(dialogFragment = it, tag = HerBottomSheetFragment.TAG)
            trackEventRelay.call(EventShowTryFeelingsSheet(action = "displayed"))
            herBottomSheetFragment = it
        }
    }

    override fun triggerFeelingCreationScreen() {
        startActivity(FeelingCreationActivity.getIntent(this))
    }

    override fun showCmpDialog() {
        // Each user choice in the consent dialog is pushed to hasUserConsentRelay; errors are
        // ignored.
        HerApplication.instance.herAppLovin.showCmpForExistingUser(
            activity = this,
            onAnyUserAction = {
                hasUserConsentRelay.call(it)
            },
            onError = {}
        )
    }

    override fun showMarketingOptIn() {
        navigator.navigate(this, NavigatorRoutes.MarketingOptIn)
    }

    override fun navigateToEditProfile() {
        navigator.navigate(this, NavigatorRoutes.EditProfileScreen())
    }

    override fun refreshMeetTab() {
        // Reselecting MEET goes through the tab selection path. refreshMeetView then acts on
        // whichever meetView is current, which on other tabs is the existing view, if any.
        if (bottomBarView.currentTab == HerBottomBarViewPresenter.BottomNavTabs.MEET) {
            bottomBarView.selectTab(HerBottomBarViewPresenter.BottomNavTabs.MEET, null)
        }
        refreshMeetView()
    }

    override fun refreshMeetTabForThirstMode() {
        // Rebuilds the Meet view in place, with no tab change and no deep link.
        addMeetView(uri = null)
    }

    private fun onGrantedLocationPermission() {
        // On grant the current Meet view is told first. Location is then fetched, and
        // fetchLocation's permission check now passes.
        meetView?.onLocationGranted()
        fetchLocation()
    }

    private fun onShowRationaleForLocationPermission() {
        // Shown when the system reports that a rationale is due; the primary button asks again
        // through the permission handler.
        HerModalDialog
            .Builder()
            .setTitle(title = R.string.location_rationale_dialog_title)
            .setSubtitle(title = R.string.location_rationale_dialog_body)
            .setPrimaryButtonText(ctaText = R.string.rationale_dialog_allow_permission)
            .setPrimaryCallback { permissionHandler.askOnRationale() }
            .build()
            .displayModalDialog(context = this)
    }

    private fun onPermanentlyDeniedLocationPermission() {
        // After a permanent denial only the app's system settings can grant the permission, so the
        // button opens them.
        HerModalDialog
            .Builder()
            .setTitle(title = R.string.permanently_denied_dialog_title)
            .setSubtitle(title = R.string.location_permanently_denied_dialog_body)
            .setPrimaryButtonText(ctaText = R.string.permanently_denied_dialog_open_settings)
            .setPrimaryCallback { showSystemSettingsForApp() }
            .build()
            .displayModalDialog(context = this)
    }

    private fun initLocationPermissionHandler() {
        // Sets up the fine-location launcher during onCreate. A first denial is ignored, while a
        // rationale or a permanent denial each gets its own dialog.
        permissionHandler.initSinglePermissionLauncher(
            activity = this,
            permission = Manifest.permission.ACCESS_FINE_LOCATION
        )
        permissionHandler.onPermissionResult(
            onGranted = { onGrantedLocationPermission() },
            onFirstDeny = {},
            onShowRationale = { onShowRationaleForLocationPermission() },
            onPermanentlyDenied = { onPermanentlyDeniedLocationPermission() }
        )
    }

    private fun configureFragmentTab() {
        // Fragment tabs hide the Meet container and show the fragment container; addMeetView does
        // the reverse.
        container.visibility = View.GONE
        binding.mainFragmentContainer.visibility = View.VISIBLE
    }

    private fun addMeetView(uri: String?) {
        // Each call discards the previous MeetView and builds a new one. removeAllViewsInLayout
        // drops the children without requesting a layout pass; addView below requests one.
        container.removeAllViewsInLayout()
        container.visibility = View.VISIBLE
        binding.mainFragmentContainer.visibility = View.GONE
        hideAllFragments()

        MeetView(
            context = this,
            deepLinkUri = uri.orEmpty()
        ).apply {
            // The new view is wired to this activity before it is added: the swipe-threshold
            // tooltip, bottom-sheet callbacks, the location permission prompt and the
            // like-triggered push prompt.
            setMaxSwipesReached(swipesReachListener = swipesReachListener)
            setDisplayBottomSheetListener(displayBottomSheetListener = this@MainActivity)
            onPromptMeetViewLocationPermission = { permissionHandler.askSinglePermission(activity = this@MainActivity) }
            setMeetPushPermissionListener(meet = this)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            container.addView(this)
        }.also {
            // This is the only place meetView is assigned, so refreshes and hidden-state changes
            // always target the latest view.
            meetView = it
        }
    }

    fun navigateToWhoLikedMe() {
        bottomBarView.selectTab(HerBottomBarViewPresenter.BottomNavTabs.LIKED_ME, null)
    }

    private fun showYouHaveLikesWaitingDialog(result: Pair<List<String>, Int>) {
        trackYouHaveLikesWaitingDialog("displayed")
        val (imageUrls, totalWaiting) = result
        YouHaveLikesWaitingDialog.newInstance(photos = ArrayList(imageUrls), likesCounter = totalWaiting).also {
            it.onSeeWhoLikesYouClick { displayPurchaseScreen(source = "interstitial-liked-me", initialFeature = KnownPremiumFeatures.WHO_LIKED_YOU) }
            it.onDismissClick { trackYouHaveLikesWaitingDialog("dismissed") }
        }.also { showSafeDialog(dialogFragment = it) }
    }

    private fun trackYouHaveLikesWaitingDialog(value: String) = analyticsService.sendJsonEvent(
        AnalyticsEventDynamic(
            name = "interstitial-liked-me",
            additional = mapOf("action" to value)
        )
    )

    /**
     * After each like from Meet a push-permission dialog may appear. The stored cadence must allow
     * it, and the permission must not already be granted.
     */
    private fun setMeetPushPermissionListener(meet: MeetView) {
        meet.setLikesListener { profile ->
            if (!storedVariables.canShowMeetPushPermissionPromptByCadence()) return@setLikesListener
            when (val state = GetPostNotificationStateUseCaseImpl(this).invoke()) {
                PushNotificationPermissionState.GRANTED -> {}
                PushNotificationPermissionState.SHOULD_SHOW_EXPLANATION,
                PushNotificationPermissionState.SHOULD_LAUNCH_DIALOG,
                PushNotificationPermissionState.PERMANENTLY_DENIED -> {
                    // The dialog shows the liked profile's image and name, and the current
                    // permission state decides what its allow button does.
                    ui {
                        buildPushNotificationPermissionDialog(
                            imageUrl = profile.profileImage.url,
                            name = profile.name,
                            status = state,
                        ).show()
                    }
                }
            }
        }
    }

    companion object {
        const val DESTINATION: String = "destination"
    }
}

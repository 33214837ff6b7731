/*
 * The Android application object: it sets up app-wide SDKs when the process starts and acts as a
 * shared locator for user, location, profile and purchase state. Most SDK setup in onCreate runs
 * on IO coroutines launched in one MainScope held in the companion. onCreate then starts four
 * collectors that forward coroutine flows into RxJava relays, the meet profile repository and the
 * EventBus. User reads and writes go through the injected UserLocalRepository, and each write also
 * pushes the user and the last stored device location to the user status mediator. The network
 * services are built from the lateinit retroCalls, so they can only be used once injection has
 * filled it.
 */
package com.minevex.her.util

import com.facebook.FacebookSdk
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.core_android.applovin.HerAppLovin
import com.minevex.core_android.inappreview.InAppReviewHandler
import com.minevex.corecontracts.LocaleRepository
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.braze.BrazeAnalytics
import com.minevex.corecontracts.chat.AskForAppReviewUseCase
import com.minevex.corecontracts.chatinbox.ConversationRestoredUseCase
import com.minevex.corecontracts.clock.FeatureExpirationTimer
import com.minevex.corecontracts.match.NewMatchUseCase
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.PostPurchaseObservable
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.account.NetworkAccountsService
import com.minevex.her.analytics.AndroidAnalytics
import com.minevex.her.apiModels.HerSessionManager
import com.minevex.her.billing.BillingClientService
import com.minevex.her.billing.PaywallManagerProvider
import com.minevex.her.events.EventsDomainService
import com.minevex.her.events.RetrofitEventsService
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.feed.communities.Communities
import com.minevex.her.initialization.NewMeetProfilesRepositoryInitializer
import com.minevex.her.initialization.UserStatusMediatorInitializer
import com.minevex.her.location.GlobalLocation
import com.minevex.her.location.SelectedPlaceProvider
import com.minevex.her.location.SelectedPlaceStorage
import com.minevex.her.login.UserStorage
import com.minevex.her.login.instagram.InstagramLoginService
import com.minevex.her.login.instagram.NetworkInstagramAccessService
import com.minevex.her.login.phonenumber.NetworkLogInWithPhoneNumberService
import com.minevex.her.meet.HerSwipeInformationRepository
import com.minevex.her.meet.NewMeetProfilesRepository
import com.minevex.her.meet.ProfileRepository
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.accounts.AccountsService
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.AppsFlyerHer
import com.minevex.her.models.analytics.NotificationPermission
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.location.LatLon
import com.minevex.her.models.location.SelectedPlace
import com.minevex.her.models.login.phonenumber.LogInWithPhoneNumberService
import com.minevex.her.models.orDefault
import com.minevex.her.models.privacy.PrivacyService
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.notifications.NotificationsCounter
import com.minevex.her.premium.SubscriptionDomainService
import com.minevex.her.privacy.NetworkPrivacyService
import com.minevex.her.privacy.RetrofitPrivacyService
import com.minevex.her.settings.mediators.UserStatusMediator
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.network.RetroCalls
import com.minevex.her.util.network.UnauthorizedImpl
import com.minevex.her.verification.NetworkVerificationService
import com.minevex.her.verification.VerificationService

import dagger.hilt.android.HiltAndroidApp

import java.util.concurrent.Executors

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import rx.Observable

import timber.log.Timber

import androidx.startup.AppInitializer

/**
 * Implements GlobalLocation, ProfileRepository, UserStorage and PostPurchaseObservable by
 * delegating to shared preferences, injected repositories and the two relays below.
 */
@HiltAndroidApp
class HerApplication : Hilt_HerApplication(), GlobalLocation, ProfileRepository, UserStorage, PostPurchaseObservable {
    companion object {
        /**
         * Assigned in the constructor, so it exists before onCreate runs. Its injected fields stay
         * uninitialized until super.onCreate has run.
         */
        lateinit var instance: HerApplication
        /**
         * MainScope uses the main dispatcher, so launches that name no dispatcher run on the main
         * thread. Nothing in this class cancels the scope.
         */
        private var applicationScope: CoroutineScope = MainScope()
    }

    init {
        instance = this
    }

    @Inject
    lateinit var retroCalls: RetroCalls

    @Inject
    lateinit var sessionManager: HerSessionManager

    @Inject
    lateinit var userLocalRepository: UserLocalRepository

    @Inject
    lateinit var conversationRestoredUseCase: ConversationRestoredUseCase

    @Inject
    lateinit var swipeInformationRepository: HerSwipeInformationRepository

    @Inject
    lateinit var askForAppReviewUseCase: AskForAppReviewUseCase

    @Inject
    lateinit var newMatchUseCase: NewMatchUseCase

    @Inject
    lateinit var reportUseCase: ReportUseCase

    @Inject
    lateinit var postPurchaseNotifier: PostPurchaseNotifier

    @Inject
    lateinit var herAppLovin: HerAppLovin

    @Inject
    lateinit var appsFlyerHer: AppsFlyerHer

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var inAppReviewHandler: InAppReviewHandler

    @Inject
    lateinit var userStorage: UserLocalRepository

    @Inject
    lateinit var syncPreferences: SyncPreferences

    @Inject
    lateinit var unreadCountersNotifier: UnreadCountersNotifier

    @Inject
    lateinit var brazeAnalytics: BrazeAnalytics

    @Inject
    lateinit var localeRepository: LocaleRepository

    @Inject
    lateinit var featureExpirationTimer: FeatureExpirationTimer

    /**
     * Built on first access only, because it reads the injected retroCalls. Touching it before
     * injection throws for the uninitialized lateinit.
     */
    val abTestsService by lazy {
        ABTestsService(AndroidABTestsFileSerializer(this), retroCalls.abService, false)
    }

    val subscriptionsDomainService by lazy {
        SubscriptionDomainService(
            retroCalls.premiumService,
            BillingClientService,
            SharedPreferencesStoredVariables()
        )
    }

    /**
     * androidx.startup caches each initialized component, so this returns the instance the
     * initializer produced. The cast fails if the initializer returns another type.
     */
    val newMeetProfilesRepository: NewMeetProfilesRepository by lazy {
        AppInitializer.getInstance(this)
                .initializeComponent(NewMeetProfilesRepositoryInitializer::class.java) as NewMeetProfilesRepository
    }

    private val userMediator by lazy {
        AppInitializer.getInstance(this).initializeComponent(UserStatusMediatorInitializer::class.java) as UserStatusMediator
    }

    /**
     * Created eagerly at construction: a fixed pool of ten background threads.
     */
    val threadSpec: ThreadSpec = BgUiThreadSpec(Executors.newFixedThreadPool(10))
    /**
     * A PublishRelay keeps nothing, so subscribers only see users emitted after they subscribe.
     */
    val userRelay = PublishRelay.create<NewUser?>()
    val postPurchaseRelay = PublishRelay.create<PostPurchaseActionType>()

    /**
     * Every read goes back to the repository, and nothing is cached here. Assigning null is
     * ignored, so the user can only be cleared through removeUser.
     */
    var user: NewUser?
        get() = userLocalRepository.retrieveUser()
        set(update) {
            update?.let { updateUser(it) }
        }

    /**
     * The user is saved synchronously on the caller's thread. The mediator update then runs later
     * on IO with the location stored at that moment.
     */
    private fun updateUser(newUser: NewUser) {
        userLocalRepository.saveNewUser(newUser)
        applicationScope.launch(Dispatchers.IO) {
            updateUserMediators(newUser)
        }
    }

    suspend fun updateUserMediators(newUser: NewUser) {
        userMediator.updateUserToThirdPartyLibrary(newUser, getLocation())
    }

    /**
     * Logged in means the profile id, after orDefault, is not 0. A user whose id is 0 therefore
     * counts as logged out.
     */
    fun isLoggedIn(): Boolean {
        return user?.profile?.id.orDefault() != 0L
    }

    val userId: Long
        get() = user?.profile?.id.orDefault()

    val androidAnalytics: AnalyticsService by lazy {
        AndroidAnalytics(retroCalls.analyticsService, retroCalls.trackingService)
    }

    val accountsService: AccountsService by lazy {
        NetworkAccountsService(retroCalls.buildRetrofitAccountsService())
    }

    val verificationService: VerificationService by lazy {
        NetworkVerificationService(retroCalls.verificationService)
    }

    /**
     * The advertising id AaidDataSource stored last, or empty when none was stored.
     */
    val aaid: String
        get() = getSharedPreferences().getString("aaid", "").orEmpty()

    /**
     * Built on first access from a Retrofit service created from the shared RxJava Retrofit
     * instance.
     */
    val privacyService: PrivacyService by lazy {
        PrivacyService(NetworkPrivacyService(retroCalls.herRetrofitRxJava.create(RetrofitPrivacyService::class.java)))
    }

    /**
     * Always returns the SelectedPlaceStorage object, not state held by this application.
     */
    val selectedPlaceProvider: SelectedPlaceProvider
        get() = SelectedPlaceStorage

    override fun onCreate() {
        // Must come first, because injection into the lateinit fields used below happens here.
        super.onCreate()
        setupUnauthorizedImplementation()

        Timber.i("onCreate: Application")
        initFacebookEventsLogger()
        // The AdMob init error is caught so that onCreateUserLoggedIn still runs when it fails.
        // getAaid runs before both.
        applicationScope.launch(Dispatchers.IO) {
            userMediator.getAaid(user)
            try {
                MobileAds.initialize(this@HerApplication)
            } catch (e: Throwable) {
                Timber.w(e, "AdMob init error")
            }
            userMediator.onCreateUserLoggedIn(user)
        }

        // Runs synchronously on the main thread, and reads user from the repository to decide
        // whether to send anything.
        trackNotificationPermission()
        initAppLovin()
        appsFlyerHer.init()
        initNotificationCounter()

        brazeAnalytics.init()
        // The paywall SDK loads its campaigns as the app comes to the foreground, for PremiumScreenLauncher's campaign path
        PaywallManagerProvider().provide().init(this, localeRepository.getSelectedLocale())
        // The four collectors start last, after every SDK above has been set up.
        observeUserChanges()
        observePostPurchaseActions()
        observeANewMatch()
        observeUserReport()
    }

    private fun initFacebookEventsLogger() {
        applicationScope.launch(Dispatchers.IO) {
            FacebookSdk.sdkInitialize(this@HerApplication);
        }
    }

    /**
     * The stored value is a nullable Boolean, so a never-recorded permission always differs from
     * the current one. Example: enabled is true and stored is null, so "authorized" is sent. The
     * new value is stored only when sending succeeds, so a failed send is retried on a later
     * launch.
     */
    private fun trackNotificationPermission() {
        val isNotificationEnabled = HerUtil.isNotificationEnabled(this)
        val notificationStoredValue = getLastKnownNotificationGivenPermission()
        if (isLoggedIn() && isNotificationEnabled != notificationStoredValue) {
            val selection = if (isNotificationEnabled) "authorized" else "denied"
            val event = NotificationPermission(status = selection)
            androidAnalytics.sendEvent(event) { isSuccess ->
                if (isSuccess) {
                    setLastKnownNotificationGivenPermission(isNotificationEnabled)
                }
            }
        }
    }

    private fun setLastKnownNotificationGivenPermission(isNotificationEnabled: Boolean) {
        getSharedPreferences().edit()
            .putBoolean("KEY_LAST_KNOWN_GIVEN_NOTIFICATION_PERMISSION", isNotificationEnabled).apply()
    }

    /**
     * Returns null when the key was never written, which keeps "never recorded" apart from a
     * recorded false.
     */
    private fun getLastKnownNotificationGivenPermission(): Boolean? {
        return when(getSharedPreferences().contains("KEY_LAST_KNOWN_GIVEN_NOTIFICATION_PERMISSION")) {
            false -> null
            else -> getSharedPreferences().getBoolean("KEY_LAST_KNOWN_GIVEN_NOTIFICATION_PERMISSION", false)
        }
    }

    private fun initAppLovin() {
        applicationScope.launch(Dispatchers.IO) {
            herAppLovin.initAppLovinSdk(user)
        }
    }

    fun getToken(): String {
        return userLocalRepository.getToken().orEmpty()
    }

    /**
     * Clears the meet profiles on IO. The call returns before the clearing is done.
     */
    fun afterBlocking() {
        applicationScope.launch(Dispatchers.IO) {
            newMeetProfilesRepository.clear()
        }
    }

    /**
     * Runs asynchronously on IO, and the user check is made there rather than at call time. Meet
     * profile repositories are cleared before the stored user is removed.
     */
    fun removeUser() {
        applicationScope.launch(Dispatchers.IO) {
            if (user != null) {
                userMediator.clearMeetProfileRepositories()
                userLocalRepository.removeUser()
            }
        }
    }

    /**
     * Unlike the lazy services above, each of these builders returns a new instance on every call.
     */
    fun createCommunitiesService(): CommunitiesService {
        return Communities(retroCalls.buildRetrofitCommunitiesService(), sessionManager)
    }

    fun buildLoginWithPhoneNumberService(): LogInWithPhoneNumberService {
        return NetworkLogInWithPhoneNumberService(retroCalls.buildRetrofitLogInWithPhoneNumberService())
    }

    fun buildInstagramLoginService(): InstagramLoginService {
        return NetworkInstagramAccessService(retroCalls.buildInstagramLoginApi())
    }

    fun buildEventsDomainService(): EventsDomainService {
        return EventsDomainService(retroCalls.herRetrofitRxJava.create(RetrofitEventsService::class.java))
    }

    override fun updateSelectedPlace(loc: SelectedPlace?) {
        // A null place is serialized by Gson as the JSON text "null".
        getSharedPreferences().edit().putString("selected_place", Gson().toJson(loc)).apply()
    }

    override fun updateLoc(loc: LatLon?) {
        // The location is always stored, even when null. LocationReceived is posted only for a
        // non-null location.
        getSharedPreferences().edit().putString("LATEST_DEVICE_LOCATION", Gson().toJson(loc)).apply()
        loc?.let {
            EventBus.send(Event.LocationReceived(it))
        }
    }

    override fun removeProfile(profileId: Long) {
        newMeetProfilesRepository.removeProfile(profileId)
    }

    override fun saveNewUser(user: NewUser) {
        // Goes through the user setter, so saving also triggers the mediator update on IO.
        this.user = user
    }

    override fun retrieveUser(): NewUser = userLocalRepository.retrieveUser()

    /**
     * first() completes after the relay's next emission. The relay keeps no current value, so this
     * waits for a later user change.
     */
    override fun observeFirstUserUpdate(): Observable<NewUser?> {
        return observeUserUpdates().first()
    }

    override fun observeUserUpdates(): Observable<NewUser?> {
        return userRelay
    }

    private fun setupUnauthorizedImplementation() {
        // The constructed instance is not kept by this class.
        UnauthorizedImpl()
    }

    fun getLocation(): LatLon? {
        // Gson returns null for an empty string and for "null". That covers both a never-stored
        // location and one stored as null by updateLoc.
        val json = getSharedPreferences().getString("LATEST_DEVICE_LOCATION", "").orDefault()
        return Gson().fromJson(json, LatLon::class.java)
    }

    private fun observeUserChanges() {
        // Collected on the main dispatcher. Each emitted user is pushed to the mediators before it
        // reaches userRelay subscribers.
        applicationScope.launch {
            userLocalRepository.userFlow.collect { user ->
                updateUserMediators(user)
                userRelay.call(user)
            }
        }
    }

    private fun observePostPurchaseActions() {
        // Forwards each paywall post-purchase action from the coroutine flow into the Rx relay
        // that observePostPurchaseAction exposes.
        applicationScope.launch {
            postPurchaseNotifier.onPaywallPostPurchase.collect { actionType ->
                postPurchaseRelay.call(actionType)
            }
        }
    }

    private fun observeANewMatch() {
        // A newly matched profile is removed from the meet profiles.
        applicationScope.launch {
            newMatchUseCase.onNewMatch.collect { newMatchedProfileId ->
                removeProfile(newMatchedProfileId)
            }
        }
    }

    private fun observeUserReport() {
        applicationScope.launch {
            // Each reported profile id is wrapped in a ProfileStub and sent as a UserBlocked
            // event.
            reportUseCase.onNewReport.collect { newMatchedProfileId ->
                val profileStub = ProfileStub(newMatchedProfileId)
                EventBus.send(Event.UserBlocked(profileStub))
            }
        }
    }

    override fun observePostPurchaseAction(): Observable<PostPurchaseActionType> {
        return postPurchaseRelay
    }


    /**
     * Hands the chat service, Braze analytics and the unread counters notifier to the
     * NotificationsCounter singleton. It is called during onCreate, after injection.
     */
    private fun initNotificationCounter() {
        NotificationsCounter.init(
            retroCalls.retrofitChatService,
            brazeAnalytics,
            unreadCountersNotifier
        )
    }
}

/*
 * Presents the settings screen: when a view attaches, it subscribes to each of the view's event
 * streams with subscribeUntilDetached and answers each event with a view command, a service call
 * or an analytics event. Loading preferences, the change-location listener, the Colorado safety
 * tips and the manage-account visibility all wait until the view reports that its preferences
 * exist. Incognito runs in stages: a tap is checked against the premium feature, then a
 * confirmation is awaited, then the server is updated, and finally either the returned user is
 * saved or the switch is reset. Closing an account takes three view events: warning, reasons, then
 * the close call. Detaching also disconnects the billing service.
 */
package com.minevex.her.settings

import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.remoteconfig.ShowManageAccountSetting
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.location.LocationDomainService
import com.minevex.her.location.SelectedPlaceProvider
import com.minevex.her.models.accounts.AccountsService
import com.minevex.her.models.accounts.CloseAccountResult
import com.minevex.her.models.accounts.IncognitoStatus
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventOpenPrivacyOptions
import com.minevex.her.models.exhaustive
import com.minevex.her.models.location.LocationSearchResult
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.TierType
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.SubscriptionDomainService
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

class SettingsPresenter(
    private val userLocalRepository: UserLocalRepository,
    private val storedVariables: StoredVariables,
    private val subscriptionsDomainService: SubscriptionDomainService,
    private val accountsService: AccountsService,
    private val locationDomainService: LocationDomainService,
    private val selectedPlaceProvider: SelectedPlaceProvider,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsService: AnalyticsService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<SettingsPresenter.View>(threadSpec) {

    /**
     * Holds the listener for the current incognito confirmation. It is unsubscribed and replaced
     * each time a new confirmation is set up, so only the most recent warning's answer is acted
     * on.
     */
    private var incognitoConfirmationSubscription: Subscription? = null

    /**
     * Reads the repository again on every access rather than keeping a copy, so each use sees
     * whatever user was saved last, including changes saved by the incognito and sapphic-mode
     * handlers.
     */
    private val user: NewUser
        get() = userLocalRepository.retrieveUser()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Everything in this block runs once for each emission of onPreferencesCreated. The
        // change-location listener is registered inside it, so change-location taps are only
        // handled after preferences have been created.
        subscribeUntilDetached(view.onPreferencesCreated()) {
            bg {
                // A null premiumStatus counts as not premium. A user who is premium but
                // grandfathered is also passed as not premium here.
                loadPreferencesForUser(
                    view,
                    user.premiumStatus?.isPremiumAndNotGrandfathered() ?: false,
                    currentUserTierState
                )

                subscribeUntilDetached(view.onChangeLocation()) {
                    // The feature is checked on each tap against the freshly read user, so a
                    // purchase saved in the meantime takes effect on the next tap.
                    if (user.has(KnownPremiumFeatures.CHANGE_LOCATION)) {
                        openChangeLocation(view)
                    } else {
                        openPremiumPurchaseForLocation(view)
                    }
                }

                setColoradoSafetyTips(view)
                setManageAccountVisibility(view)

            }
        }

        subscribeUntilDetached(view.onAccountInformation()) {
            openAccountInformation(view)
        }

        subscribeUntilDetached(view.onConnectedAccounts()) {
            view.openConnectedAccounts()
        }

        subscribeUntilDetached(view.onAccountVerification()) {
            // The when is the receiver of .exhaustive, which makes it an expression, so adding a
            // Status value will not compile until that value has a branch here.
            when(val status = userLocalRepository.retrieveUser().verifiedStatus.status) {
                VerifiedStatus.Status.INITIAL -> view.openAccountVerificationIntro()
                VerifiedStatus.Status.REJECTED -> view.openVerificationRejected()
                VerifiedStatus.Status.PENDING -> view.showPendingMessage()
                VerifiedStatus.Status.VERIFIED -> view.showVerifiedMessage()
            }.exhaustive
        }

        subscribeUntilDetached(view.onPushNotificationChange()) {
            updateUserWithPushNotificationChange(view, it)
        }

        // Unlike most streams here, this one is subscribed on the io scheduler before it reaches
        // the handler.
        subscribeUntilDetached(
            view
                .onManageSubscription()
                .subscribeOn(Schedulers.io())
        ) {
            openCancellationFlow(view)
        }

        subscribeUntilDetached(view.onSupport()) {
            openSupport(view)
        }

        subscribeUntilDetached(view.onSafetyTips()) {
            openSafetyTips(view)
        }

        subscribeUntilDetached(view.onFilters()) {
            openFilters(view)
        }

        subscribeUntilDetached(view.onBlockedProfiles()) {
            openBlockedProfiles(view)
        }

        subscribeUntilDetached(view.onLanguageChange()) {
            updateLanguage(view, it)
        }

        subscribeUntilDetached(view.onPrivacyOptions()) {
            openPrivacyOptions(view)
            // The analytics event is sent on every tap, after the open command has been issued.
            analyticsService.sendEvent(EventOpenPrivacyOptions())
        }

        subscribeUntilDetached(view.onAcknowledgmentsOptions()) {
            openAcknowledgmentsOptions(view)
        }

        subscribeUntilDetached(view.onMarketingCommunication()) {
            openMarketingCommunication(view)
        }

        subscribeUntilDetached(view.onManageAccount()) {
            openManageAccount(view)
        }


        subscribeUntilDetached(view.onThirstModeCredits()) {
            view.openThirstModeCredits()
        }

        // Each tap is mapped to whether the stored user currently has the INCOGNITO premium
        // feature.
        subscribeUntilDetached(
            view.onIncognito()
                .map { userLocalRepository.retrieveUser().has(KnownPremiumFeatures.INCOGNITO) }
        ) {
            // A user who is already incognito gets the confirmation even without the feature, so
            // they can still reach the disable warning. Everyone else without the feature is sent
            // to the purchase screen.
            if (it || userLocalRepository.retrieveUser().incognito) {
                showIncognitoConfirmation(view)
            } else {
                openPremiumPurchaseForIncognito(view)
            }
        }

        // The server is updated first, and the local user is saved with the new flag only when
        // that call succeeds. The error handler is empty, so on failure the local user stays
        // unchanged and the toggle is not reset.
        subscribeUntilDetached(view.onSapphicModeChange()) { sapphicMode ->
            accountsService.setSapphicMode(IncognitoStatus(sapphicMode))
                .observeOn(Schedulers.io())
                .subscribe ({
                    val user = userLocalRepository.retrieveUser()
                    userLocalRepository.saveNewUser(user.copy(sapphicMode = sapphicMode))
                }, {})
        }

        // For each reported location-sharing state, a nested subscription fetches the location to
        // display. Example: if sharing is enabled and the user picked a place, that place's city
        // is shown and the device location is not consulted. If sharing is disabled, the location
        // is still fetched but "not shared" is displayed.
        subscribeUntilDetached(
            view.onCheckIfUserLocationEnabled()
                .subscribeOn(Schedulers.io()),
            { userLocationEnabled ->
                subscribeUntilDetached(
                    getLocationToDisplay().subscribeOn(Schedulers.io()),
                    { location ->
                        ui {
                            if (userLocationEnabled) {
                                view.displayCurrentLocationText(location.city)
                            } else {
                                view.displayCurrentLocationNotShared()
                            }
                        }
                    },
                    {
                        // If fetching the location fails, the text is set to an empty string
                        // rather than to the not-shared message.
                        ui { view.displayCurrentLocationText("") }
                    }
                )
            },
            {
                // An error from the location-enabled stream itself shows the not-shared message.
                ui { view.displayCurrentLocationNotShared() }
            }
        )

        // First step of closing an account: show the warning and record that it was opened.
        subscribeUntilDetached(view.onCloseAccount()) {
            ui {
                view.showCloseConfirmationMessage()
            }
            trackCloseAccountWarningOpen()
        }

        // Second step, once the warning is confirmed: ask for a reason and record that the reasons
        // screen was opened.
        subscribeUntilDetached(view.onCloseAccountConfirmation()) {
            ui {
                view.showCloseAccountReason()
            }
            trackCloseAccountReasonsOpen()
        }

        subscribeUntilDetached(view.onCloseAccountReasonGiven()) { reason ->
            bg {
                // Only AccountClosed logs the user out, and any other result shows the error. A
                // thrown error is printed and also shows the error.
                accountsService.closeAccount(reason).subscribe({ result ->
                    if (result == CloseAccountResult.AccountClosed) {
                        ui {
                            view.logOut()
                            view.accountClosed()
                        }
                    } else {
                        ui {
                            view.accountCloseError()
                        }
                    }
                }, {
                    it.printStackTrace()
                    ui {
                        view.accountCloseError()
                    }
                })
            }
        }
    }

    /**
     * Runs after the base class has handled the detach, and disconnects billing every time a view
     * detaches.
     */
    override fun onViewDetached(view: View) {
        super.onViewDetached(view)
        subscriptionsDomainService.disconnectBillingService()
    }

    /**
     * This helper and the ones that follow only forward to the matching view command, so the
     * subscriptions above stay short.
     */
    private fun openAccountInformation(view: View) = ui {
        view.openAccountInformation()
    }

    private fun openChangeLocation(view: View) = ui {
        view.openChangeLocation()
    }

    private fun updateUserWithPushNotificationChange(view: View, pushNotificationChanged: PushNotificationChange) = ui {
        view.updateUserWithPushNotificationChange(pushNotificationChanged)
    }

    private fun openCancellationFlow(view: View) = ui {
        view.goToCancellationFlow()
    }

    private fun openSupport(view: View) = ui {
        view.openSupport()
    }

    private fun openSafetyTips(view: View) = ui {
        view.openSafetyTips()
    }

    private fun openFilters(view: View) = ui {
        view.openFilters()
    }

    private fun openBlockedProfiles(view: View) = ui {
        view.openBlockedProfiles()
    }

    private fun updateLanguage(view: View, newLanguageValue: String) = ui {
        view.updateLanguage(newLanguageValue)
    }

    private fun openPrivacyOptions(view: View) = ui {
        view.openPrivacyOptions()
    }

    private fun openAcknowledgmentsOptions(view: View) = ui {
        view.openAcknowledgmentsOptions()
    }

    private fun openMarketingCommunication(view: View) = ui {
        view.openMarketingCommunication()
    }

    private fun openManageAccount(view: View) = ui {
        view.openManageAccount()
    }

    private fun openPremiumPurchaseForLocation(view: View) = ui {
        // The origin label and the feature to show first are passed to the purchase screen; the
        // user record itself is not changed here.
        view.openPPP("setting-change-location", KnownPremiumFeatures.CHANGE_LOCATION)
    }

    private fun openPremiumPurchaseForIncognito(view: View) = ui {
        view.openPPP("setting-incognito", KnownPremiumFeatures.INCOGNITO)
        // Since nothing changed, the switch is set back to the stored incognito value.
        resetIncognitoSwitch(view)
    }

    private fun loadPreferencesForUser(
        view: View,
        isPremium: Boolean,
        userTierState: UserTierState
    ) = ui {
        view.loadPreferencesForUser(isPremium, userTierState)
    }

    /**
     * The confirmation listener is set up before the warning is shown, so an answer given right
     * after the warning appears already has a subscriber.
     */
    private fun showIncognitoConfirmation(
        view: View
    ) {
        listenForIncognitoConfirmation(view)

        ui {
            if (userLocalRepository.retrieveUser().incognito) {
                view.showDisableIncognitoWarning()
            } else {
                view.showEnableIncognitoWarning()
            }
        }
    }

    private fun listenForIncognitoConfirmation(view: View) {
        // Captures the target state when the warning is set up, as the opposite of the stored
        // flag. Example: if the stored incognito is false, then isIncognitoOn is true, so
        // confirming enables incognito.
        val isIncognitoOn = !userLocalRepository.retrieveUser().incognito
        // Drops any listener from an earlier warning, so repeated taps do not post one change per
        // past warning.
        incognitoConfirmationSubscription?.unsubscribe()

        incognitoConfirmationSubscription = subscribeUntilDetached(view.onIncognitoConfirmation()) { confirmed ->
            if (confirmed) {
                postIncognitoChange(isIncognitoOn, view)
            } else {
                resetIncognitoSwitch(view)
            }
        }
    }

    private fun postIncognitoChange(
        enable: Boolean,
        view: View
    ) {
        // On success, the user returned by the server replaces the local user, and the switch is
        // left as it is.
        subscribeUntilDetached(
            accountsService.setIncognito(IncognitoStatus(enable))
                .subscribeOn(Schedulers.io()),
            { user ->
                userLocalRepository.saveNewUser(user)
            },
            { // If it didn't work, reset the switch.
                resetIncognitoSwitch(view)
            }
        )
    }

    private fun resetIncognitoSwitch(view: View) = ui {
        view.setIncognitoToggle(userLocalRepository.retrieveUser().incognito)
    }

    /**
     * Prefers the place the user selected, turned into a LocationSearchResult and emitted once.
     * Only when there is no selected place does it fall back to the cached device location.
     */
    private fun getLocationToDisplay(): Observable<LocationSearchResult> {
        val userSelectedPlace = selectedPlaceProvider.getUserSelectedPlace()

        userSelectedPlace?.let { place ->
            LocationSearchResult(
                place.city,
                place.country,
                place.lat,
                place.lon
            )
        }?.let {
            // This return exits getLocationToDisplay itself, not only the let block, so the device
            // location is skipped.
            return Observable.just(it)
        }

        return locationDomainService.cachedDeviceLocation()
    }

    private fun setColoradoSafetyTips(view: View) {
        // Tips are shown only when the copy is non-null and not blank. Otherwise the view receives
        // no call at all.
        user.coloradoSafetyPolicyCopy?.takeIf {
            it.isNotBlank()
        }?.let {
            ui { view.showColoradoSafetyTips(it) }
        }
    }

    /**
     * Close account is hidden unconditionally. The remote flag then decides what else is hidden:
     * with the flag off, the whole manage-account category goes; with the flag on, privacy options
     * go instead. Exactly one of the two is hidden.
     */
    private fun setManageAccountVisibility(view: View) {
        ui {
            view.hideCloseAccount()
        }
        if (!remoteConfigRepository.getFlagValue(ShowManageAccountSetting)) {
            ui {
                view.hideManageAccountCategory()
            }
        } else {
            ui {
                view.hidePrivacyOptions()
            }
        }
    }

    private fun trackCloseAccountWarningOpen() {
        bg {
            // Sends a named JSON event whose only property is source = close_account. The reasons
            // tracker below uses the same shape.
            analyticsService.sendJsonEvent(
                AnalyticsEventDynamic(
                    "open-close-account-warning-page",
                    mapOf("source" to "close_account")
                )
            )
        }
    }

    private fun trackCloseAccountReasonsOpen() {
        bg {
            analyticsService.sendJsonEvent(
                AnalyticsEventDynamic(
                    "open-close-account-reasons",
                    mapOf("source" to "close_account")
                )
            )
        }
    }

    /**
     * Rebuilt on every access from the stored user's active tier string and the stored
     * tiered-feature list, so each preferences load reflects the current values.
     */
    private val currentUserTierState: UserTierState
        get() = UserTierState(
            TierType.fromString(userLocalRepository.retrieveUser().premiumStatus?.activeTier),
            storedVariables.premiumTieredFeatureList
        )

    /**
     * The on* methods return event streams that the presenter subscribes to while the view is
     * attached. The rest are commands the presenter issues in response.
     */
    interface View : Presenter.View {
        fun onPreferencesCreated(): Observable<Unit>
        fun loadPreferencesForUser(isPremium: Boolean, userTierState: UserTierState)

        fun onAccountInformation(): Observable<Unit>
        fun openAccountInformation()
        fun openConnectedAccounts()
        fun openAccountVerificationIntro()
        fun openVerificationRejected()
        fun showPendingMessage()
        fun showVerifiedMessage()
        fun onAccountVerification(): Observable<Unit>
        fun onConnectedAccounts(): Observable<Unit>

        fun updateUserWithPushNotificationChange(pushNotificationChanged: PushNotificationChange)
        fun onPushNotificationChange(): Observable<PushNotificationChange>

        fun onManageSubscription(): Observable<Unit>
        fun goToCancellationFlow()

        fun onSupport(): Observable<Unit>
        fun openSupport()

        fun onSafetyTips(): Observable<Unit>
        fun openSafetyTips()

        fun onFilters(): Observable<Unit>
        fun openFilters()

        fun onBlockedProfiles(): Observable<Unit>
        fun openBlockedProfiles()

        fun onLanguageChange(): Observable<String>
        fun updateLanguage(newLanguageValue: String)
        fun openPPP(origin: String, initialFeature: KnownPremiumFeatures)

        fun onPrivacyOptions(): Observable<Unit>
        fun openPrivacyOptions()
        fun hidePrivacyOptions()

        fun onAcknowledgmentsOptions(): Observable<Unit>
        fun openAcknowledgmentsOptions()

        fun onMarketingCommunication(): Observable<Unit>
        fun openMarketingCommunication()

        fun onManageAccount(): Observable<Unit>
        fun openManageAccount()

        fun onThirstModeCredits(): Observable<Unit>
        fun openThirstModeCredits()

        fun onChangeLocation(): Observable<Unit>
        fun openChangeLocation()

        fun onIncognito(): Observable<Unit>
        fun showDisableIncognitoWarning()
        fun showEnableIncognitoWarning()
        // The presenter treats true as confirming the pending change and false as cancelling it,
        // which resets the switch.
        fun onIncognitoConfirmation(): Observable<Boolean>
        fun setIncognitoToggle(enabled: Boolean)

        // The flag is sent to the server, and the local user is updated only if that call
        // succeeds.
        fun onSapphicModeChange(): Observable<Boolean>

        fun hideCloseAccount()

        fun onCheckIfUserLocationEnabled(): Observable<Boolean>
        fun displayCurrentLocationText(currentLocation: String)
        fun displayCurrentLocationNotShared()

        fun showColoradoSafetyTips(title: String)
        fun hideManageAccountCategory()
        fun onCloseAccount(): Observable<Unit>

        fun showCloseConfirmationMessage()
        fun onCloseAccountConfirmation(): Observable<Unit>
        fun showCloseAccountReason()
        // Emits the reason the user chose, and that reason is passed unchanged to closeAccount.
        fun onCloseAccountReasonGiven(): Observable<String>
        fun accountClosed()
        fun accountCloseError()
        fun logOut()
    }

    /**
     * The presenter passes this value straight back to the view and never reads its fields.
     */
    data class PushNotificationChange(
        val pushNotificationName: String,
        val state: Boolean,
        val param: String
    )
}

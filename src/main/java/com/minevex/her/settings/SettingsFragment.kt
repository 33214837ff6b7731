/*
 * Builds and drives the settings preference screen as SettingsPresenter's view. Rows, switches and
 * dialogs report through the ClickablePreference singletons, whose relays the presenter reads
 * through the on...() methods, while the presenter calls back into the load, open, show and hide
 * methods here. The preference XML is added only when loadPreferencesForUser first runs, and each
 * load rebinds listeners and rebuilds the push notification and premium feature categories. Push
 * switch changes are sent as partial user updates starting from sentPushNotifications, which each
 * rebuild of the push switches resets.
 */
package com.minevex.her.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.cancellationflow.main.CancellationActivity
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.CommonURIs
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.her.R
import com.minevex.her.WebViewActivity
import com.minevex.her.blocked.UnblockActivity
import com.minevex.her.changelocation.ChangeLocationActivity
import com.minevex.her.extensions.isLocationGranted
import com.minevex.her.location.GoogleLocationProvider
import com.minevex.her.location.LocationDomainService
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.settings.PushNotificationCategory
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.TierType
import com.minevex.her.models.updated
import com.minevex.her.models.users.NewUser
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.settings.connectedaccounts.ConnectedAccountsActivity
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.thirstmode.ThirstModeCreditActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.verification.PendingVerificationDialog
import com.minevex.her.verification.SuccessfulVerificationDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import rx.Observable

/**
 * The main settings list. Every row only reports its click to SettingsPresenter, which decides
 * what opens; the presenter is attached between onStart and onStop.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), SettingsPresenter.View {

    /**
     * Filled by the Hilt base class during onAttach, before any presenter callback can navigate.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * First read in onStart, so requireActivity() has a host; the presenter and its location
     * provider are then kept for this fragment instance across later stop and start cycles.
     */
    private val presenter by lazy {
        val application = HerApplication.instance
        SettingsPresenter(
            application.userLocalRepository,
            SharedPreferencesStoredVariables(),
            application.subscriptionsDomainService,
            application.accountsService,
            LocationDomainService(GoogleLocationProvider(requireActivity())),
            application.selectedPlaceProvider,
            application.remoteConfigRepository,
            application.androidAnalytics,
            application.threadSpec
        )
    }

    /**
     * Left empty: the XML is added by addPreferencesIfNecessary, so the list has no rows until the
     * presenter first calls loadPreferencesForUser.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.setPadding(0, 0, 0, 0)
    }

    override fun onStart() {
        super.onStart()
        presenter.onViewAttached(this)
        // Emitted after attaching: the relays do not replay, so earlier emissions would be lost.
        ClickablePreference.PREFERENCESCREATED.clicked()
        // Sends false when the fragment has no context as well as when isLocationGranted reports
        // false.
        ClickablePreference.LOCATIONCHECK.clicked(context?.isLocationGranted() == true)
    }

    override fun onStop() {
        // Detaching before super.onStop stops presenter callbacks while the fragment is still
        // started.
        presenter.onViewDetached(this)
        super.onStop()
    }

    /**
     * Each method returns a new stream from invoke() on that object's relay.
     */
    override fun onPreferencesCreated(): Observable<Unit> = ClickablePreference.PREFERENCESCREATED()
    override fun onAccountInformation(): Observable<Unit> = ClickablePreference.ACCOUNTINFORMATION()
    override fun onConnectedAccounts(): Observable<Unit> = ClickablePreference.CONNECTEDACCOUNTS()
    override fun onAccountVerification(): Observable<Unit> = ClickablePreference.VERIFICATION()
    override fun onPushNotificationChange(): Observable<SettingsPresenter.PushNotificationChange> =
        ClickablePreference.PUSHNOTIFICATION()
    override fun onManageSubscription(): Observable<Unit> = ClickablePreference.MANAGESUBSCRIPTION()
    override fun onSupport(): Observable<Unit> = ClickablePreference.SUPPORT()
    override fun onSafetyTips(): Observable<Unit> = ClickablePreference.SAFETYTIPS()
    override fun onFilters(): Observable<Unit> = ClickablePreference.FILTERS()
    override fun onBlockedProfiles(): Observable<Unit> = ClickablePreference.BLOCKEDPROFILES()
    override fun onLanguageChange(): Observable<String> = ClickablePreference.LANGUAGE()
    override fun onPrivacyOptions(): Observable<Unit> = ClickablePreference.PRIVACYOPTIONS()
    override fun onAcknowledgmentsOptions(): Observable<Unit> = ClickablePreference.ACKNOWLEDGMENTS()
    override fun onMarketingCommunication(): Observable<Unit> = ClickablePreference.MARKETINGCOMMUNICATION()
    override fun onManageAccount(): Observable<Unit> = ClickablePreference.MANAGEACCOUNT()
    override fun onThirstModeCredits(): Observable<Unit> = ClickablePreference.THIRSTMODECREDITS()
    override fun onChangeLocation(): Observable<Unit> = ClickablePreference.CHANGELOCATION()
    override fun onIncognito(): Observable<Unit> = ClickablePreference.INCOGNITO()
    override fun onIncognitoConfirmation(): Observable<Boolean> = ClickablePreference.INCOGNITOCONFIRMATION()
    override fun onSapphicModeChange(): Observable<Boolean> = ClickablePreference.SAPPHICMODE()
    override fun onCheckIfUserLocationEnabled(): Observable<Boolean> = ClickablePreference.LOCATIONCHECK()
    override fun onCloseAccount(): Observable<Unit> = ClickablePreference.CLOSEACCOUNT()
    override fun onCloseAccountConfirmation(): Observable<Unit> = ClickablePreference.CLOSEACCOUNTCONFIRM()
    override fun onCloseAccountReasonGiven(): Observable<String> = ClickablePreference.CLOSEACCOUNTRESONGIVEN()

    override fun loadPreferencesForUser(isPremium: Boolean, userTierState: UserTierState) {
        // The presenter may call back after the fragment is detached.
        if (!isAdded || activity == null) return
        // Runs on every load, but inflates the XML only on the first one.
        addPreferencesIfNecessary()
        // The switches below show the locally stored user, not values passed in by the presenter.
        val user = HerApplication.instance.userLocalRepository.retrieveUser()

        // Each bindClick call replaces the row's click listener, so repeated loads do not stack
        // listeners.
        bindClick(R.string.settings_account_information, ClickablePreference.ACCOUNTINFORMATION)
        bindClick(R.string.settings_connected_accounts, ClickablePreference.CONNECTEDACCOUNTS)
        bindClick(R.string.settings_verification, ClickablePreference.VERIFICATION)
        bindClick(R.string.settings_location, ClickablePreference.CHANGELOCATION)
        bindClick(R.string.settings_filters, ClickablePreference.FILTERS)
        bindClick(R.string.settings_thirst_mode_credits, ClickablePreference.THIRSTMODECREDITS)
        bindClick(R.string.settings_blocked_profiles, ClickablePreference.BLOCKEDPROFILES)
        // The row stays in the list but is shown only to premium users; a missing row is skipped.
        bindClick(R.string.settings_manage_subscription, ClickablePreference.MANAGESUBSCRIPTION)?.isVisible = isPremium
        bindClick(R.string.settings_support, ClickablePreference.SUPPORT)
        bindClick(R.string.settings_safety_tips, ClickablePreference.SAFETYTIPS)
        bindClick(R.string.settings_privacy_options, ClickablePreference.PRIVACYOPTIONS)
        bindClick(R.string.settings_marketing_communication, ClickablePreference.MARKETINGCOMMUNICATION)
        bindClick(R.string.settings_manage_account, ClickablePreference.MANAGEACCOUNT)
        bindClick(R.string.settings_close_dialog, ClickablePreference.CLOSEACCOUNT)

        findPreference<Preference>(getString(R.string.settings_colorado_safety_tips))?.apply {
            // Shown only once the presenter hands over the policy copy.
            isVisible = false
            setOnPreferenceClickListener {
                // The page title is the row's current title, which showColoradoSafetyTips sets.
                WebViewActivity.start(requireContext(), CommonURIs.COLORADO_SAFETY_TIPS_URL, title.toString())
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.settings_incognito))?.apply {
            // Setting isChecked from code does not invoke the change listener, so loading the
            // value emits nothing.
            isChecked = user.incognito
            // The switch moves only once the presenter confirms the change through
            // setIncognitoToggle.
            setOnPreferenceChangeListener { _, _ ->
                ClickablePreference.INCOGNITO.clicked()
                // Returning false rejects the change, so the switch stays where it was.
                false
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.settings_sapphic_mode))?.apply {
            isChecked = user.sapphicMode
            // Returning true lets the switch move at once, before the presenter reacts.
            setOnPreferenceChangeListener { _, newValue ->
                ClickablePreference.SAPPHICMODE.clicked(newValue as Boolean)
                true
            }
        }

        findPreference<ListPreference>(getString(R.string.settings_language))?.apply {
            // The choices are the device's languages; the selected one is shown as the summary.
            val selected = HerApplication.instance.localeRepository.getSelectedLocale()
            // Example: selected en-US with device tags fr-FR and en-US gives en-US, fr-FR; the
            // selected tag comes first and is listed even when the device does not offer it.
            val tags = (listOf(selected.toLanguageTag()) +
                HerApplication.instance.localeRepository.getDeviceLanguagesTags()).distinct()
            // Labels use each locale's name in the default display locale.
            entries = tags.map { Locale.forLanguageTag(it).displayName }.toTypedArray()
            entryValues = tags.toTypedArray()
            // Marks the current language as chosen in the list dialog.
            value = selected.toLanguageTag()
            summary = selected.displayName
            setOnPreferenceChangeListener { _, newValue ->
                ClickablePreference.LANGUAGE.clicked(newValue.toString())
                true
            }
        }

        (findPreference<Preference>(getString(R.string.settings_close)) as? ListPreference)?.apply {
            // Never shown in the list: showCloseAccountReason opens its choice dialog.
            isVisible = false
            // The reason sent is the entry value the user picked in that dialog.
            setOnPreferenceChangeListener { _, newValue ->
                ClickablePreference.CLOSEACCOUNTRESONGIVEN.clicked(newValue.toString())
                true
            }
        }

        addPushNotificationSwitches(user)
        addPremiumFeatures(userTierState)

        // Makes the list's global layout listeners run now, after rows were added or hidden.
        listView.viewTreeObserver.dispatchOnGlobalLayout()
    }

    /**
     * Each category becomes a switch; a change is reported with the category's name and param.
     */
    private fun addPushNotificationSwitches(user: NewUser) {
        // Without this category in the screen, no push switches are built.
        val category = findPreference<PreferenceCategory>(getString(R.string.settings_push_notifications)) ?: return
        // Clearing first keeps reloads from adding a second set of switches.
        category.removeAll()
        // The switches now show this user's values, so the next change starts from them.
        sentPushNotifications = null
        user.pushNotifications.forEach { pushNotification ->
            category.addPreference(SwitchPreferenceCompat(requireContext()).apply {
                title = pushNotification.name
                // Not persisted, so the switch value is not read from or written to
                // SharedPreferences; it comes only from the user.
                isPersistent = false
                isChecked = pushNotification.value
                // The category's name and param are captured per switch when it is built.
                setOnPreferenceChangeListener { _, newValue ->
                    ClickablePreference.PUSHNOTIFICATION.clicked(
                        SettingsPresenter.PushNotificationChange(pushNotification.name, newValue as Boolean, pushNotification.param)
                    )
                    // Returning true lets the switch flip immediately.
                    true
                }
            })
        }
    }

    /**
     * Lists the tiered features, each in its tier's style; the features of the user's own tier
     * are highlighted.
     */
    private fun addPremiumFeatures(userTierState: UserTierState) {
        val category = findPreference<PreferenceCategory>(getString(R.string.settings_premium_features)) ?: return
        category.removeAll()
        // An empty feature list hides the whole category.
        category.isVisible = userTierState.tieredFeatureList.isNotEmpty()
        userTierState.tieredFeatureList.forEach { feature ->
            val isUserTier = feature.tierType == userTierState.tierType
            category.addPreference(Preference(requireContext()).apply {
                title = feature.title
                // Display only: no click listener is set and the row cannot be selected.
                isSelectable = false
                // Example: a PLATINUM feature for a PLATINUM user uses the platinum highlight
                // layout; every other tier type uses a gold layout, highlighted only when it
                // matches the user's tier.
                layoutResource = when (feature.tierType) {
                    TierType.PLATINUM -> if (isUserTier) R.layout.preference_feature_platinum_highlight else R.layout.preference_feature_platinum
                    else -> if (isUserTier) R.layout.preference_feature_gold_highlight else R.layout.preference_feature_gold
                }
            })
        }
    }

    /**
     * Keyed on the account information row, so repeated loads never inflate the XML twice.
     */
    private fun addPreferencesIfNecessary() {
        if (findPreference<Preference>(getString(R.string.settings_account_information)) == null) {
            // pref_settings is added before pref_version, so its rows come first.
            addPreferencesFromResource(R.xml.pref_settings)
            addPreferencesFromResource(R.xml.pref_version)
        }
    }

    /**
     * Returns the row, or null when the key is absent, so callers can adjust it; the listener
     * returns true to mark the click as handled.
     */
    private fun bindClick(@StringRes key: Int, preference: ClickablePreference.UnitClickablePreference): Preference? =
        findPreference<Preference>(getString(key))?.apply {
            setOnPreferenceClickListener {
                preference.clicked()
                true
            }
        }

    override fun openAccountInformation() {
        // When the fragment has no context, the call does nothing.
        context?.let { AccountInformationActivity.start(it) }
    }

    override fun openConnectedAccounts() {
        context?.let { ConnectedAccountsActivity.start(it) }
    }

    override fun openAccountVerificationIntro() {
        // navigator needs an activity, so a detached fragment skips navigation.
        activity?.let { navigator.navigate(it, NavigatorRoutes.VerificationIntroScreen) }
    }

    override fun openVerificationRejected() {
        activity?.let { navigator.navigate(it, NavigatorRoutes.VerificationRejectedScreen) }
    }

    override fun showPendingMessage() {
        // The dialogs' completion callbacks are empty.
        context?.let { PendingVerificationDialog(it).show { } }
    }

    override fun showVerifiedMessage() {
        context?.let { SuccessfulVerificationDialog(it).show { } }
    }

    // The list last sent from this screen, so a switch made before an earlier response arrives
    // keeps the earlier change.
    private var sentPushNotifications: List<PushNotificationCategory>? = null

    /**
     * Only the changed category is set on an otherwise empty user, as the push settings screen
     * does.
     */
    override fun updateUserWithPushNotificationChange(pushNotificationChanged: SettingsPresenter.PushNotificationChange) {
        // Starts from the list last sent here, or from the stored user when nothing has been sent
        // since the switches were built.
        val pushNotifications = sentPushNotifications ?: HerApplication.instance.userLocalRepository.retrieveUser().pushNotifications
        // Entries are matched by param; a param not in the list ends the call without sending.
        val index = pushNotifications.indexOfFirst { it.param == pushNotificationChanged.param }.takeIf { it >= 0 } ?: return
        // Example: with base entries for params a and b, a change of b to true finds index 1 and
        // copies that entry with value true; a later change of a then starts from this list rather
        // than the stored one.
        val sent = pushNotifications.updated(index, pushNotifications[index].copy(value = pushNotificationChanged.state))
        sentPushNotifications = sent
        // The callback is empty, so the response is not acted on here; sentPushNotifications is
        // kept until addPushNotificationSwitches clears it.
        updateUserProfile(
            NewUser.EMPTY.copy(
                pushNotifications = sent
            )
        ) { }
    }

    override fun goToCancellationFlow() {
        context?.let { startActivity(CancellationActivity.getIntent(it)) }
    }

    override fun openSupport() {
        // Support opens SettingsActivity again with the SUPPORT extra set to true.
        context?.let { startActivity(Intent(it, SettingsActivity::class.java).putExtra(SettingsActivity.SUPPORT, true)) }
    }

    override fun openSafetyTips() {
        context?.let { WebViewActivity.start(it, CommonURIs.SAFETY_TIPS_URL, getString(R.string.settings_safety_tips)) }
    }

    override fun openFilters() {
        context?.let { startActivity(Intent(it, FilterActivity::class.java)) }
    }

    override fun openBlockedProfiles() {
        context?.let { startActivity(Intent(it, UnblockActivity::class.java)) }
    }

    override fun updateLanguage(newLanguageValue: String) {
        // The new app locale recreates the running activities.
        HerApplication.instance.localeRepository.saveSelectedLanguage(newLanguageValue)
    }

    override fun openPPP(origin: String, initialFeature: KnownPremiumFeatures) {
        // origin and initialFeature go unchanged into the purchase intent.
        context?.let { startActivity(PremiumPurchaseActivity.getIntent(it, origin, initialFeature)) }
    }

    override fun openPrivacyOptions() {
        activity?.let { navigator.navigate(it, NavigatorRoutes.FeaturePrivacyOptions) }
    }

    override fun hidePrivacyOptions() {
        // Only hides the row; its click listener stays bound.
        findPreference<Preference>(getString(R.string.settings_privacy_options))?.isVisible = false
    }

    /**
     * No acknowledgments screen exists in this app, so no row emits this.
     */
    override fun openAcknowledgmentsOptions() {
    }

    override fun openMarketingCommunication() {
        activity?.let { navigator.navigate(it, NavigatorRoutes.MarketingOptIn) }
    }

    override fun openManageAccount() {
        activity?.let { navigator.navigate(it, NavigatorRoutes.AccountSettings) }
    }

    override fun openThirstModeCredits() {
        activity?.let { ThirstModeCreditActivity.start(it) }
    }

    override fun openChangeLocation() {
        context?.let { startActivity(ChangeLocationActivity.newIntent(it)) }
    }

    /**
     * Both incognito warnings share one dialog and differ only in their title and message.
     */
    override fun showDisableIncognitoWarning() =
        showIncognitoWarning(R.string.incognito_disable, R.string.incognito_setting_disabling_description)

    override fun showEnableIncognitoWarning() =
        showIncognitoWarning(R.string.warning, R.string.incognito_setting_enabling_description)

    /**
     * Confirm sends true; Cancel, and cancelling the dialog with back or an outside touch, send
     * false.
     */
    private fun showIncognitoWarning(@StringRes title: Int, @StringRes message: Int) {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm) { _, _ -> ClickablePreference.INCOGNITOCONFIRMATION.clicked(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> ClickablePreference.INCOGNITOCONFIRMATION.clicked(false) }
                .setOnCancelListener { ClickablePreference.INCOGNITOCONFIRMATION.clicked(false) }
                .show()
        }
    }

    override fun setIncognitoToggle(enabled: Boolean) {
        // Setting isChecked from code skips the change listener, so this does not emit INCOGNITO
        // again.
        findPreference<SwitchPreferenceCompat>(getString(R.string.settings_incognito))?.isChecked = enabled
    }

    override fun hideCloseAccount() {
        findPreference<Preference>(getString(R.string.settings_close_dialog))?.isVisible = false
    }

    override fun displayCurrentLocationText(currentLocation: String) {
        // Nothing happens when the location row is missing.
        findPreference<LocationPreference>(getString(R.string.settings_location))?.setEndTextView(currentLocation)
    }

    override fun displayCurrentLocationNotShared() {
        findPreference<LocationPreference>(getString(R.string.settings_location))
            ?.setEndTextView(getString(R.string.settings_location_not_shared))
    }

    override fun showColoradoSafetyTips(title: String) {
        findPreference<Preference>(getString(R.string.settings_colorado_safety_tips))?.apply {
            this.title = title
            // Reveals the row that loadPreferencesForUser hid, now carrying the given title.
            isVisible = true
        }
    }

    override fun hideManageAccountCategory() {
        findPreference<Preference>(getString(R.string.settings_manage_account_category))?.isVisible = false
    }

    override fun showCloseConfirmationMessage() {
        activity?.let {
            // Only OK reaches the presenter; Cancel just sends an analytics event as the dialog
            // closes.
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.close_account_dialog_title)
                .setMessage(R.string.close_account_dialog_body)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    ClickablePreference.CLOSEACCOUNTCONFIRM.clicked()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { _, _ -> trackCloseAccountWarningExit() }
                .show()
        }
    }

    override fun showCloseAccountReason() {
        // The chosen reason comes back through CLOSEACCOUNTRESONGIVEN; without the row in the
        // screen nothing opens.
        findPreference<Preference>(getString(R.string.settings_close))?.performClick()
    }

    override fun accountClosed() {
        // finish() is skipped when the activity is already finishing.
        activity?.apply { if (!isFinishing) finish() }
    }

    override fun accountCloseError() {
        activity?.apply { toast(getString(R.string.close_account_error)) }
    }

    override fun logOut() {
        HerApplication.instance.sessionManager.logout()
    }

    private fun trackCloseAccountWarningExit() {
        // The event carries only a fixed name and source.
        HerApplication.instance.androidAnalytics.sendJsonEvent(
            AnalyticsEventDynamic(
                name = "exit-close-account-warning-page",
                additional = mapOf("source" to "close_account")
            )
        )
    }

    /**
     * Each object has its own relay and is a singleton, so a click reaches whichever presenter is
     * subscribed at that moment.
     */
    sealed class ClickablePreference<T>(
        private val clickedRelay: PublishRelay<ClickablePreference<T>> = PublishRelay.create()
    ) {
        /**
         * The last value given to clicked(value); every subscriber reads it when the event is
         * delivered.
         */
        open var value: T? = null

        /**
         * Emits whatever value already holds: Unit for Unit rows, otherwise the last value set, or
         * null if none was.
         */
        fun clicked() {
            clickedRelay.call(this)
        }

        fun clicked(value: T) {
            this.value = value
            clickedRelay.call(this)
        }

        /**
         * Each object's relay only ever carries that object, so the filter passes every event; map
         * reads value during delivery, right after clicked(value) set it.
         */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(): Observable<T> =
            clickedRelay
                .filter { it == this }
                .map { it.value as T }

        /**
         * Defaults value to Unit so clicked() delivers Unit rather than null.
         */
        open class UnitClickablePreference(override var value: Unit? = Unit) : ClickablePreference<Unit>()
        open class StringClickablePreference : ClickablePreference<String>()
        open class BooleanClickablePreference : ClickablePreference<Boolean>()

        /**
         * Emitted from onStart rather than by a row.
         */
        object PREFERENCESCREATED : UnitClickablePreference()
        object ACCOUNTINFORMATION : UnitClickablePreference()
        object CONNECTEDACCOUNTS : UnitClickablePreference()
        object VERIFICATION : UnitClickablePreference()
        /**
         * Carries the category name, the new state and the param from a push switch.
         */
        object PUSHNOTIFICATION : ClickablePreference<SettingsPresenter.PushNotificationChange>()
        object MANAGESUBSCRIPTION : UnitClickablePreference()
        object SUPPORT : UnitClickablePreference()
        object SAFETYTIPS : UnitClickablePreference()
        object FILTERS : UnitClickablePreference()
        object BLOCKEDPROFILES : UnitClickablePreference()
        object LANGUAGE : StringClickablePreference()
        object PRIVACYOPTIONS : UnitClickablePreference()
        object ACKNOWLEDGMENTS : UnitClickablePreference()
        object MARKETINGCOMMUNICATION : UnitClickablePreference()
        object MANAGEACCOUNT : UnitClickablePreference()
        object THIRSTMODECREDITS : UnitClickablePreference()
        object CHANGELOCATION : UnitClickablePreference()
        object INCOGNITO : UnitClickablePreference()
        /**
         * Emitted only from the incognito warning dialog.
         */
        object INCOGNITOCONFIRMATION : BooleanClickablePreference()
        object SAPPHICMODE : BooleanClickablePreference()
        /**
         * Emitted from onStart with the location permission result.
         */
        object LOCATIONCHECK : BooleanClickablePreference()
        object CLOSEACCOUNT : UnitClickablePreference()
        object CLOSEACCOUNTCONFIRM : UnitClickablePreference()
        /**
         * Emitted by the hidden reason list with the chosen entry value.
         */
        object CLOSEACCOUNTRESONGIVEN : StringClickablePreference()
    }
}

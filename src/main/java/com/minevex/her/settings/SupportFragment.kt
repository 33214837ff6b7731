/*
 * Shows the support and account settings screen and passes each user action to a SupportPresenter
 * through per-action event streams. A preference tap calls clicked() on one of the
 * ClickablePreference singletons, and that pushes the event into the singleton's PublishRelay. The
 * matching on...() method exposes the relay as an Observable, and the presenter answers through
 * the open/show/logOut callbacks. The presenter is attached in onStart and detached in onStop.
 * loadPreferencesForUser inflates the preference XML once and then sets visibility from premium
 * status.
 */
package com.minevex.her.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.cancellationflow.main.CancellationActivity
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.WebViewActivity
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.support.SupportPresenter
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import java.util.Locale
import rx.Observable

class SupportFragment : UserInformationPreferenceFragmentCompat(), SupportPresenter.View {

    private val analytics: AnalyticsService
        get() = HerApplication.instance.androidAnalytics

    /**
     * Built on first access, which is the first onStart, from services held by the application
     * singleton.
     */
    private val presenter by lazy {
        val application = HerApplication.instance
        SupportPresenter(
            application.accountsService,
            application.subscriptionsDomainService,
            application.userLocalRepository,
            application.remoteConfigRepository,
            application.androidAnalytics,
            application.threadSpec
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    }

    override fun onStart() {
        super.onStart()
        presenter.onViewAttached(this)
        // Must come after onViewAttached: a PublishRelay delivers only to subscribers present at
        // emission, so any subscription made during attach receives this signal.
        ClickablePreference.PREFERENCESCREATED.clicked()
    }

    override fun onStop() {
        presenter.onViewDetached(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the list's default padding so the preferences reach the edges.
        listView.setPadding(0, 0, 0, 0)
    }

    override fun onPreferencesCreated(): Observable<Unit> =
        ClickablePreference.PREFERENCESCREATED()

    override fun onSupport(): Observable<Unit> =
        ClickablePreference.SUPPORT()

    override fun onPremiumSupport(): Observable<Unit> =
        ClickablePreference.PREMIUMSUPPORT()

    override fun onTerms(): Observable<Unit> =
        ClickablePreference.TERMS()

    override fun onPrivacyPolicy(): Observable<Unit> =
        ClickablePreference.PRIVACYPOLICY()

    override fun onUpgradeAccount(): Observable<Unit> =
        ClickablePreference.UPGRADEACCOUNT()

    override fun onManageSubscription(): Observable<Unit> =
        ClickablePreference.MANAGESUBSCRIPTION()

    override fun onLogOut(): Observable<Unit> =
        ClickablePreference.LOGOUT()

    override fun onCloseAccount(): Observable<Unit> =
        ClickablePreference.CLOSEACCOUNT()

    override fun onCloseAccountConfirmation(): Observable<Unit> =
        ClickablePreference.CLOSEACCOUNTCONFIRM()

    /**
     * Emits the entry value chosen in the hidden close-account ListPreference.
     */
    override fun onCloseAccountReasonGiven(): Observable<String> =
        ClickablePreference.CLOSEACCOUNTRESONGIVEN()

    override fun openSupport() {
        WebViewActivity.start(
            activity as Context,
            "https://support.app.example/hc/en-us",
            getString(R.string.support)
        )
    }

    override fun openPremiumSupport() {
        composeEmail(arrayOf("premium@app.example"))
    }

    override fun openTermsAndConditions() {
        WebViewActivity.start(
            activity as Context,
            "https://privacy.app.example/terms/",
            getString(R.string.terms)
        )
    }

    override fun openPrivacyPolicy() {
        WebViewActivity.start(
            activity as Context,
            "https://privacy.app.example/privacy/",
            getString(R.string.privacy_policy)
        )
    }

    /**
     * Opens the purchase screen with source "support-upgrade" and the QUICK_SUPPORT feature.
     */
    override fun openPPP() {
        context?.let {
            it.startActivity(
                PremiumPurchaseActivity.getIntent(
                    it,
                    "support-upgrade",
                    KnownPremiumFeatures.QUICK_SUPPORT
                )
            )
        }
    }

    override fun goToCancellationFlow() {
        context?.let {
            startActivity(CancellationActivity.getIntent(it))
        }
    }

    override fun logOut() {
        HerApplication.instance.sessionManager.logout()
    }

    override fun loadPreferencesForUser(isPremium: Boolean) {
        // The fragment may be detached by the time the presenter calls back; getString and
        // findPreference need it attached.
        if (!isAdded || activity == null) return
        addPreferencesIfNecessary()

        // Listeners are set again on every call, which replaces the old ones, so repeated loads do
        // not stack handlers.
        findPreference<Preference>(getString(R.string.settings_support))?.apply {
            setOnPreferenceClickListener {
                ClickablePreference.SUPPORT.clicked()
                true
            }
        }

        // Premium users see the separator and premium support; non-premium users see upgrade
        // instead (see below).
        findPreference<Preference>(getString(R.string.settings_premium_support_separator))?.apply {
            isVisible = isPremium
        }

        findPreference<Preference>(getString(R.string.settings_premium_support))?.apply {
            isVisible = isPremium
            setOnPreferenceClickListener {
                ClickablePreference.PREMIUMSUPPORT.clicked()
                true
            }
        }

        findPreference<Preference>(getString(R.string.settings_terms))?.apply {
            setOnPreferenceClickListener {
                ClickablePreference.TERMS.clicked()
                true
            }
        }

        findPreference<Preference>(getString(R.string.settings_privacy_policy))?.apply {
            setOnPreferenceClickListener {
                ClickablePreference.PRIVACYPOLICY.clicked()
                true
            }
        }

        findPreference<Preference>(getString(R.string.settings_upgrade_account))?.apply {
            isVisible = !isPremium
            setOnPreferenceClickListener {
                ClickablePreference.UPGRADEACCOUNT.clicked()
                true
            }
        }

        findPreference<Preference>(getString(R.string.settings_manage_subscription))?.apply {
            isVisible = isPremium
            setOnPreferenceClickListener {
                ClickablePreference.MANAGESUBSCRIPTION.clicked()
                true
            }
        }

        findPreference<Preference>(getString(R.string.settings_logout))?.apply {
            setOnPreferenceClickListener {
                ClickablePreference.LOGOUT.clicked()
                true
            }
        }

        (findPreference<Preference>(getString(R.string.settings_close)) as? ListPreference)?.apply {
            isVisible = false
            setOnPreferenceChangeListener { _, newValue ->
                ClickablePreference.CLOSEACCOUNTRESONGIVEN.clicked(newValue.toString())
                true
            }
        }

        findPreference<Preference>(getString(R.string.settings_close_dialog))?.apply {
            setOnPreferenceClickListener {
                ClickablePreference.CLOSEACCOUNT.clicked()
                true
            }
        }

        // Forces registered global-layout listeners to run now that visibility may have changed.
        listView.viewTreeObserver.dispatchOnGlobalLayout()
    }

    override fun showCloseConfirmationMessage() {
        // No dialog is built or shown when the fragment has no activity.
        val closeAccountMessage = activity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.close_account_dialog_title)
                .setMessage(R.string.close_account_dialog_body)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    ClickablePreference.CLOSEACCOUNTCONFIRM.clicked()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { _, _ -> trackCloseAccountWarningExit() }
        }

        closeAccountMessage?.show()
    }

    override fun showCloseAccountReason() {
        // Clicking the ListPreference opens its choice dialog even though the preference itself is
        // invisible.
        findPreference<Preference>(getString(R.string.settings_close))?.performClick()
    }

    override fun accountClosed() {
        activity?.apply {
            // Skips finish() when the activity is already finishing.
            if (!isFinishing) finish()
        }
    }

    override fun accountCloseError() {
        activity?.apply { toast(getString(R.string.close_account_error)) }
    }

    override fun hideCloseAccountOption() {
        findPreference<Preference>(getString(R.string.settings_close_dialog)).apply {
            // The safe call on this makes a missing preference a no-op.
            this?.isVisible = false
        }
    }

    private fun addPreferencesIfNecessary() {
        // add prefs if they don't exist yet
        if (findPreference<Preference>(getString(R.string.settings_support)) == null) {
            addPreferencesFromResource(R.xml.pref_support)
            // Account preferences are added only if a user exists and is logged in at the time of
            // first inflation; a later login does not add them here.
            if (HerApplication.instance.user != null && HerApplication.instance.isLoggedIn()) {
                addPreferencesFromResource(R.xml.pref_account)
            }
            addPreferencesFromResource(R.xml.pref_version)
        }
    }

    private fun composeEmail(addresses: Array<String>) {
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; recipients
        // travel in EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_TEXT, supportDefaultEmailBody)
        }

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.toast(R.string.no_email_client)
        }
    }

    /**
     * Builds four "label: value" lines, then the resolution followed by a second line of digits.
     * For example, if randInt returns 12345 and userId is 42, that line is "1234500042". The
     * property reads activity!!, so it throws when the fragment is detached.
     */
    private val supportDefaultEmailBody: String
        get() = String.format(
            Locale.US,
            "%s: %s\n%s: %s\n%s: %s\n%s: %s %s\n\r\n",
            getString(R.string.version),
            Build.VERSION.RELEASE,
            getString(R.string.manufacturer),
            Build.MANUFACTURER.capitalize(),
            getString(R.string.model),
            Build.MODEL,
            getString(R.string.resolution),
            HerUtil.getScreenResolution(activity!!),
            String.format(
                Locale.US,
                "\n%d%d",
                HerUtil.randInt(10000, 99999) * 1000,
                HerApplication.instance.userId
            )
        )

    override fun showToast(msg: String?) {
        context?.toast(msg ?: getString(R.string.generic_error_message_2))
    }

    private fun trackCloseAccountWarningExit() {
        analytics.sendJsonEvent(
            AnalyticsEventDynamic(
                name = "exit-close-account-warning-page",
                additional = mapOf("source" to "close_account")
            )
        )
    }

    /**
     * Each object below is a process-wide singleton with its own relay, so events and stored
     * values outlive any single fragment instance.
     */
    sealed class ClickablePreference<T>(
        private val clickedRelay: PublishRelay<ClickablePreference<T>> = PublishRelay.create()
    ) {
        /**
         * The last value passed to clicked(value); invoke() reads it when the event is mapped.
         */
        open var value: T? = null

        /**
         * Emits without changing value, so Unit objects yield Unit and String objects yield their
         * previous value.
         */
        fun clicked() {
            clickedRelay.call(this)
        }

        /**
         * Stores the value before emitting so the map in invoke() sees it on this same synchronous
         * call.
         */
        fun clicked(value: T) {
            this.value = value
            clickedRelay.call(this)
        }

        // Emits the stored value each time this preference is clicked
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(): Observable<T> =
            clickedRelay
                .filter { it == this }
                .map { it.value as T }

        /**
         * Defaults value to Unit so the cast in invoke() yields a non-null Unit.
         */
        open class UnitClickablePreference(override var value: Unit? = Unit) :
            ClickablePreference<Unit>()

        /**
         * Value stays null until clicked(value) is first called.
         */
        open class StringClickablePreference : ClickablePreference<String>()

        // Put all possible clicks here
        object PREFERENCESCREATED : UnitClickablePreference()
        /**
         * Each object backs one on...() method of the view; add a new object here for any new
         * action.
         */
        object SUPPORT : UnitClickablePreference()
        object PREMIUMSUPPORT : UnitClickablePreference()
        object TERMS : UnitClickablePreference()
        object PRIVACYPOLICY : UnitClickablePreference()
        object UPGRADEACCOUNT : UnitClickablePreference()
        object MANAGESUBSCRIPTION : UnitClickablePreference()
        object LOGOUT : UnitClickablePreference()
        object CLOSEACCOUNT : UnitClickablePreference()
        object CLOSEACCOUNTCONFIRM : UnitClickablePreference()
        object CLOSEACCOUNTRESONGIVEN : StringClickablePreference()
    }
}

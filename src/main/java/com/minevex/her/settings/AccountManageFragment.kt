/*
 * Shows the account-management preference screen and turns its clicks into Rx streams that
 * AccountManagePresenter consumes through the View interface. Each ClickablePreference object
 * pushes itself into its relay when clicked, and invoking the object gives an Observable of the
 * clicked value. The presenter is attached in onStart and detached in onStop, so it only sees
 * clicks while the fragment is started. The close-account steps are split across a button, a
 * confirmation dialog and a hidden reason list, each feeding its own stream, while the presenter
 * drives the screen back through the View methods here.
 */
package com.minevex.her.settings

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.preference.ListPreference
import androidx.preference.Preference

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.corecontracts.sessionmanager.SessionManager
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.her.R
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.settings.AccountManageFragment.ClickablePreference.CLOSEACCOUNT
import com.minevex.her.settings.AccountManageFragment.ClickablePreference.CLOSEACCOUNTCONFIRM
import com.minevex.her.settings.AccountManageFragment.ClickablePreference.CLOSEACCOUNTRESONGIVEN
import com.minevex.her.settings.AccountManageFragment.ClickablePreference.PRIVACY_OPTIONS
import com.minevex.her.settings.AccountManageFragment.ClickablePreference.UnitClickablePreference
import com.minevex.her.support.AccountManagePresenter
import com.minevex.her.util.HerApplication

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import rx.Observable

@AndroidEntryPoint
class AccountManageFragment : Hilt_AccountManageFragment(), AccountManagePresenter.View {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Each subclass object gets its own PublishRelay from the default argument, and a PublishRelay
     * only delivers to current subscribers, so a click made while nobody subscribes is dropped.
     */
    sealed class ClickablePreference<T>(private val clickedRelay: PublishRelay<ClickablePreference<T>> = PublishRelay.create()) {

        open var value: T? = null

        fun clicked() {
            clickedRelay.call(this)
        }

        fun clicked(value: T) {
            // The value is stored before the relay fires, so the mapping in invoke reads the value
            // that was just passed.
            this.value = value
            clickedRelay.call(this)
        }

        @Suppress("UNCHECKED_CAST")
        operator fun invoke(): Observable<T> {
            // The filter only passes this same object, and the value is read when each item is
            // emitted, not when the Observable is built.
            return clickedRelay.filter { it == this }
                .map { it.value as T }
        }

        /**
         * The value defaults to Unit, so a plain clicked() still maps to Unit rather than null.
         */
        open class UnitClickablePreference(override var value: Unit? = Unit) : ClickablePreference<Unit>()
        open class StringClickablePreference : ClickablePreference<String>()

        object CLOSEACCOUNT : UnitClickablePreference()
        object CLOSEACCOUNTCONFIRM : UnitClickablePreference()
        object CLOSEACCOUNTRESONGIVEN : StringClickablePreference()

        object PRIVACY_OPTIONS : UnitClickablePreference()

    }

    /**
     * The presenter is built from application-wide services on first use, which is the first
     * onStart.
     */
    private val presenter: AccountManagePresenter by lazy {
        val application = HerApplication.instance
        AccountManagePresenter(application.accountsService, application.subscriptionsDomainService, application.androidAnalytics, application.threadSpec)
    }

    private val analytics: AnalyticsService
        get() = HerApplication.instance.androidAnalytics

    private val sessionManager: SessionManager
        get() = HerApplication.instance.sessionManager

    override fun onStart() {
        super.onStart()
        // Attaching after super.onStart and detaching before super.onStop keeps the presenter
        // bound only while the fragment is started.
        presenter.onViewAttached(this)

    }

    override fun onStop() {
        presenter.onViewDetached(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView.setPadding(0, 0, 0, 0)

        // Preferences are only added while the fragment is attached to an activity.
        if (activity != null && isAdded) {

            addPreferencesFromResource(R.xml.pref_screen_manage_account)

            bindPreferenceClick(PRIVACY_OPTIONS, R.string.screen_manage_account_privacy_options)
            setupCloseAccountPreference()

            // Runs any registered global-layout listeners right away instead of waiting for the
            // next layout pass.
            listView.viewTreeObserver.dispatchOnGlobalLayout()

        }


    }

    override fun onCloseAccount(): Observable<Unit> = CLOSEACCOUNT()

    override fun onCloseAccountConfirmation(): Observable<Unit>  = CLOSEACCOUNTCONFIRM()

    override fun onCloseAccountReasonGiven(): Observable<String> = CLOSEACCOUNTRESONGIVEN()

    override fun onPrivacyOptions(): Observable<Unit> = PRIVACY_OPTIONS()

    override fun showCloseConfirmationMessage() {
        if (activity != null) {
            MaterialAlertDialogBuilder(activity!!)
                .setTitle(R.string.close_account_dialog_title)
                .setMessage(R.string.close_account_dialog_body)
                .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                    CLOSEACCOUNTCONFIRM.clicked()
                    // The confirm event is emitted before the dialog closes. Cancel only logs an
                    // analytics event and emits nothing.
                    dialogInterface.dismiss()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    trackCloseAccountWarningExit()
                }
                .show()
        }
    }

    override fun showCloseAccountReason() {
        // The reason list is hidden in setupCloseAccountPreference, so this click is what opens
        // its choices.
        findPreference<Preference>(getString(R.string.settings_close))?.performClick()
    }

    override fun accountClosed() {
        // Finish is skipped when the activity is already finishing.
        if (activity != null && !activity!!.isFinishing) {
            activity!!.finish()
        }
    }

    override fun logOut() = sessionManager.logout()

    override fun accountCloseError() {
        if (activity != null) {
            activity!!.toast(activity!!.getString(R.string.close_account_error))
        }
    }

    override fun showToast(msg: String?) {
        context?.run {
            // A null message falls back to the generic error text.
            val message = msg ?: getString(R.string.generic_error_message_2)
            toast(message)
        }
    }

    private fun trackCloseAccountWarningExit() {
        val properties: Map<String, String> = mapOf("source" to "close_account")
        analytics.sendJsonEvent(AnalyticsEventDynamic(name = "exit-close-account-warning-page", additional = properties))
    }

    private fun setupCloseAccountPreference() {
        (findPreference<Preference>(getString(R.string.settings_close)) as? ListPreference)?.apply {
            isVisible = false
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                CLOSEACCOUNTRESONGIVEN.clicked(newValue.toString())
                // Returning true accepts the change, so the list keeps the chosen reason.
                true
            }
        }

        findPreference<Preference>(getString(R.string.screen_manage_account_close_account))?.setOnPreferenceClickListener {
            CLOSEACCOUNT.clicked()
            true
        }
    }

    /**
     * The existing summary is only replaced when a non-null summary is passed.
     */
    private fun bindPreferenceClick(preference: UnitClickablePreference, @StringRes preferenceKey: Int, summary: CharSequence? = null) {
        findPreference<Preference>(getString(preferenceKey))?.apply {
            if (summary != null) this.summary = summary
            setOnPreferenceClickListener {
                preference.clicked()
                true
            }
        }
    }

    override fun openPrivacyOptions() {
        if (activity != null) {
            navigator.navigate(activity!!, NavigatorRoutes.FeaturePrivacyOptions)
        }
    }

    /**
     * Left empty because the preferences are added in onViewCreated.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}
}

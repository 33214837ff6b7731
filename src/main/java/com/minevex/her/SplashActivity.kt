/*
 * Drives the splash screen. The activity creates a SplashPresenter, attaches itself as its view
 * while started and carries out the navigation the presenter requests. When asked to check
 * consent, it combines the Google ad consent status with the MoPub consent flag and pushes the
 * result into a relay that the presenter observes. Most navigation methods start the target screen
 * and finish the splash, so Back does not return to it.
 */
package com.minevex.her

import android.content.Intent
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jakewharton.rxrelay.BehaviorRelay
import com.mopub.common.MoPub
import com.mopub.common.privacy.PersonalInfoManager
import com.minevex.her.apicheck.HerApiHealthCheckService
import com.minevex.her.gdpr.GdprActivity
import com.minevex.her.login.LoginActivity
import com.minevex.her.login.phonenumber.FillNewProfileActivity
import com.minevex.her.maintenance.MaintenanceActivity
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.splash.SplashPresenter
import com.minevex.her.util.HerApplication
import com.minevex.her.util.LocaleManager
import java.util.Locale
import rx.Observable

class SplashActivity : BaseActivity(), SplashPresenter.View {

    override fun getLayoutResource(): Int {
        return 0
    }

    /**
     * A BehaviorRelay replays its latest value, so a subscriber to onShowConsentChecked still
     * receives the result if it subscribes after the check ran.
     */
    private val shouldShowMopubConsentRelay = BehaviorRelay.create<Boolean>()
    private val infoManager: PersonalInfoManager? = MoPub.getPersonalInformationManager()

    override fun onShowConsentChecked(): Observable<Boolean> {
        return shouldShowMopubConsentRelay
    }


    /**
     * Created on the first onStart, and whether a token exists is read only once, at that point.
     */
    private val presenter: SplashPresenter by lazy {
        SplashPresenter(
            HerApplication.instance.abTestsService,
            ProfileDomainService(
                HerApplication.instance.retroCalls.profilesService,
                HerApplication.instance
            ),
            HerApiHealthCheckService(HerApplication.instance.retroCalls.apiCheckService),
            HerApplication.instance,
            HerApplication.instance.getToken().isNotBlank(),
            HerApplication.instance.threadSpec
        )
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onStop, so the presenter only drives the view while
        // it is started.
        presenter.onViewAttached(this)
        val currentLocale = LocaleManager().getCurrentLocale(this)
        // Compares only the language, so English in any region counts.
        if(currentLocale.language == Locale.ENGLISH.language) {
            Firebase.analytics.logEvent("splashscreen_shown", null) // call when we shown english splashscreen
        }

    }

    // checking google ad consent and mopub consent
    override fun checkShouldShowConsentScreen() {
        val consentCheck = Observable.just(ConsentInformation.getInstance(this).consentStatus == ConsentStatus.UNKNOWN)
        val mopubConsentCheck = Observable.just(infoManager?.shouldShowConsentDialog() ?: false)

        // Both sources are single values, so zip emits once, synchronously: true if ad consent is
        // still UNKNOWN or MoPub wants its dialog, and a missing MoPub manager counts as false.
        Observable.zip(consentCheck, mopubConsentCheck) { firstConsentCheck, secondConsentCheck -> firstConsentCheck || secondConsentCheck }
            .subscribe { shouldShowConsent -> shouldShowMopubConsentRelay.call(shouldShowConsent) }
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewDetached(this)
    }


    override fun openLogInScreen() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun openMainScreen() {
        val mainIntent = Intent(this, MainActivity::class.java)
        // pass on the launch intent's extras, if any
        intent.extras?.run(mainIntent::putExtras)
        startActivity(mainIntent)
        finish()
    }

    override fun openGDPRScreen() {
        startActivity(Intent(this, GdprActivity::class.java))
        finish()
    }

    /**
     * Unlike the other navigation methods, this does not call finish, so the splash stays on the
     * back stack.
     */
    override fun openMaintenanceScreen() {
        MaintenanceActivity.start(this)
    }

    override fun moveToCreateNewProfile() {
        FillNewProfileActivity.start(this)
        finish()
    }
}

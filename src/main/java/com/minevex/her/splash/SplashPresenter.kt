/*
 * Routes the splash screen when its view attaches. It starts an API health check, but routing does
 * not depend on its result. It then sends a user who is not logged in to log-in and a pre-user to
 * profile creation. Otherwise it refreshes the stored user in the background and asks the view
 * whether consent is needed. The view's answer picks the GDPR screen or the main screen. All view
 * calls go through ui and the refresh through bg, both driven by the given ThreadSpec.
 */
package com.minevex.her.splash

import com.minevex.her.abtests.ABTestsService
import com.minevex.her.apicheck.HerApiHealthCheckService
import com.minevex.her.login.UserStorage
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class SplashPresenter(
        private val abTestsService: ABTestsService,
        private val profileDomainService: ProfileDomainService,
        private val apiCheckService: HerApiHealthCheckService,
        private val userStorage: UserStorage,
        private val userIsLoggedIn: Boolean,
        threadSpec: ThreadSpec = SameThreadSpec())
    : Presenter<SplashPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Runs on every attach, before and apart from the login and profile checks.
        runApiHealthCheck(view)

        if (userIsLoggedIn.not()) {
            ui { view.openLogInScreen() }
            return
        }

        val user = userStorage.retrieveUser()
        // A pre-user returns here, so the consent check, the refresh and the subscription below
        // never start.
        if (user.preUser) {
            ui { view.moveToCreateNewProfile() }
            return
        }

        // The answer to this request arrives on onShowConsentChecked, which is subscribed below.
        ui { view.checkShouldShowConsentScreen() }
        // Refresh the stored user in the background; failures are ignored
        bg {
            profileDomainService.ownLoginProfile()
                    .subscribe(
                        { userStorage.saveNewUser(it) },
                        { }
                    )
        }

        // Stays subscribed until the view detaches, so each value the view emits routes again.
        subscribeUntilDetached(view.onShowConsentChecked()) { shouldShowConsent: Boolean ->
            if (shouldShowConsent) {
                ui { view.openGDPRScreen() }
            } else {
                // userIsLoggedIn is always true at this point because the false case returned
                // earlier, so this opens the main screen.
                openNextScreen(view, userIsLoggedIn)
            }
        }
    }

    private fun runApiHealthCheck(view: View) {
        // Only a false result acts, by opening the maintenance screen; true does nothing, and no
        // error handler is given.
        apiCheckService.runHealthCheck().subscribe { isHealthCheckOK ->
            if (!isHealthCheckOK) {
                ui { view.openMaintenanceScreen() }
            }
        }
    }

    private fun openNextScreen(view: View, userIsLoggedIn: Boolean) {
        ui { if (userIsLoggedIn) view.openMainScreen() else view.openLogInScreen() }
    }

    interface View : Presenter.View {
        fun openLogInScreen()
        fun openMainScreen()
        fun moveToCreateNewProfile()
        fun openGDPRScreen()
        fun checkShouldShowConsentScreen()
        fun onShowConsentChecked(): Observable<Boolean>
        fun openMaintenanceScreen()
    }
}
